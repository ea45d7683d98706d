/*
 * Feeds data messages into the app's Firebase messaging service and checks what follows: the
 * stored history, the notifications posted to NotificationManager, the screens their taps open,
 * and the reload a message can cause. receive builds a RemoteMessage from key/value pairs and
 * hands it to a freshly set-up service. posted reads every notification the shadow
 * NotificationManager holds, and tap returns the intent saved in a notification's content
 * PendingIntent. Tests read the newest notification or count from a size taken before sending, so
 * they only look at what their own messages posted.
 */
package co.dorrotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import co.dorrotro.activities.BaseActivity;
import co.dorrotro.activities.NotificationHistoryActivity;
import co.dorrotro.activities.ProfileNameTest;
import co.dorrotro.components.MyFcmListenerService;
import co.dorrotro.fragments.HomeFragment;
import co.dorrotro.fragments.OrderDetailsFragment;
import co.dorrotro.notifications.NotificationModel;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push message received by the app is kept and listed in the notification history. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    @BeforeClass public static void startBackend() throws Exception { AppStart.startBackend(); }
    @AfterClass public static void stopBackend() { AppStart.stopBackend(); }

    /** The system hands a push message to the app's messaging service. */
    static void receive(String... data) {
        // On a device androidx.startup's provider (merged manifest) initializes WorkManager; Robolectric runs no providers here.
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer.class);
        // The nanoTime suffix gives each message received within a test its own id.
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m-" + System.nanoTime());
        // The arguments are read as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException when it reaches the last key.
        for (int i = 0; i < data.length; i += 2) message.addData(data[i], data[i + 1]);
        // setupService creates the service and runs its onCreate, so onMessageReceived runs on a
        // created instance, on the test thread.
        Robolectric.setupService(MyFcmListenerService.class).onMessageReceived(message.build());
    }

    static List<Notification> posted() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** What a tap on [notification] starts. */
    static Intent tap(Notification notification) {
        assertNotNull("the notification opens something when tapped", notification.contentIntent);
        // getSavedIntent returns the Intent the PendingIntent was built from, without sending it.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void pushIsStoredAndListed() throws Exception {
        // The title and message values must come back as the stored notification's title and body.
        receive("title", "Your order is on its way", "message", "Rider left the store", "type", "7");
        NotificationHistoryActivity history = Robolectric.buildActivity(NotificationHistoryActivity.class).setup().get();
        AppStart.waitFor(() -> AppStart.texts(history).contains("Your order is on its way"), 10);
        // The adapter's first notification must carry the sent message as its body.
        NotificationModel shown = history.getNotificationsAdapter().getNotifications().stream().findFirst().orElse(null);
        assertTrue(String.valueOf(shown), shown != null && "Rider left the store".equals(shown.getBody()));
        assertTrue(AppStart.texts(history), AppStart.texts(history).contains("Your order is on its way"));
    }

    @Test
    public void orderPushTappedInTheRunningAppOpensTheOrder() throws Exception {
        MainActivity main = ProfileNameTest.signInSeedUser();
        receive("title", "Order update", "message", "Your order is on its way", "type", "20", "data", "ord-seed-1");
        // The newest posted notification is the one for this message.
        Notification order = posted().get(posted().size() - 1);
        Intent opened = tap(order);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The tap's intent goes through newIntent to the controller of the main activity already
        // running, found among those AppStart has started, instead of starting a second
        // MainActivity.
        for (org.robolectric.android.controller.ActivityController<?> screen : AppStart.started)
            if (screen.get() == main) ((org.robolectric.android.controller.ActivityController<MainActivity>) screen).newIntent(opened); // the system hands the tap to the running app
        AppStart.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("ORDER_DETAILS") != null, 10);
        // A pause at the full limit of 1 lets the details finish binding before the title is read.
        AppStart.waitFor(() -> false, 1);
        OrderDetailsFragment details = (OrderDetailsFragment) main.getSupportFragmentManager().findFragmentByTag("ORDER_DETAILS");
        assertNotNull(details);
        // The title comes from the seed order ord-seed-1 as loaded from the backend.
        assertEquals("Corner Grocer", details.binding.title.getText().toString());
    }

    @Test
    public void genericAndTitleOnlyMessagesArePostedAndOpenTheApp() throws Exception {
        // Counting from this size keeps the checks on the two notifications posted below.
        int before = posted().size();
        receive("title", "Weekend offers", "message", "Fresh deals are waiting"); // a message of no known type
        receive("title", "Thanks for ordering", "data", "ord-seed-1"); // a title without a message
        List<Notification> all = posted();
        assertEquals(before + 2, all.size());
        assertEquals("Weekend offers", all.get(before).extras.getString(Notification.EXTRA_TITLE));
        // A message with no type opens BaseActivity when tapped.
        assertEquals(BaseActivity.class.getName(), tap(all.get(before)).getComponent().getClassName()); // the launcher
        assertEquals("Thanks for ordering", all.get(before + 1).extras.getString(Notification.EXTRA_TITLE));
        // The title-only message's tap carries its data value as the orderUid extra.
        assertEquals("ord-seed-1", tap(all.get(before + 1)).getStringExtra("orderUid"));
    }

    @Test
    public void inventoryPushRefetchesHomeAndClearsTheWait() throws Exception {
        MainActivity main = AppStart.startToHome();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.contentFragment);
        AppStart.online();
        List<Object> loads = new java.util.ArrayList<>();
        main.servicesModel.servicesLiveData.observeForever(loads::add); // the stores loaded (true) or loading (false)
        // Picks dialogs whose message view reads the location wait text; counting them before and
        // after bounds how many new ones the push shows.
        java.util.function.Predicate<android.app.Dialog> wait = d -> d.getWindow().getDecorView().findViewById(R.id.message) != null
                && "Loading your location...".contentEquals(((android.widget.TextView) d.getWindow().getDecorView().findViewById(R.id.message)).getText());
        long waits = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(wait).count();
        receive("title", "Stock changed", "message", "Some products changed", "type", "43");
        // Waits for a reload (a false, then a final true) and for the home progress dialog to be
        // hidden.
        AppStart.waitFor(() -> loads.contains(false) && Boolean.TRUE.equals(loads.get(loads.size() - 1)) && !home.progressDialog.isShown(), 15);
        // The push may have shown at most one new wait dialog.
        assertTrue("the wait shown once, not twice", org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(wait).count() <= waits + 1);
        // Utilities keeps this spinner in a private static field, so it is read by reflection with
        // get(null); null means no spinner is held.
        java.lang.reflect.Field spinner = co.dorrotro.utils.Utilities.class.getDeclaredField("progressDialog"); // the check's spinner (CredibilityCallback)
        spinner.setAccessible(true);
        assertNull("no spinner left", spinner.get(null));
        // The shared loading flag must be false again once the reload is done.
        assertEquals(Boolean.FALSE, HomeFragment.Companion.getLoadingFlag().getValue());
        assertTrue(String.valueOf(loads), loads.contains(false) && Boolean.TRUE.equals(loads.get(loads.size() - 1))); // the stores were asked for again
        assertFalse(home.progressDialog.isShown());
    }
}
