package co.dorrotro.ui.auth.phoneAuth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;
import static co.dorrotro.AppStart.server;
import static co.dorrotro.AppStart.waitFor;

import co.dorrotro.AppStart;
import co.dorrotro.R;
import co.dorrotro.pojos.UserInfo;
import co.dorrotro.ui.model.ServicesModel;
import co.dorrotro.utils.Utilities;
import co.dorrotro.verification.PhoneVerificationFragment;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    static final String PHONE = "+96170123456";

    /** Enters a Lebanese number on the sign-in screen; the code dialog opens once the code is sent. */
    static PhoneVerificationFragment requestCode() throws Exception {
        AppStart.freshModel();
        ServicesModel.instance().updateToken(RuntimeEnvironment.getApplication(), "push-token-1"); // as the push service hands it over
        PhoneAuthActivity screen = Robolectric.buildActivity(PhoneAuthActivity.class).setup().get();
        ((CountryCodePicker) screen.findViewById(R.id.countryCodePicker)).setCountryForPhoneCode(961);
        ((EditText) screen.findViewById(R.id.phoneNumberEditText)).setText("70123456");
        screen.findViewById(R.id.confirmButton).performClick();
        PhoneVerificationFragment[] dialog = new PhoneVerificationFragment[1];
        waitFor(() -> (dialog[0] = (PhoneVerificationFragment) screen.getSupportFragmentManager().findFragmentByTag("OtpDialog")) != null
                && dialog[0].isResumed(), 10);
        assertNotNull("code dialog", dialog[0]);
        return dialog[0];
    }

    @Test
    public void signsInWithTheCodeSent() throws Exception {
        PhoneVerificationFragment dialog = requestCode();
        String code = server.verificationCode(PHONE);
        assertNotNull(code);
        ((EditText) dialog.requireView().findViewById(R.id.activation_code)).setText(code); // the code the user received
        dialog.requireView().findViewById(R.id.proceedButton).performClick();
        waitFor(() -> !dialog.isAdded(), 10);
        assertFalse(dialog.isAdded());
        assertTrue(UserInfo.Companion.getJwtToken(), UserInfo.Companion.getJwtToken().startsWith("jwt-"));
        assertEquals(UserInfo.Companion.getJwtToken(), Utilities.jwtToken);
        assertEquals(PHONE, UserInfo.Companion.getPhone());
        assertEquals("phone", UserInfo.Companion.getAuthProvider());
    }

    @Test
    public void wrongCodeShowsTheServersError() throws Exception {
        PhoneVerificationFragment dialog = requestCode();
        ((EditText) dialog.requireView().findViewById(R.id.activation_code)).setText("0000x");
        dialog.requireView().findViewById(R.id.proceedButton).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null, 10);
        Dialog shown = ShadowDialog.getLatestDialog(); // ServicesAlertDialog's window
        assertTrue(shown.isShowing());
        assertEquals("The verification code is not valid for " + PHONE, ((TextView) shown.findViewById(R.id.dialog_message)).getText().toString());
        assertTrue(dialog.isAdded());
        assertEquals("", UserInfo.Companion.getJwtToken());
    }
}
