/*
 * Tests the settings screen under Robolectric against a test backend started for the class,
 * reached through ProfileNameTest's helpers or the profile's settings row. Each test taps real
 * views and checks the outcome in one of three places: the visible text, fields of the screen's
 * ServicesModel, or what the backend returns. Two tests change state that other tests share: the
 * country test resets the app-wide country LiveData afterwards, and the account-deletion test
 * restarts the backend so the seed user exists again.
 */
package co.dorrotro.activities;

import static co.dorrotro.AppStart.texts;
import static co.dorrotro.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import co.dorrotro.AppStart;
import co.dorrotro.MainActivity;
import co.dorrotro.R;
import co.dorrotro.fragments.ProfileTest;
import co.dorrotro.pojos.UserInfo;
import co.dorrotro.utils.CountryManager;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings, opened from the profile: the environment switch, billing details, the country, the FAQ, deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        AppStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppStart.stopBackend();
    }

    /**
     * Depth-first search from view, in layout order, for the first TextView whose text equals
     * text; contentEquals compares characters, so styled text matches too. Returns null when no
     * view matches.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void versionTappedElevenTimesOffersTheStagingEnvironment() throws Exception {
        SettingsActivity settings = ProfileNameTest.settings();
        // Ten taps must not be enough, because the prompt appears only on the eleventh.
        for (int i = 0; i < 10; i++) settings.binding.version.performClick();
        // Waits out the full span with nothing to wait for, giving a late prompt time to show
        // before the test asserts it is absent.
        waitFor(() -> false, 1);
        assertFalse(texts(settings).contains("Switch to Staging Environment?"));
        settings.binding.version.performClick(); // the 11th tap
        waitFor(() -> texts(settings).contains("Switch to Staging Environment?"), 5);
        assertTrue(texts(settings), texts(settings).contains("Switch to Staging Environment?"));
        // The switch button is found by its label anywhere in the screen's window.
        withText(settings.getWindow().getDecorView(), "SWITCH").performClick();
        assertTrue(settings.servicesModel.isStaging()); // the app now talks to the staging server
    }

    @Test
    public void billingDetailsReachTheServer() throws Exception {
        SettingsActivity settings = ProfileNameTest.settings();
        Dialog billing = AppStart.dialogOpenedBy(settings.binding.billingView::performClick);
        ((EditText) billing.findViewById(R.id.billing_info_name_input)).setText("Haddad Trading");
        ((EditText) billing.findViewById(R.id.billing_info_vat_input)).setText("LB-12345");
        billing.findViewById(R.id.action_button).performClick();
        // The change to the model's VAT marks the save as done, and only then is the name checked.
        waitFor(() -> "LB-12345".equals(settings.servicesModel.billingVat), 10);
        assertEquals("Haddad Trading", settings.servicesModel.billingName);
        String stored = ProfileNameTest.backend("checkCredibility");
        assertTrue(stored, stored.contains("\"billingName\":\"Haddad Trading\"") && stored.contains("\"billingVat\":\"LB-12345\""));
    }

    @Test
    public void chosenCountryReloadsHome() throws Exception {
        MainActivity main = ProfileNameTest.signInSeedUser();
        SettingsActivity settings = (SettingsActivity) ProfileTest.openEntry(main, R.id.settingsLayout);
        List<Boolean> loads = new ArrayList<>();
        // Records every value that home's services LiveData emits from now on, so a reload can be
        // seen as a sequence.
        main.servicesModel.servicesLiveData.observeForever(loads::add);
        try {
            co.dorrotro.fragments.HomeFragment home = (co.dorrotro.fragments.HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HOME");
            // Otherwise home's first load could put a false into the record and let the later
            // check pass without any reload.
            waitFor(() -> !home.isFetching(), 10); // home done with its first load
            settings.binding.operationView.performClick(); // the countries the app serves (read in the background)
            View[] list = new View[1];
            // Searches every shown dialog for one that contains Ghana. Because anyMatch stops at
            // the first hit, the assignment inside leaves list[0] holding the decor view of the
            // matching dialog.
            waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> withText(list[0] = d.getWindow().getDecorView(), "Ghana") != null), 10);
            assertTrue(withText(list[0], "Lebanon") != null);
            View ghana = withText(list[0], "Ghana");
            while (!ghana.hasOnClickListeners()) ghana = (View) ghana.getParent(); // the row
            ghana.performClick();
            // A reload counts as a false recorded at some point with true as the latest value, for
            // example [false, true].
            waitFor(() -> loads.contains(false) && loads.get(loads.size() - 1), 15);
            assertTrue(settings.isFinishing());
            assertEquals("GHANA", CountryManager.SelectedCountryHelper.getSelectedCountry().getName());
            assertEquals("GHANA", CountryManager.Companion.getCountryLiveData().getValue().getSelectedCountry().getName()); // the change home listens to
            assertTrue(loads.toString(), loads.contains(false) && loads.get(loads.size() - 1)); // home asked for its stores again, and has them
        } finally {
            CountryManager.Companion.getCountryLiveData().setValue(null); // the change is the app's static state
        }
    }

    @Test
    public void faqOpensInTheBrowser() throws Exception {
        AppStart.online(); // the FAQ's address comes with the credibility check, sent only when online
        SettingsActivity settings = ProfileNameTest.settings();
        settings.binding.faqCell.performClick();
        android.content.Intent browser = shadowOf(settings).getNextStartedActivity();
        // The tap must start a view intent whose data is the FAQ address the model holds.
        assertEquals(android.content.Intent.ACTION_VIEW, browser.getAction());
        assertEquals(settings.servicesModel.faqUrl, browser.getDataString());
    }

    @Test
    public void deletedAccountIsGoneFromTheServer() throws Exception {
        SettingsActivity settings = ProfileNameTest.settings();
        Thread.sleep(500); // the app's buttons ignore a tap within half a second of the last (DebouncedClickListener)
        try {
            AppStart.dialogOpenedBy(settings.binding.deleteAccount::performClick).findViewById(R.id.action_button).performClick(); // yes, delete it
            waitFor(settings::isFinishing, 10);
            assertTrue(settings.isFinishing());
            // Deletion signs the user out locally and sends the app to BaseActivity; after it, the
            // backend call for public/users throws an IOException.
            assertEquals(BaseActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName()); // signed out, to the sign-in
            assertFalse(UserInfo.Companion.isValid());
            assertThrows(IOException.class, () -> ProfileNameTest.backend("public/users"));
        } finally {
            AppStart.stopBackend(); // the seed user again for the other tests
            AppStart.startBackend();
        }
    }
}
