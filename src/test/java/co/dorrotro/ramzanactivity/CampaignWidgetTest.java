package co.dorrotro.ramzanactivity;

import static co.dorrotro.AppStart.texts;
import static co.dorrotro.AppStart.waitFor;
import static org.junit.Assert.assertTrue;

import co.dorrotro.AppStart;
import co.dorrotro.MainActivity;
import co.dorrotro.activities.ProfileNameTest;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Spend and win: home's campaign widget shows the signed-in user's progress towards the campaign's target. */
@RunWith(RobolectricTestRunner.class)
public class CampaignWidgetTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        AppStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppStart.stopBackend();
    }

    @Test
    public void signedInUserSeesCampaignProgress() throws Exception {
        MainActivity main = ProfileNameTest.signInSeedUser();
        // Signing in alone does not ask for the campaign. Resuming home is what sends the request.
        AppStart.pauseAndResume(main); // home resumes and asks for the user's campaign
        waitFor(() -> texts(main).contains("Halfway there"), 15); // an earlier test's campaign answer (its own orders) may show until this one arrives
        // The text is read once after the wait, so the failure message shows exactly what was
        // checked.
        String shown = texts(main);
        // the seed user's orders of 17$ and 5.80$ out of the campaign's 50$ target: 45%
        assertTrue(shown, shown.contains("Halfway there") && shown.contains("Valid till: 2026-12-31") && shown.contains("Draw Date: 2027-01-05"));
    }
}
