/*
 * Opens the contact sheet from home's chat button and checks each row: call and email start
 * intents with fixed support addresses, WhatsApp falls back to its store page, and chat closes the
 * sheet. open is called again for every row after the first and looks the sheet up by tag each
 * time, so it returns the sheet currently shown. collect gathers only visible text, so the row
 * check fails if any of the four labels is hidden.
 */
package co.dorrotro.libs.alertdialog;

import static co.dorrotro.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import co.dorrotro.AppStart;
import co.dorrotro.DeepLinkTest;
import co.dorrotro.MainActivity;
import co.dorrotro.R;
import co.dorrotro.activities.BaseActivity;
import co.dorrotro.fragments.HomeFragment;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Support: home's chat button opens the contact sheet; its rows call, chat, email and WhatsApp the support the stand-in names. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsSheetTest {
    /**
     * One backend serves every test in the class and is stopped after the last one.
     */
    @BeforeClass public static void startBackend() throws Exception { AppStart.startBackend(); }
    @AfterClass public static void stopBackend() { AppStart.stopBackend(); }

    static ContactUsSheet open(MainActivity main) throws Exception {
        // home is whatever fragment fills contentFragment, so the cast fails if another screen
        // sits there.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.contentFragment);
        assertTrue(home.binding.chatButton.isShown());
        home.binding.chatButton.performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("Contact Us") != null, 5);
        ContactUsSheet sheet = (ContactUsSheet) main.getSupportFragmentManager().findFragmentByTag("Contact Us");
        // Being resumed is waited for separately so row taps reach a sheet whose views are bound.
        waitFor(() -> sheet.isResumed(), 5);
        return sheet;
    }

    @Test
    public void contactSheetRowsReachSupport() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE); // the user allowed calls when the button asked
        MainActivity main = DeepLinkTest.openSignedIn(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)); // opened again from the launcher, online;
        ContactUsSheet sheet = open(main);
        String rows = collect(sheet);
        assertTrue(rows, rows.contains("Call us") && rows.contains("Chat with us") && rows.contains("Email us") && rows.contains("WhatsApp"));

        sheet.binding.call.performClick();
        // The call row starts ACTION_CALL, which goes through because CALL_PHONE was granted
        // before sign-in.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+9611000000", call.getDataString());

        open(main).binding.email.performClick();
        Intent email = shadowOf(main).getNextStartedActivity();
        assertEquals("mailto:support@dorrotro.test", email.getDataString());

        open(main).binding.whatsApp.performClick(); // WhatsApp is not installed: its store page opens
        Intent whatsApp = shadowOf(main).getNextStartedActivity();
        assertTrue(whatsApp.getDataString(), whatsApp.getDataString().contains("com.whatsapp"));

        ContactUsSheet last = open(main);
        last.binding.chat.performClick(); // the in-app chat
        waitFor(() -> !last.isAdded(), 5);
        assertTrue(!last.isAdded());
    }

    static String collect(ContactUsSheet sheet) {
        StringBuilder out = new StringBuilder();
        collect(sheet.requireView(), out);
        return out.toString();
    }

    static void collect(android.view.View view, StringBuilder out) {
        // A hidden view ends the walk for its whole subtree, unlike ProfileTest.texts; each text
        // is preceded by the separator, so TextViews A and B give " | A | B".
        if (!view.isShown()) return;
        if (view instanceof android.widget.TextView) out.append(" | ").append(((android.widget.TextView) view).getText());
        if (view instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), out);
    }
}
