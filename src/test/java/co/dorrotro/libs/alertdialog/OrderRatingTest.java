package co.dorrotro.libs.alertdialog;

import static co.dorrotro.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import co.dorrotro.AppStart;
import co.dorrotro.MainActivity;
import co.dorrotro.activities.ProfileNameTest;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After a delivered order the app asks for its rating; the stars, a tapped reason and the comment reach the server. */
@RunWith(RobolectricTestRunner.class)
public class OrderRatingTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        AppStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppStart.stopBackend();
    }

    @Test
    public void deliveredOrderIsRatedWithAReason() throws Exception {
        AppStart.freshModel();
        ProfileNameTest.storeSeedUser(); // the seed user's order 899 was delivered and not rated yet
        MainActivity main = AppStart.startToHome();
        // A one-element array lets the lambda hand out the fragment it found, since it can only
        // capture effectively final locals.
        FeedbackDialogFragment[] prompt = new FeedbackDialogFragment[1];
        // A non-null view means the sheet's fields exist before they are used.
        waitFor(() -> (prompt[0] = (FeedbackDialogFragment) main.getSupportFragmentManager().findFragmentByTag("FeedbackDialogFragment")) != null
                && prompt[0].getView() != null, 15);
        FeedbackDialogFragment sheet = prompt[0];
        assertNotNull("the rating prompt opens", sheet);
        assertEquals("Rate your experience with Corner Grocer", sheet.feedbackTitle.getText().toString());

        // The rating goes in first: the reasons offered depend on it, so the list is only filled
        // after this.
        sheet.storeRatingLayout.setRating(5f); // the good reasons to choose from
        waitFor(() -> sheet.recyclerViewPredefinedComments.getChildCount() > 0, 5);
        sheet.recyclerViewPredefinedComments.getChildAt(0).performClick(); // "Fast delivery"
        sheet.editTextStoreComments.setText("Still cold");
        AppStart.stopBackend(); // the network drops as the user sends: the sheet stays for another try
        sheet.submitButton.performClick();
        // The condition never holds. This waits the full 2 seconds, since the point is that
        // nothing happens: the sheet must stay.
        waitFor(() -> false, 2);
        assertTrue("the sheet stays", sheet.isAdded());
        AppStart.startBackend();
        sheet.submitButton.performClick();
        waitFor(() -> !sheet.isAdded(), 10);
        assertTrue("the sheet closes", !sheet.isAdded());
        // getLatestDialog is the most recently shown dialog, so it must be read only after the
        // rating sheet has closed.
        android.app.Dialog rateApp = org.robolectric.shadows.ShadowDialog.getLatestDialog(); // a good rating: the app asks to be rated on the store
        assertEquals("Rate Dorrotro", ((android.widget.TextView) rateApp.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // android.R.id.button1 is the alert's positive button.
        rateApp.findViewById(android.R.id.button1).performClick(); // Rate: the store page
        waitFor(() -> !rateApp.isShowing(), 5);
        assertEquals("market://details?id=co.dorrotro", org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getDataString());

        String order = ProfileNameTest.backend("getOrderFeedback/ord-seed-0");
        assertTrue(order, order.contains("\"rating\":5.0"));
        // A direct request with the seed user's bearer token shows what the server stored for the
        // order. "fast" is the key the tapped first reason was sent as.
        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(AppStart.server.baseUrl()
                + "api/market/app/getOrderDetails/ord-seed-0").openConnection();
        get.setRequestProperty("Authorization", "Bearer seed-token-user-1");
        String stored = new String(get.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        // The JSON fragments are matched exactly, with no spaces after the colons.
        assertTrue(stored, stored.contains("\"storeComments\":\"Still cold\"") && stored.contains("\"key\":\"fast\""));
    }
}
