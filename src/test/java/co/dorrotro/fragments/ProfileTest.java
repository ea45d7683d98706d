/*
 * Signs in by phone, opens the profile tab and walks through its entries, checking that each opens
 * the expected activity, fragment, dialog, sheet or outside intent. openProfile and openEntry are
 * public helpers other tests reuse to reach the profile or start one of its activities;
 * opensFragment and dialogText check entries that stay inside the main activity. Every tap goes to
 * the same ProfileFragment, so after each screen the profile must be on top again, which is why
 * the test finishes started activities or pops the back stack to PROFILE before the next tap.
 */
package co.dorrotro.fragments;

import static co.dorrotro.AppStart.texts;
import static co.dorrotro.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentManager;
import co.dorrotro.AppStart;
import co.dorrotro.MainActivity;
import co.dorrotro.R;
import co.dorrotro.activities.MyAddressesActivity;
import co.dorrotro.activities.MyPaymentMethodsActivity;
import co.dorrotro.activities.NotificationHistoryActivity;
import co.dorrotro.activities.SettingsActivity;
import co.dorrotro.activities.VoucherHistoryActivity;
import co.dorrotro.ui.auth.phoneAuth.PhoneSignInTest;
import com.leinardi.android.speeddial.FabWithLabelView;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Profile: opened by the navigation bar's tab, each of its entries opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        AppStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppStart.stopBackend();
    }

    /** Taps the navigation bar's profile tab: the profile screen. */
    public static ProfileFragment openProfile(MainActivity main) throws Exception {
        FragmentManager screens = main.getSupportFragmentManager();
        main.findViewById(R.id.nav_tab_profile).performClick();
        // The fragment must be both found and resumed; one that is added but not yet resumed fails
        // the condition and keeps the wait going.
        waitFor(() -> screens.findFragmentByTag("PROFILE") != null && screens.findFragmentByTag("PROFILE").isResumed(), 10);
        Thread.sleep(500); // the user reads the profile: the app's buttons ignore a tap within half a second of the last (DebouncedClickListener)
        return (ProfileFragment) screens.findFragmentByTag("PROFILE");
    }

    /** Taps the profile's entry [entry]: the screen it starts. */
    public static Activity openEntry(MainActivity main, int entry) throws Exception {
        // The tab is tapped first, then the entry; AppStart.next(main) is expected to hand back
        // the activity that tap started.
        openProfile(main).requireView().findViewById(entry).performClick();
        return AppStart.next(main);
    }

    /** Taps [entry] of [profile]: the screen it opens in home's content is [tag]. */
    static void opensFragment(ProfileFragment profile, int entry, String tag) throws Exception {
        // The parent fragment manager is the one holding the profile itself, so the opened
        // fragment is looked up among the profile's siblings by tag.
        FragmentManager screens = profile.getParentFragmentManager();
        profile.requireView().findViewById(entry).performClick();
        waitFor(() -> screens.findFragmentByTag(tag) != null && screens.findFragmentByTag(tag).isResumed(), 10);
        assertNotNull(tag, screens.findFragmentByTag(tag));
    }

    /** Taps [entry] of [profile]: the dialog it shows, closed again. */
    static String dialogText(ProfileFragment profile, int entry) throws Exception {
        // The entry's performClick is passed as the action that should open the dialog; the dialog
        // is dismissed after its text is read so the next entry starts with none open.
        Dialog shown = AppStart.dialogOpenedBy(profile.requireView().findViewById(entry)::performClick);
        // This calls the class's own texts, which hides the statically imported AppStart.texts of
        // the same name.
        String text = texts(shown.getWindow().getDecorView());
        shown.dismiss();
        return text;
    }

    /**
     * Depth-first walk that appends each TextView's text followed by a separator, hidden views
     * included; a group holding TextViews A and B gives "A | B | ". Buttons and EditTexts are
     * TextViews, so their text is collected too.
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof android.widget.TextView) out.append(((android.widget.TextView) view).getText()).append(" | ");
        if (view instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        // A fresh phone sign-in supplies the user whose name and number the profile must show.
        MainActivity main = PhoneSignInTest.signIn();
        ProfileFragment profile = openProfile(main);
        String shown = AppStart.texts(main);
        assertTrue(shown, shown.contains("Rana Haddad") && shown.contains("+96170000001"));
        FragmentManager screens = main.getSupportFragmentManager();

        profile.binding.accountInfoLayout.performClick(); // the account's details
        waitFor(() -> screens.findFragmentByTag("UserDetailsSheet") != null, 5);
        UserDetailsSheet account = (UserDetailsSheet) screens.findFragmentByTag("UserDetailsSheet");
        assertEquals("Rana Haddad", account.binding.nameField.getText().toString());
        // The sheet is dismissed before the next entry is tapped, so later taps reach the profile
        // underneath.
        account.dismiss();

        waitFor(() -> profile.requireView().findViewById(R.id.counterTv).hasOnClickListeners(), 10); // the campaign widget's vouchers, once the user's campaign is loaded
        // entries and opened are paired by index, so a new entry needs its activity class at the
        // same position in both arrays.
        int[] entries = {R.id.settingsLayout, R.id.addressesLayout, R.id.paymentsLayout, R.id.notificationHistoryView, R.id.voucherHistoryView, R.id.counterTv};
        Class<?>[] opened = {SettingsActivity.class, MyAddressesActivity.class, MyPaymentMethodsActivity.class, NotificationHistoryActivity.class, VoucherHistoryActivity.class,
                co.dorrotro.ramzanactivity.CampaignVoucherHistoryActivity.class};
        for (int i = 0; i < entries.length; i++) {
            profile.requireView().findViewById(entries[i]).performClick();
            Activity screen = AppStart.next(main);
            // Compared by exact class, so a subclass of the expected activity would fail.
            assertEquals(opened[i], screen.getClass());
            screen.finish(); // back to the profile
            // Pausing and resuming the main activity resumes the profile again before the next
            // entry's tap.
            AppStart.pauseAndResume(main);
        }

        opensFragment(profile, R.id.orderHistory, "RECENT_ORDERS");
        assertTrue(AppStart.texts(main), AppStart.texts(main).contains("Order History for LEBANON")); // the country the app chose the first time
        // With flag 0 the entry named PROFILE stays and only what was pushed over it is popped,
        // leaving the profile on top for the next opensFragment.
        screens.popBackStackImmediate("PROFILE", 0);
        opensFragment(profile, R.id.faqCell, "WEB_VIEW");
        screens.popBackStackImmediate("PROFILE", 0);

        // Each dialogText call opens and then dismisses its dialog, so these three checks run one
        // after another on the same profile.
        assertTrue(dialogText(profile, R.id.language).contains("English"));
        assertTrue(dialogText(profile, R.id.deactivate).contains(main.getString(R.string.log_out_warn_message)));
        assertTrue(dialogText(profile, R.id.deleteAccount).contains(main.getString(R.string.are_you_sure)));
        profile.binding.contact.performClick();
        waitFor(() -> screens.findFragmentByTag("ContactUsSheet") != null, 5);
        ((androidx.fragment.app.DialogFragment) screens.findFragmentByTag("ContactUsSheet")).dismiss();

        // Both rows are expected to open this same privacyUrl in an ACTION_VIEW intent.
        String privacy = main.servicesModel.privacyUrl;
        for (int entry : new int[]{R.id.privacyCell, R.id.termsCell}) { // the privacy page, in the browser
            profile.requireView().findViewById(entry).performClick();
            Intent browser = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(privacy, browser.getDataString());
        }
        profile.binding.contactUsLayout.performClick();
        // Unlike the speed-dial call further down, only this row's tel: number is checked, not its
        // action.
        assertEquals("tel:" + main.servicesModel.supportPhoneNumber, shadowOf(main).getNextStartedActivity().getDataString());

        profile.binding.speedDial.open(); // support: a new ticket is the feedback form
        Dialog ticket = AppStart.dialogOpenedBy(((FabWithLabelView) profile.binding.speedDial.findViewById(R.id.newTicket)).getFab()::performClick);
        assertTrue(ticket.isShowing());
        ticket.dismiss();

        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE); // contact history: a call to customer care
        profile.binding.speedDial.open();
        ((FabWithLabelView) profile.binding.speedDial.findViewById(R.id.contactHistory)).getFab().performClick();
        // ACTION_CALL needs CALL_PHONE, which is granted above before the tap.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + main.servicesModel.supportPhoneNumber, call.getDataString());

        profile.binding.promoLayout.performClick(); // promo codes are redeemed on the wallet tab
        waitFor(() -> screens.findFragmentByTag("WALLET") != null, 5);
        assertNotNull(screens.findFragmentByTag("WALLET"));
    }
}
