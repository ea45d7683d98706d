/*
 * Drives MainActivity under Robolectric with a FakeAppUpdateManager in place of its update
 * manager, then plays the user's and Play's side of a flexible update through the fake's methods.
 * startWith follows the real launch path from the launcher's browse button to MainActivity and
 * injects the fake before the activity is set up. playOffers builds a fake that reports a given
 * build as available. The backend is started once before the tests and stopped after them.
 */
package co.dorrotro;

import static co.dorrotro.AppStart.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import co.dorrotro.activities.BaseActivity;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import java.lang.reflect.Field;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** In-app update: a newer build Play offers is asked for as a flexible update and, once downloaded, installed; a build the user turned down is not offered again. */
@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {
    @BeforeClass public static void startBackend() throws Exception { AppStart.startBackend(); }
    @AfterClass public static void stopBackend() { AppStart.stopBackend(); }

    /** From the launcher on to MainActivity, whose Play update manager answers as [play] (the Play store app, which no tap reaches here: Play's own test double). */
    static MainActivity startWith(FakeAppUpdateManager play) throws Exception {
        BaseActivity launcher = AppStart.launcher();
        launcher.findViewById(R.id.browse_button).performClick();
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so the first hit is kept in a
        // one-element array, which the lambda can assign where a local could not be.
        waitFor(() -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null, 10);
        ActivityController<MainActivity> main = AppStart.started(Robolectric.buildActivity(MainActivity.class, next[0]));
        // The Kotlin lazy property is held in a field with the $delegate suffix; replacing it with
        // lazyOf(play) before setup() means any read during create, start and resume already
        // returns the fake.
        Field manager = MainActivity.class.getDeclaredField("appUpdateManager$delegate");
        manager.setAccessible(true);
        manager.set(main.get(), kotlin.LazyKt.lazyOf(play));
        main.setup();
        // Returns only after the stores have loaded, so callers get a settled home screen.
        waitFor(() -> main.get().servicesModel.servicesLoaded(), 15);
        return main.get();
    }

    static FakeAppUpdateManager playOffers(int build) {
        FakeAppUpdateManager play = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        play.setUpdateAvailable(build, AppUpdateType.FLEXIBLE);
        return play;
    }

    @Test
    public void offeredUpdateIsDownloadedAndInstalled() throws Exception {
        FakeAppUpdateManager play = playOffers(200);
        startWith(play);
        // The fake shows its confirmation dialog once the app starts an update flow, so this
        // checks that the app asked for the offered build 200.
        assertTrue("the update is offered", play.isConfirmationDialogVisible());
        play.userAcceptsUpdate();
        play.downloadStarts();
        play.downloadCompletes();
        // The wait gives the app time to react to the downloaded state by asking to complete the
        // update, which the fake shows as its install splash screen.
        waitFor(play::isInstallSplashScreenVisible, 5);
        assertTrue("the downloaded update is installed", play.isInstallSplashScreenVisible());
        play.installCompletes();
    }

    @Test
    public void updateTurnedDownIsNotOfferedAgain() throws Exception {
        FakeAppUpdateManager play = playOffers(201);
        MainActivity main = startWith(play);
        assertTrue(play.isConfirmationDialogVisible());
        play.userRejectsUpdate();
        // Rejecting in the fake does not reach the activity, so the cancelled result is delivered
        // by hand.
        shadowOf(main).callOnActivityResult(1991, Activity.RESULT_CANCELED, null); // Play's dialog answers the app's request
        // A fresh fake offering the same build 201 and a second activity: no dialog may appear, so
        // the refusal must be kept beyond the first MainActivity instance.
        FakeAppUpdateManager again = playOffers(201);
        startWith(again);
        assertFalse(again.isConfirmationDialogVisible());
    }
}
