package co.dorrotro.ui.auth.phoneAuth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import java.time.Duration;
import static org.robolectric.Shadows.shadowOf;
import android.widget.EditText;
import android.widget.TextView;
import static co.dorrotro.AppStart.server;
import static co.dorrotro.AppStart.waitFor;

import co.dorrotro.AppStart;
import co.dorrotro.MainActivity;
import co.dorrotro.R;
import co.dorrotro.activities.BaseActivity;
import co.dorrotro.fragments.UserDetailsSheet;
import co.dorrotro.utils.BirthdatePickerFragment;
import co.dorrotro.ui.auth.mainauth.AuthLoginActivity;
import co.dorrotro.pojos.UserInfo;
import co.dorrotro.ui.model.ServicesModel;
import co.dorrotro.utils.Utilities;
import co.dorrotro.verification.PhoneVerificationFragment;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Sign-in by phone: the number asks the stand-in for a code, the code dialog confirms it and the user is signed in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        AppStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppStart.stopBackend();
    }

    /**
     * This is "+961" joined to the "70000001" the tests enter. The server's error message in
     * wrongCodeShowsTheServersError repeats it in this form.
     */
    static final String PHONE = "+96170000001"; // the seed user, whose name and email make a complete account

    /**
     * Set by each enterNumber call and read by splash and the tests, so it always holds the latest
     * phone screen.
     */
    static PhoneAuthActivity screen;

    /** From the launcher's "Log in", the phone sign-in enters a Lebanese number and confirms it. */
    static void enterNumber(String number) throws Exception {
        // The push token is given after the fresh model, so the sign-in runs with this token.
        AppStart.freshModel();
        ServicesModel.instance().updateToken(RuntimeEnvironment.getApplication(), "push-token-1"); // as the push service hands it over
        BaseActivity launcher = AppStart.launcher();
        launcher.findViewById(R.id.login_button).performClick();
        AuthLoginActivity login = (AuthLoginActivity) AppStart.next(launcher);
        login.findViewById(R.id.btnPhoneAuth).performClick();
        screen = (PhoneAuthActivity) AppStart.next(login);
        ((CountryCodePicker) screen.findViewById(R.id.countryCodePicker)).setCountryForPhoneCode(961);
        ((EditText) screen.findViewById(R.id.phoneNumberEditText)).setText(number);
        screen.findViewById(R.id.confirmButton).performClick();
    }

    /** The number entered, the code dialog opens once the code is sent. */
    static PhoneVerificationFragment requestCode(String number) throws Exception {
        enterNumber(number);
        PhoneVerificationFragment[] dialog = new PhoneVerificationFragment[1];
        waitFor(() -> (dialog[0] = (PhoneVerificationFragment) screen.getSupportFragmentManager().findFragmentByTag("OtpDialog")) != null
                && dialog[0].isResumed(), 10);
        assertNotNull("code dialog", dialog[0]);
        // The dialog's own CONFIRM stays hidden; proceedButton is the one tapped below.
        assertFalse("one CONFIRM, the one that acts", dialog[0].requireView().findViewById(R.id.confirm_otp_btn).isShown());
        return dialog[0];
    }

    /** From the launcher's "Log in" to home, signed in by phone as the seed user, the device at the user's address. */
    public static MainActivity signIn() throws Exception {
        return home(splash("70000001"));
    }

    /** The code sent to +961 [number] is entered: the phone screen gives way to the splash screen, which signs the user in. */
    static BaseActivity splash(String number) throws Exception {
        return splash(requestCode(number), number);
    }

    static BaseActivity splash(PhoneVerificationFragment dialog, String number) throws Exception {
        ((EditText) dialog.requireView().findViewById(R.id.activation_code)).setText(server.verificationCode("+961" + number)); // the code the user received
        dialog.requireView().findViewById(R.id.proceedButton).performClick();
        waitFor(() -> !dialog.isAdded(), 10);
        AppStart.online(); // Robolectric's network lacks the internet capability the app checks before the credibility check
        return (BaseActivity) AppStart.next(screen);
    }

    /** The splash screen goes on to home, the device at the seed user's address. */
    static MainActivity home(BaseActivity splash) throws Exception {
        // The location is set before home opens, because home loads the stores for the device's
        // place.
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(33.895);
        here.setLongitude(35.5);
        here.setTime(System.currentTimeMillis());
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class)).simulateLocation(here);
        MainActivity home = (MainActivity) AppStart.next(splash);
        // After the services load, a further 2 seconds with a condition that never holds lets
        // home's views fill.
        waitFor(() -> home.servicesModel.servicesLoaded(), 15);
        waitFor(() -> false, 2);
        return home;
    }

    @Test
    public void signsInWithTheCodeSent() throws Exception {
        MainActivity home = signIn();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60)); // the closed code sheet's resend countdown does nothing
        assertTrue(UserInfo.Companion.getJwtToken(), UserInfo.Companion.getJwtToken().startsWith("jwt-"));
        // The same token must be held both by UserInfo and by Utilities.
        assertEquals(UserInfo.Companion.getJwtToken(), Utilities.jwtToken);
        assertEquals(PHONE, UserInfo.Companion.getPhone());
        assertEquals("phone", UserInfo.Companion.getAuthProvider());
        assertTrue(screen.isFinishing()); // the phone screen gave way to home
        assertFalse(Utilities.isBrowsingMode);
        assertTrue(Utilities.isLoggedIn());
        assertTrue(home.servicesModel.servicesLoaded()); // the signed-in user's stores, at the device's place
        assertTrue(AppStart.texts(home), AppStart.texts(home).contains("Corner Grocer"));
        assertTrue(AppStart.texts(home), AppStart.texts(home).contains("Welcome to Dorrotro")); // the market's welcome text
        co.dorrotro.fragments.HomeFragment shown = (co.dorrotro.fragments.HomeFragment) home.getSupportFragmentManager().findFragmentByTag("HOME");
        assertEquals("USD 12.00", shown.binding.walletValue.getText().toString()); // the user's wallet, which opens the wallet tab
        shown.binding.walletLayout.performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("WALLET") != null, 5);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("WALLET"));
    }

    @Test
    public void wrongCodeShowsTheServersError() throws Exception {
        PhoneVerificationFragment dialog = requestCode("70000001");
        ((EditText) dialog.requireView().findViewById(R.id.activation_code)).setText("0000x");
        dialog.requireView().findViewById(R.id.proceedButton).performClick();
        Dialog[] shown = new Dialog[1]; // ServicesAlertDialog's window
        // anyMatch sets shown[0] to each dialog in turn, so it ends on the first one that has a
        // message view.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> (shown[0] = d).findViewById(R.id.dialog_message) != null), 10);
        assertTrue(shown[0].isShowing());
        assertEquals("The verification code is not valid for " + PHONE, ((TextView) shown[0].findViewById(R.id.dialog_message)).getText().toString());
        assertTrue(dialog.isAdded());
        // A refused code leaves the token an empty string.
        assertEquals("", UserInfo.Companion.getJwtToken());
        PhoneAuthActivity turned = (PhoneAuthActivity) AppStart.turn(screen); // the phone turned: the rebuilt sheet has no number
        PhoneVerificationFragment rebuilt = (PhoneVerificationFragment) turned.getSupportFragmentManager().findFragmentByTag("OtpDialog");
        // Idling 60 seconds runs out the rebuilt sheet's timer, so resend is tappable below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        TextView resend = rebuilt.requireView().findViewById(R.id.resendText);
        // Any new dialog, such as a spinner, would raise this count.
        int shownBefore = ShadowDialog.getShownDialogs().size();
        resend.performClick(); // like Confirm, it does nothing without the number: no spinner, no timer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(shownBefore, ShadowDialog.getShownDialogs().size());
        // The label stays the plain resend text; a running timer would replace it.
        assertEquals(turned.getString(R.string.resend_code), resend.getText().toString());
    }

    /** The network drops before a resend: the spinner does not stay over the code sheet. */
    @Test
    public void failedResendLeavesNoSpinner() throws Exception {
        PhoneVerificationFragment dialog = requestCode("70000001");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60)); // the resend timer runs out
        // The finally block restarts the server even if an assertion fails, so later tests in the
        // class still reach it.
        AppStart.stopBackend();
        try {
            dialog.requireView().findViewById(R.id.resendText).performClick();
            waitFor(() -> !dialog.getSpinner().isShowing(), 10);
            assertFalse("the spinner goes", dialog.getSpinner().isShowing());
        } finally {
            AppStart.startBackend();
        }
    }

    @Test
    public void invalidNumberDialogCloses() throws Exception {
        enterNumber("12"); // a number the stand-in refuses
        Dialog[] shown = new Dialog[1]; // ServicesAlertDialog's window
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> (shown[0] = d).isShowing() && d.findViewById(R.id.dialog_message) != null), 10);
        assertEquals("+96112 is not a valid phone number", ((TextView) shown[0].findViewById(R.id.dialog_message)).getText().toString());
        android.view.View close = shown[0].findViewById(R.id.action_dismiss);
        assertTrue(close.isShown());
        Thread.sleep(500); // DebouncedClickListener drops a tap within 500 ms of the last
        close.performClick();
        // Close dismisses at once; no wait is needed.
        assertFalse(shown[0].isShowing());
        assertFalse(screen.isFinishing()); // the user corrects the number on the phone screen
    }

    @Test
    public void newUserCompletesTheAccountSheet() throws Exception {
        // A new CheckoutOrderTest instance is only used to run its sign-out.
        new co.dorrotro.CheckoutOrderTest().signOut(); // a device no one has signed in on: no stored number
        PhoneVerificationFragment dialog = requestCode("71888999"); // a number the stand-in doesn't know
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60)); // the resend timer runs out
        TextView resend = dialog.requireView().findViewById(R.id.resendText);
        assertTrue(resend.isEnabled());
        resend.performClick(); // a new code is sent to the number, and the timer starts again
        // Each check advances the clock one second. A label starting "00:" means the timer is
        // counting down again.
        waitFor(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); return resend.getText().toString().startsWith("00:"); }, 10);
        assertTrue(resend.getText().toString(), resend.getText().toString().startsWith("00:"));
        // The code is read from the server after the resend, so it is the newest one sent.
        BaseActivity splash = splash(dialog, "71888999"); // signed in with the new code
        waitFor(() -> splash.getSupportFragmentManager().findFragmentByTag("UserDetailsSheet") != null, 10);
        UserDetailsSheet sheet = (UserDetailsSheet) splash.getSupportFragmentManager().findFragmentByTag("UserDetailsSheet");
        assertNotNull("account sheet", sheet);
        sheet.binding.nameField.setText("Maya Saad");
        sheet.binding.emailField.setText("maya@example.test");
        sheet.binding.birthdateField.performClick(); // the date picker
        waitFor(() -> splash.getSupportFragmentManager().findFragmentByTag("datePicker") != null, 5);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ((BirthdatePickerFragment) splash.getSupportFragmentManager().findFragmentByTag("datePicker")).requireDialog();
        // The month is zero-based here: 2 is March, so this picks 14 March 1995.
        picker.updateDate(1995, 2, 14);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> sheet.binding.birthdateField.getText().length() > 0, 5);
        sheet.binding.checkbox.performClick(); // the privacy policy accepted
        sheet.binding.confirmButton.performClick();
        // Confirming the sheet lets the splash screen go on to home.
        MainActivity home = home(splash);
        assertEquals("Maya Saad", UserInfo.Companion.getName());
        assertTrue(Utilities.isLoggedIn());
        assertTrue(AppStart.texts(home), AppStart.texts(home).contains("Corner Grocer"));
    }
}
