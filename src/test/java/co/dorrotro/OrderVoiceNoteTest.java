/*
 * Records a voice note at checkout by driving the microphone button with touch events, puts known
 * bytes into the recorder's output file, places the order, and checks that the order's details
 * receive exactly those bytes. The recording permission, the free storage, and a media player
 * entry for the cached note are set in Robolectric's shadows first. Between the press and the
 * release, the controller's state must move from RECORDING to RECORDING_STOPPED.
 */
package co.dorrotro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import androidx.fragment.app.Fragment;
import co.dorrotro.fragments.CheckoutFragment;
import co.dorrotro.fragments.OrderDetailsFragment;
import co.dorrotro.voicenote.VoiceNoteController;
import co.dorrotro.voicenote.VoiceNoteControllerImageView;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A voice note recorded at the checkout reaches the placed order, whose details play it. */
@RunWith(RobolectricTestRunner.class)
public class OrderVoiceNoteTest {
    @BeforeClass public static void startBackend() throws Exception { AppStart.startBackend(); }
    @AfterClass public static void stopBackend() { AppStart.stopBackend(); }
    @After public void signOut() throws Exception { new CheckoutOrderTest().signOut(); }

    @Test
    public void recordedVoiceNoteReachesTheOrder() throws Exception {
        CheckoutFragment checkout = CheckoutOrderTest.checkout("Apples 1kg", 3);
        MainActivity main = (MainActivity) checkout.requireActivity();
        CheckoutOrderTest.pay(checkout, "Cash");
        // Granted before the first touch, so pressing the button goes straight to the recording
        // path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Registers 1000 blocks each as total, free and available for the files directory, so the
        // storage the app queries there is not empty.
        org.robolectric.shadows.ShadowStatFs.registerStats(main.getFilesDir(), 1000, 1000, 1000); // the device's free storage (4 MB)

        VoiceNoteControllerImageView mic = checkout.binding.layoutAddVoiceNote.controllerButton;
        long now = SystemClock.uptimeMillis();
        mic.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0)); // held down: recording
        // The main looper is advanced 600 ms so that any delayed work the press posts has run
        // before the state is polled.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        AppStart.waitFor(() -> checkout.voiceNoteController.getRecorderState() == VoiceNoteController.RecorderState.RECORDING, 5);
        assertEquals(VoiceNoteController.RecorderState.RECORDING, checkout.voiceNoteController.getRecorderState());
        byte[] spoken = "stand-in for the microphone's recording".getBytes(StandardCharsets.UTF_8);
        File recording = checkout.voiceNoteController.voiceNoteRecorder.getOutputFile();
        // The bytes are written while recording and before release, so the file the controller
        // keeps holds a known payload to compare at the end.
        Files.write(recording.toPath(), spoken); // what the device's microphone would have written
        // The up event shares the down event's start time and is stamped 3000 ms later, so the
        // press spans three seconds.
        mic.dispatchTouchEvent(MotionEvent.obtain(now, now + 3000, MotionEvent.ACTION_UP, 0, 0, 0)); // let go: recorded
        AppStart.waitFor(() -> checkout.voiceNoteController.getRecorderState() == VoiceNoteController.RecorderState.RECORDING_STOPPED, 5);
        assertEquals(VoiceNoteController.RecorderState.RECORDING_STOPPED, checkout.voiceNoteController.getRecorderState());

        // MediaInfo with a duration of 3000 and no preparation delay, registered for the
        // order_voice_note path in the cache directory, lets the shadow player prepare that file;
        // it must be in place before the order is confirmed.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                new File(main.getCacheDir(), "order_voice_note").getAbsolutePath()), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0)); // the device's player
        CheckoutOrderTest.confirm(checkout);
        OrderDetailsFragment[] shown = new OrderDetailsFragment[1];
        AppStart.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof OrderDetailsFragment && ((OrderDetailsFragment) f).voiceNoteBytes != null) shown[0] = (OrderDetailsFragment) f;
            return shown[0] != null;
        }, 15);
        assertTrue("the order's details show its voice note", shown[0] != null && shown[0].binding.layoutAddVoiceNote.isShown());
        // Byte equality shows the note went through the order unchanged.
        assertArrayEquals(spoken, shown[0].voiceNoteBytes);
    }
}
