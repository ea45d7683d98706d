package co.dorrotro.fragments;

import static co.dorrotro.AppStart.waitFor;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import co.dorrotro.AppStart;
import co.dorrotro.MainActivity;
import co.dorrotro.R;
import co.dorrotro.activities.ProfileNameTest;
import giftgame.GiftGameDialog;
import giftgame.GiftGameState;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Campaigns: the daily gift game ("DorroTro and win") opens from home; the gift found is won and saved to the profile. */
@RunWith(RobolectricTestRunner.class)
public class DailyGiftTest {
    /**
     * One backend for the class, stopped after its last test.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        AppStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppStart.stopBackend();
    }

    /** Home of the signed-in seed user, once the day's gift game came (home asks for it when it resumes with its services loaded): its game, opened from the gift button. */
    static GiftGameDialog openGame(MainActivity main) throws Exception {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.contentFragment);
        GiftGameState.HomeUiState.current.setValue(null); // no game yet (the state lives on from an earlier test): home hides the gift button
        AppStart.pauseAndResume(main); // the user comes back to home
        waitFor(() -> home.binding.dailyGiftFabutton.isShown(), 15); // the day's game published to home shows it
        assertTrue(home.binding.dailyGiftFabutton.isShown());
        home.binding.dailyGiftFabutton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5);
        Dialog game = ShadowDialog.getLatestDialog();
        assertEquals("Daily gift", ((TextView) game.findViewById(R.id.title_message_tv)).getText().toString());
        // Reads the field named target from the close button's listener object. If the listener no
        // longer holds a field by that name, getDeclaredField throws NoSuchFieldException.
        Object close = shadowOf((View) game.findViewById(R.id.cancel_button)).getOnClickListener(); // the game's close button holds the game
        java.lang.reflect.Field target = close.getClass().getDeclaredField("target");
        // Needed to read the field unless it is public.
        target.setAccessible(true);
        return (GiftGameDialog) target.get(close);
    }

    /**
     * Doors are looked up by the resource name door_N at runtime. getIdentifier returns 0 for an
     * unknown name, and no view carries that id, so a missing door gives null.
     */
    static View door(GiftGameDialog game, int number) {
        return game.getRootView().findViewById(game.getWindowContext().getResources().getIdentifier("door_" + number, "id", game.getWindowContext().getPackageName()));
    }

    @Test
    public void giftFoundIsWonAndSaved() throws Exception {
        MainActivity main = ProfileNameTest.signInSeedUser();
        GiftGameDialog game = openGame(main);
        View door = door(game, game.getNumbers().get(0)); // the door the game hid the one gift behind, drawn where the user sees it
        // performClick works even on a hidden or empty view, so the test checks separately that
        // the door is visible, laid out and drawn.
        assertTrue(door.isShown() && door.getWidth() > 0 && ((android.widget.ImageView) door).getDrawable().getIntrinsicWidth() > 0);
        door.performClick();
        // The win dialog replaces the game as the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != game.getDialog(), 5);
        Dialog won = ShadowDialog.getLatestDialog();
        // The code must be both shown and kept as the current coupon.
        assertEquals("FIVEOFF", ((TextView) won.findViewById(R.id.msg2)).getText().toString());
        assertEquals("FIVEOFF", GiftGameState.currentCoupon().getCode());

        won.findViewById(R.id.actionButton).performClick(); // saved to the profile: the dialog closes on the server's answer
        waitFor(() -> !won.isShowing(), 10);
        assertFalse(won.isShowing());
    }

    @Test
    public void emptyDoorWinsNothingAndEndsTheGame() throws Exception {
        MainActivity main = ProfileNameTest.signInSeedUser();
        GiftGameDialog game = openGame(main);
        // Any door but the gift's: door 1, or door 2 when the gift is behind door 1.
        int empty = game.getNumbers().get(0) == 1 ? 2 : 1;
        door(game, empty).performClick();
        waitFor(() -> false, 1);
        assertEquals(game.getDialog(), ShadowDialog.getLatestDialog()); // no gift shown
        assertEquals(null, GiftGameState.currentCoupon());
        assertFalse(door(game, game.getNumbers().get(0)).isEnabled()); // one pick a game
    }

    @Test
    public void closedGameRecordsTheDay() throws Exception {
        MainActivity main = ProfileNameTest.signInSeedUser();
        GiftGameDialog game = openGame(main);
        View empty = door(game, game.getNumbers().get(0) == 1 ? 2 : 1);
        empty.performClick(); // the user opens a door, then closes the game
        // Waits until the pick has disabled the door before closing, so the pick is handled first.
        waitFor(() -> !empty.isEnabled(), 5);
        View close = game.getRootView().findViewById(R.id.cancel_button);
        assertTrue(close.isEnabled()); // only the doors stop taking taps
        close.performClick();
        // stored() is null until the day is saved, so it is checked before getHasPlayed.
        waitFor(() -> GiftGameState.HomeUiState.Companion.stored() != null && GiftGameState.HomeUiState.Companion.stored().getHasPlayed(), 5);
        assertFalse(game.isShown());
        assertTrue(GiftGameState.HomeUiState.Companion.stored().getHasPlayed()); // the day is recorded

        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.contentFragment);
        home.binding.dailyGiftFabutton.performClick(); // the same day: "try again tomorrow", no new game
        waitFor(() -> ShadowDialog.getLatestDialog() != game.getDialog(), 5);
        Dialog next = ShadowDialog.getLatestDialog();
        assertTrue(next.isShowing());
        // There is no title view and only an action button, so this is not the game's layout.
        assertEquals(null, next.findViewById(R.id.title_message_tv));
        assertTrue(next.findViewById(R.id.action_button) != null);
    }
}
