package co.dorrotro;

import static org.junit.Assert.assertTrue;

import co.dorrotro.activities.NotificationHistoryActivity;
import co.dorrotro.components.MyFcmListenerService;
import co.dorrotro.notifications.NotificationModel;
import com.google.firebase.messaging.RemoteMessage;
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

    @Test
    public void pushIsStoredAndListed() throws Exception {
        // On a device androidx.startup's provider (merged manifest) initializes WorkManager; Robolectric runs no providers here.
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer.class);
        MyFcmListenerService service = Robolectric.setupService(MyFcmListenerService.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m-1")
                .addData("title", "Your order is on its way").addData("message", "Rider left the store").addData("type", "7").build());
        NotificationHistoryActivity history = Robolectric.buildActivity(NotificationHistoryActivity.class).setup().get();
        AppStart.waitFor(() -> AppStart.texts(history).contains("Your order is on its way"), 10);
        NotificationModel shown = history.getNotificationsAdapter().getNotifications().stream().findFirst().orElse(null);
        assertTrue(String.valueOf(shown), shown != null && "Rider left the store".equals(shown.getBody()));
        assertTrue(AppStart.texts(history), AppStart.texts(history).contains("Your order is on its way"));
    }
}
