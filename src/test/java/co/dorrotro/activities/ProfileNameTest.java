/*
 * Drives the settings screen of a signed-in user through Robolectric and checks each profile edit
 * in two places: the app's stored user (UserInfo or PreferenceStore) and the profile the test
 * backend returns. signInSeedUser resets the services model, browses to home, then writes the seed
 * user's preferences and token, so screens opened afterwards see a signed-in user. settings()
 * builds on that and waits until the server's profile fills the name field. backend() reads the
 * profile over plain HTTP from AppStart.server with the same token. Each test edits one field,
 * submits it, waits on the main looper for the stored value, then asks the server.
 */
package co.dorrotro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import app.home.PreferenceStore;
import static co.dorrotro.AppStart.server;
import static co.dorrotro.AppStart.waitFor;

import co.dorrotro.AppStart;
import co.dorrotro.R;
import co.dorrotro.fragments.AccountInfoFragment;
import co.dorrotro.fragments.ProfileTest;
import co.dorrotro.utils.BirthdatePickerFragment;
import co.dorrotro.pojos.UserInfo;
import co.dorrotro.utils.Utilities;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Profile edits: a new full name, email, gender or birthdate given on the settings screen reaches the server and the app's stored user. */
@RunWith(RobolectricTestRunner.class)
public class ProfileNameTest {
    /**
     * Starts AppStart's backend once for the class; AppStart also points the app's base URL at it
     * through a system property.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        AppStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppStart.stopBackend();
    }

    /**
     * Bearer token of the seed user; the same value is written to the preferences and to
     * Utilities.jwtToken, so the app's requests and backend() act as one user.
     */
    static final String TOKEN = "seed-token-user-1";

    /** Browses to home, then the stand-in's seed user, stored as PhoneVerificationFragment stores a signed-in user. */
    public static co.dorrotro.MainActivity signInSeedUser() throws Exception {
        // The model is reset before the launcher starts because the ServicesModel singleton
        // outlives the Application that Robolectric makes for each test.
        AppStart.freshModel();
        co.dorrotro.MainActivity main = AppStart.startToHome(); // a first-time user's launcher: country chosen, home shown
        // The user is written only after home has loaded, so home itself loaded without an
        // account; screens opened later read these preferences.
        storeSeedUser();
        return main;
    }

    /** Stores the seed user user-1 as PhoneVerificationFragment does after the code is verified. */
    public static void storeSeedUser() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore prefs = PreferenceStore.INSTANCE;
        prefs.putPreference(context, "user-1", "uid");
        prefs.putPreference(context, "+96170000001", "phoneNumber");
        prefs.putPreference(context, true, "login");
        prefs.putPreference(context, "Rana Haddad", "fullName");
        prefs.putPreference(context, "rana@example.test", "email");
        prefs.putPreference(context, TOKEN, "jwtToken");
        prefs.putPreference(context, "phone", "authProvider");
        // The static token is set as well as the preference, so both copies hold the same value.
        Utilities.jwtToken = TOKEN;
    }

    /** The stand-in's answer to an app endpoint for the seed user. */
    public static String backend(String endpoint) throws Exception {
        // baseUrl is expected to end with a slash. For example, "public/users" gives baseUrl +
        // "api/market/app/public/users". A non-2xx answer makes getInputStream throw, which fails
        // the calling test.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/market/app/" + endpoint).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer " + TOKEN);
        c.setDoOutput(true);
        // The body is an empty JSON object; setDoOutput must come before the output stream is
        // opened.
        c.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The settings screen of the signed-in seed user, opened from the profile, once its fields hold the server's profile. */
    public static SettingsActivity settings() throws Exception {
        SettingsActivity settings = (SettingsActivity) ProfileTest.openEntry(signInSeedUser(), R.id.settingsLayout);
        // A non-empty name field shows that the server's profile has arrived. An edit made earlier
        // would race with the load that fills the fields.
        waitFor(() -> settings.binding.nameField.getText().length() > 0, 10);
        return settings;
    }

    @Test
    public void newFullNameIsSaved() throws Exception {
        SettingsActivity settings = settings();
        settings.binding.nameField.setText("Rana Khoury");
        // The done action submits the field, as the keyboard's done key would.
        settings.binding.nameField.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // waitFor runs the main looper so the request's callback can store the name. If the wait
        // times out, the assert that follows reports the value it found.
        waitFor(() -> "Rana Khoury".equals(UserInfo.Companion.getName()), 10);
        assertEquals("Rana Khoury", UserInfo.Companion.getName());
        String profile = backend("public/users");
        assertTrue(profile, profile.contains("\"fullName\":\"Rana Khoury\""));
    }

    @Test
    public void tooShortNameIsRefused() throws Exception {
        SettingsActivity settings = settings();
        // The name before the edit, so the test can show that the refused name replaced nothing
        // locally.
        String name = settings.binding.nameField.getText().toString();
        settings.binding.nameField.setText("Al");
        settings.binding.nameField.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> ShadowToast.getLatestToast() != null, 10);
        assertEquals("This name was not accepted. Please enter your full name.", ShadowToast.getTextOfLatestToast());
        assertEquals(name, UserInfo.Companion.getName());
        assertFalse(backend("public/users").contains("\"fullName\":\"Al\""));
    }

    @Test
    public void newEmailIsSaved() throws Exception {
        SettingsActivity settings = settings();
        // The spaces around the address are deliberate: both the stored value and the one sent to
        // the server must be the trimmed address.
        settings.binding.emailField.setText(" rana.k@example.test ");
        settings.binding.emailField.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> "rana.k@example.test".equals(UserInfo.Companion.getEmail()), 10);
        assertEquals("rana.k@example.test", UserInfo.Companion.getEmail()); // the address sent, not the answer's text
        assertTrue(backend("public/users").contains("\"email\":\"rana.k@example.test\""));
    }

    @Test
    public void genderChosenIsSaved() throws Exception {
        SettingsActivity settings = settings();
        settings.binding.genderField.performClick(); // the account sheet
        waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("AccountInfo") != null, 5);
        AccountInfoFragment sheet = (AccountInfoFragment) settings.getSupportFragmentManager().findFragmentByTag("AccountInfo");
        sheet.binding.genderField.performClick();
        // Item 0 of the list dialog is checked against the male label on the next line; it is
        // stored and sent as "m".
        org.robolectric.Shadows.shadowOf((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).clickOnItem(0); // male
        assertEquals(settings.getString(R.string.option_male), sheet.binding.genderField.getText().toString());
        sheet.binding.updateButton.performClick();
        waitFor(() -> "m".equals(app.home.PreferenceStore.INSTANCE.getStringPreference("gender")), 10);
        assertEquals("m", app.home.PreferenceStore.INSTANCE.getStringPreference("gender"));
        assertTrue(backend("public/users").contains("\"gender\":\"m\""));
    }

    @Test
    public void birthdateChosenIsSaved() throws Exception {
        SettingsActivity settings = settings();
        settings.binding.birthdateField.performClick(); // the date picker
        waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("datePicker") != null, 5);
        BirthdatePickerFragment picker = (BirthdatePickerFragment) settings.getSupportFragmentManager().findFragmentByTag("datePicker");
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) picker.requireDialog();
        // DatePicker months count from 0, so 5 is June. It is stored as "20 / 6 / 1991" (day /
        // month / year) and sent as "1991-06-20".
        dialog.updateDate(1991, 5, 20);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "20 / 6 / 1991".equals(app.home.PreferenceStore.INSTANCE.getStringPreference("birthdate")), 10);
        assertEquals("20 / 6 / 1991", app.home.PreferenceStore.INSTANCE.getStringPreference("birthdate"));
        assertEquals("20 / 6 / 1991", settings.binding.birthdateField.getText().toString());
        assertTrue(backend("public/users").contains("\"birthdate\":\"1991-06-20\""));
        settings.binding.birthdateField.performClick(); // the picker again, and the phone turns while it is open
        waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("datePicker") != null, 5);
        // The activity is rebuilt while the picker is open. The recreated fragment must still
        // deliver the date chosen after the turn, here month 0, that is 5 January 1992.
        SettingsActivity turned = (SettingsActivity) AppStart.turn(settings);
        android.app.DatePickerDialog rebuilt = (android.app.DatePickerDialog) ((BirthdatePickerFragment) turned.getSupportFragmentManager().findFragmentByTag("datePicker")).requireDialog();
        rebuilt.updateDate(1992, 0, 5);
        rebuilt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "5 / 1 / 1992".equals(app.home.PreferenceStore.INSTANCE.getStringPreference("birthdate")), 10);
        assertTrue(backend("public/users").contains("\"birthdate\":\"1992-01-05\""));
    }

    @Test
    public void codeSheetRebuiltOnRotationCloses() throws Exception {
        SettingsActivity settings = settings();
        // the stand-in's settings leave WhatsApp verification off; with it on, a new phone number waits for a code
        co.dorrotro.ui.model.ServicesModel.instance().enableWhatsAppVerification = true;
        try {
            settings.binding.genderField.performClick(); // the account sheet
            waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("AccountInfo") != null, 5);
            AccountInfoFragment sheet = (AccountInfoFragment) settings.getSupportFragmentManager().findFragmentByTag("AccountInfo");
            sheet.binding.phoneNumberField.requestFocus(); // typed in
            sheet.binding.phoneNumberField.setText("+96170000002");
            // With verification on, the number change is held back and the code dialog opens
            // instead.
            sheet.binding.updateButton.performClick();
            waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("OtpDialog") != null, 5);
            assertTrue(settings.getSupportFragmentManager().findFragmentByTag("OtpDialog") != null);
            SettingsActivity turned = (SettingsActivity) AppStart.turn(settings);
            // the rebuilt sheet has neither the number nor the change: it closes rather than ask a code for no number
            waitFor(() -> turned.getSupportFragmentManager().findFragmentByTag("OtpDialog") == null, 5);
            assertTrue(turned.getSupportFragmentManager().findFragmentByTag("OtpDialog") == null);
            // The stored phone is still the seed number because the new one was never confirmed
            // with a code.
            assertEquals("+96170000001", UserInfo.Companion.getPhone());
        } finally {
            // The flag lives on the process-wide singleton, so it is reset in finally; otherwise
            // later tests would run with verification on.
            co.dorrotro.ui.model.ServicesModel.instance().enableWhatsAppVerification = false;
        }
    }
}
