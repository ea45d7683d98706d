/*
 * Signs in the seed user, opens order history from the profile and checks that the listed order
 * shows its store, number and ETA, then taps the first row and checks the order details screen.
 * The details fragment is found by tag and read after a fixed pause, and a cash order's screen
 * must offer no online payment.
 */
package co.dorrotro.fragments;

import static co.dorrotro.AppStart.texts;
import static co.dorrotro.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import co.dorrotro.AppStart;
import co.dorrotro.MainActivity;
import co.dorrotro.R;
import co.dorrotro.activities.ProfileNameTest;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Orders: the signed-in user's order history lists the stand-in's order; tapping it opens the order's details (no "Pay now" on a cash order). */
@RunWith(RobolectricTestRunner.class)
public class RecentOrdersTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        AppStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppStart.stopBackend();
    }

    @Test
    public void orderIsListedAndOpensItsDetails() throws Exception {
        MainActivity main = ProfileNameTest.signInSeedUser();
        FragmentManager screens = main.getSupportFragmentManager();
        // ProfileTest.openProfile is reused to reach the profile tab; its orderHistory row then
        // opens the list inside the main activity.
        ProfileTest.openProfile(main).binding.orderHistory.performClick();
        waitFor(() -> texts(main).contains("900"), 10); // home behind also names the store
        String listed = texts(main);
        assertTrue(listed, listed.contains("Corner Grocer") && listed.contains("900") && listed.contains("25 min"));

        // getChildAt(0) is the first row view currently laid out; with no rows it returns null and
        // the click throws.
        RecyclerView rows = screens.findFragmentByTag("RECENT_ORDERS").requireView().findViewById(R.id.recyclerView_orders);
        rows.getChildAt(0).performClick();
        waitFor(() -> screens.findFragmentByTag("ORDER_DETAILS") != null, 10);
        OrderDetailsFragment details = (OrderDetailsFragment) screens.findFragmentByTag("ORDER_DETAILS");
        // A condition that is never met, used only as a pause so the details bind before title,
        // number and lines are read.
        waitFor(() -> false, 2);
        assertEquals("Corner Grocer", details.binding.title.getText().toString());
        assertEquals("900", details.binding.serialNumberText.getText().toString());
        String shown = texts(main);
        assertTrue(shown, shown.contains("Apples 1kg") && !shown.contains("Pay now")); // the order's first line; a cash order has nothing to pay online
    }
}
