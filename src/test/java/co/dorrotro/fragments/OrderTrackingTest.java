/*
 * Opens the signed-in seed user's active order from the home banner and checks what the order
 * details screen shows for it. openActiveOrder resets the model, stores the seed user and starts
 * at home. It then waits for the banner, taps it and waits until the details fragment reports its
 * details loaded; the test builds on that fragment. The backend started once for the class must
 * run throughout, since the order, totals and driver are read from it. The last part opens the
 * speed dial and checks that its driver button starts a dial intent.
 */
package co.dorrotro.fragments;

import static co.dorrotro.AppStart.texts;
import static co.dorrotro.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.FragmentManager;
import co.dorrotro.AppStart;
import co.dorrotro.MainActivity;
import co.dorrotro.R;
import co.dorrotro.activities.ProfileNameTest;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signed-in user's order out for delivery: shown on home, opened with its status, totals and driver. */
@RunWith(RobolectricTestRunner.class)
public class OrderTrackingTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before any test in the class, so openActiveOrder has the backend to read from;
        // stopBackend shuts it down after the last test.
        AppStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppStart.stopBackend();
    }

    /** Home of the signed-in seed user, whose order 900 is out for delivery; a tap on its banner opens it. */
    static OrderDetailsFragment openActiveOrder() throws Exception {
        // Order matters: the seed user is stored only after freshModel, and home is started only
        // after both, so home opens with this user signed in.
        AppStart.freshModel();
        ProfileNameTest.storeSeedUser();
        MainActivity main = AppStart.startToHome();
        FragmentManager screens = main.getSupportFragmentManager();
        HomeFragment home = (HomeFragment) screens.findFragmentByTag("HOME");
        // The banner's visibility is waited for rather than read at once, since the ETA assertion
        // and the click below rely on it being shown.
        waitFor(() -> home.binding.activeOrderLayout.isShown(), 10);
        assertTrue("the active order shows on home", home.binding.activeOrderLayout.isShown());
        assertEquals("25", home.binding.activeOrderEta.getText().toString());
        home.binding.activeOrderLayout.performClick();
        // The one-element array lets the lambda hand out the fragment it finds, because a lambda
        // may capture only effectively final locals; requiring detailsLoaded too means the caller
        // gets a fragment whose data is bound.
        OrderDetailsFragment[] details = new OrderDetailsFragment[1];
        waitFor(() -> (details[0] = (OrderDetailsFragment) screens.findFragmentByTag("ORDER_DETAILS")) != null && details[0].detailsLoaded, 10);
        assertNotNull("the order opens", details[0]);
        return details[0];
    }

    @Test
    public void activeOrderOpensWithItsStatusTotalsAndDriver() throws Exception {
        OrderDetailsFragment details = openActiveOrder();
        MainActivity main = (MainActivity) details.requireActivity();
        // The driver name and callIcon are waited for beyond detailsLoaded, because the test reads
        // the driver and then uses the call action.
        waitFor(() -> details.binding.driverName.isShown() && details.callIcon != null, 10);
        assertEquals("900", details.binding.serialNumberText.getText().toString());
        assertTrue("placed, confirmed and on its way", details.binding.newOrderText.isShown() && details.binding.confirmedLayout.isShown()
                && details.binding.pickupLayout.isShown());
        assertTrue("not yet delivered nor cancelled", !details.binding.deliverLayout.isShown() && !details.binding.cancelLayout.isShown()
                && !details.binding.cancelOrderButton.isShown());
        assertEquals("25 min", details.binding.eta.getText().toString());
        String shown = texts(main);
        // Totals are matched in the joined screen text: a 15.00 subtotal plus 2.00 delivery gives
        // the 17.00 total, paid in cash.
        assertTrue(shown, shown.contains("Subtotal | USD 15.00") && shown.contains("Delivery | USD 2.00")
                && shown.contains("Total | USD 17.00") && shown.contains("Cash"));
        assertEquals("Karim Nassar", details.binding.driverName.getText().toString());

        details.binding.speedDial.open(); // the speed dial's button for the driver calls the driver's phone
        View call = details.binding.speedDial.findViewById(R.id.actionCallDriver);
        assertNotNull("the speed dial has a call-the-driver button", call);
        details.binding.speedDial.getActionItems(); // laid out
        ((com.leinardi.android.speeddial.FabWithLabelView) call).getFab().performClick();
        // getNextStartedActivity takes the next intent the activity started; if the button started
        // nothing it returns null and the next line throws.
        android.content.Intent dial = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+96170000099", dial.getDataString());
    }
}
