/*
 * Places an order through CheckoutOrderTest's checkout helpers, waits for its details screen, then
 * works the cancel dialog. A first tap without a reason must be refused with a toast while the
 * dialog stays open; a second tap, with a reason, cancels. The result is checked on the details
 * screen's cancelled layout and again by reading the order straight from the backend's HTTP API.
 * After each test, CheckoutOrderTest's sign-out runs so the next test starts signed out.
 */
package co.dorrotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import androidx.fragment.app.Fragment;
import co.dorrotro.fragments.CheckoutFragment;
import co.dorrotro.fragments.OrderDetailsFragment;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A new order is cancelled from its details with a reason; an empty reason is refused. */
@RunWith(RobolectricTestRunner.class)
public class OrderCancelTest {
    @BeforeClass public static void startBackend() throws Exception { AppStart.startBackend(); }
    @AfterClass public static void stopBackend() { AppStart.stopBackend(); }
    @After public void signOut() throws Exception { new CheckoutOrderTest().signOut(); }

    @Test
    public void newOrderIsCancelledWithItsReason() throws Exception {
        CheckoutFragment checkout = CheckoutOrderTest.checkout("Apples 1kg", 3);
        MainActivity main = (MainActivity) checkout.requireActivity();
        CheckoutOrderTest.pay(checkout, "Cash");
        CheckoutOrderTest.confirm(checkout);
        String uid = checkout.purchaseOrder.getUid();
        OrderDetailsFragment[] shown = new OrderDetailsFragment[1];
        // Only an OrderDetailsFragment whose details have loaded is taken, so a fragment that is
        // attached but still loading does not count.
        AppStart.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof OrderDetailsFragment && ((OrderDetailsFragment) f).detailsLoaded) shown[0] = (OrderDetailsFragment) f;
            return shown[0] != null;
        }, 15);
        OrderDetailsFragment details = shown[0];
        assertNotNull("the new order's details", details);
        assertTrue("a new order can be cancelled", details.binding.cancelOrderButton.isShown());

        details.binding.cancelOrderButton.performClick();
        // A condition that is never true makes waitFor run out its whole limit of 1, which here
        // serves as a pause so the dialog can open before its button is tapped.
        AppStart.waitFor(() -> false, 1);
        CheckoutOrderTest.tap(R.id.button_cancel_order); // no reason given
        AppStart.waitFor(() -> false, 1);
        // The toast must match the app's string resource exactly.
        assertEquals(main.getString(R.string.reason_cancelling_order_message), ShadowToast.getTextOfLatestToast());
        assertTrue("the dialog stays", ShadowDialog.getLatestDialog().isShowing());

        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.reason_input)).setText("Ordered by mistake");
        CheckoutOrderTest.tap(R.id.button_cancel_order);
        AppStart.waitFor(() -> details.binding.cancelLayout.isShown(), 10);
        assertTrue("the order shows cancelled", details.binding.cancelLayout.isShown());
        assertEquals("Ordered by mistake", details.binding.cancelReasonText.getText().toString());
        assertFalse("no second cancel", details.binding.cancelOrderButton.isShown());
        assertFalse("the dialog is gone", ShadowDialog.getLatestDialog().isShowing());
        // The screen could show the order cancelled before the server stored it, so the order is
        // fetched by its uid with the seed user's bearer token and must have status NEW_CANCELED
        // and the same reason.
        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(AppStart.server.baseUrl()
                + "api/market/app/getOrderDetails/" + uid).openConnection();
        get.setRequestProperty("Authorization", "Bearer seed-token-user-1");
        String order = new String(get.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(order, order.contains("\"status\":\"NEW_CANCELED\"") && order.contains("\"cancelationReason\":\"Ordered by mistake\""));
    }
}
