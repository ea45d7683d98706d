/*
 * Checks how the app handles losing and regaining the network by calling the registered
 * NetworkCallbacks directly, as the system would. It starts at home, reports the active network as
 * lost and waits for the offline notice among the activity's texts. It then restores connectivity
 * and waits for the services LiveData to pass through a loading value and end on a loaded one.
 */
package co.dorrotro;

import static co.dorrotro.AppStart.texts;
import static co.dorrotro.AppStart.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Network loss: the app tells the user it is offline, and loads the stores again once back online. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {
    @BeforeClass public static void startBackend() throws Exception { AppStart.startBackend(); }
    @AfterClass public static void stopBackend() { AppStart.stopBackend(); }

    @Test
    public void goingOfflineIsToldAndBackOnlineReloads() throws Exception {
        MainActivity main = AppStart.startToHome();
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network active = network.getActiveNetwork();

        // With its capabilities cleared, the active network reports none when queried, matching
        // the onLost calls that follow.
        shadowOf(network).setNetworkCapabilities(active, null); // the system loses the network and tells the app
        // The callbacks are copied first, so one that unregisters itself during onLost does not
        // change the list being iterated.
        for (ConnectivityManager.NetworkCallback watcher : new ArrayList<>(shadowOf(network).getNetworkCallbacks())) watcher.onLost(active);
        waitFor(() -> texts(main).contains("No internet connection"), 5);
        assertTrue(texts(main), texts(main).contains("No internet connection"));

        List<Object> loads = new ArrayList<>();
        // The observer is added before going back online, so the reload's false-then-true sequence
        // is recorded.
        main.servicesModel.servicesLiveData.observeForever(loads::add); // the stores loaded (true) or loading (false)
        AppStart.online(); // back online
        for (ConnectivityManager.NetworkCallback watcher : new ArrayList<>(shadowOf(network).getNetworkCallbacks())) watcher.onAvailable(active);
        // Both parts are needed: observeForever delivers the current value at once, so a last
        // value of true alone could be the one held before the reload.
        waitFor(() -> loads.contains(false) && Boolean.TRUE.equals(loads.get(loads.size() - 1)), 15);
        assertTrue(String.valueOf(loads), loads.contains(false) && Boolean.TRUE.equals(loads.get(loads.size() - 1)));
    }
}
