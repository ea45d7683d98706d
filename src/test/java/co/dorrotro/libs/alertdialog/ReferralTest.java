/*
 * Signs in the seed user, opens the profile and taps its share row, then checks the invite
 * dialog's title and code. Tapping the code must copy it to the clipboard, and Share must start a
 * chooser around an ACTION_SEND carrying the invite link. The dialog is spotted by comparing the
 * count of shown dialogs before and after the tap.
 */
package co.dorrotro.libs.alertdialog;

import static co.dorrotro.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;
import co.dorrotro.AppStart;
import co.dorrotro.MainActivity;
import co.dorrotro.R;
import co.dorrotro.activities.ProfileNameTest;
import co.dorrotro.fragments.ProfileFragment;
import co.dorrotro.fragments.ProfileTest;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Referral: the profile's share row shows the user's invite code from the server; the code is copied, the invite link shared. */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {
    @BeforeClass public static void startBackend() throws Exception { AppStart.startBackend(); }
    @AfterClass public static void stopBackend() { AppStart.stopBackend(); }

    @Test
    public void inviteCodeIsShownCopiedAndItsLinkShared() throws Exception {
        MainActivity main = ProfileNameTest.signInSeedUser();
        ProfileFragment profile = ProfileTest.openProfile(main);
        assertTrue(profile.binding.shareAppLayout.isShown());
        // Counting first lets the wait notice a new dialog, since dialogs shown earlier in the
        // same test stay in this list.
        int before = ShadowDialog.getShownDialogs().size();
        profile.binding.shareAppLayout.performClick();
        waitFor(() -> ShadowDialog.getShownDialogs().size() > before, 10); // the invite comes from the server
        Dialog invite = ShadowDialog.getLatestDialog();
        assertEquals("Invite your friends", ((TextView) invite.findViewById(R.id.dialog_title)).getText().toString());
        TextView code = invite.findViewById(R.id.promo_code_field);
        assertEquals("INVUSER1", code.getText().toString());

        code.performClick(); // the code is copied
        ClipboardManager clipboard = main.getSystemService(ClipboardManager.class);
        // getItemAt(0) is the first item of the primary clip; with nothing copied getPrimaryClip
        // returns null and this line throws.
        assertEquals("INVUSER1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        invite.findViewById(R.id.action_button).performClick(); // Share
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser intent carries the intent it offers under EXTRA_INTENT, so the shared text is
        // read from that inner intent.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(shared);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // The link is the server's base URL followed by invite/ and the code shown in the dialog,
        // so the same code must reach both the field and the link.
        assertEquals(AppStart.server.baseUrl() + "invite/INVUSER1", shared.getStringExtra(Intent.EXTRA_TEXT));
        // The invite dialog must already be closed once Share has started the chooser.
        assertFalse(invite.isShowing());
    }
}
