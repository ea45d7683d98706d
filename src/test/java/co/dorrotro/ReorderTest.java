package co.dorrotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.view.View;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import co.dorrotro.activities.ProfileNameTest;
import co.dorrotro.api.Api;
import co.dorrotro.fragments.BasketFragment;
import co.dorrotro.fragments.OrderDetailsFragment;
import co.dorrotro.fragments.ProfileTest;
import co.dorrotro.pojos.services.MenuItemObject;
import co.dorrotro.ui.model.ServicesModel;
import kotlin.Unit;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Re-ordering the seed user's delivered order (899: two Fresh milk 1L) puts its lines in the basket: from the order history's
 *  row, from the order's details, and from the order notification's re-order action. */
@RunWith(RobolectricTestRunner.class)
public class ReorderTest {
    @BeforeClass public static void startBackend() throws Exception { AppStart.startBackend(); }
    @AfterClass public static void stopBackend() { AppStart.stopBackend(); }
    /**
     * Each test ends signed out, so the next one signs in afresh.
     */
    @After public void signOut() throws Exception { new CheckoutOrderTest().signOut(); }

    /** Signed in, home shown, the saved address chosen (an order again goes to an address). */
    static MainActivity signedIn() throws Exception {
        MainActivity main = ProfileNameTest.signInSeedUser();
        ServicesModel model = main.servicesModel;
        AppStart.online(); // the saved addresses come with the credibility check, sent only when online
        // Only the check's side effect is used: the callback ignores the result and returns Unit
        // for the Kotlin function type. The wait below watches the model's addresses instead.
        Api.Companion.getInstance().checkCredibility(main, true, r -> Unit.INSTANCE, null);
        AppStart.waitFor(() -> !model.addresses.isEmpty(), 10);
        // The first saved address becomes the one the re-order is sent to.
        model.currentAddress = model.addresses.get(0);
        return main;
    }

    /** The order history's row of the delivered order 899. */
    static View deliveredOrderRow(MainActivity main) throws Exception {
        FragmentManager screens = main.getSupportFragmentManager();
        ProfileTest.openProfile(main).binding.orderHistory.performClick();
        // Waits until "899" appears, so the history list holds its rows.
        AppStart.waitFor(() -> AppStart.texts(main).contains("899"), 10);
        RecyclerView rows = screens.findFragmentByTag("RECENT_ORDERS").requireView().findViewById(R.id.recyclerView_orders);
        // Only rows already laid out are searched. A row of 899 scrolled out of view ends in the
        // AssertionError.
        for (int i = 0; i < rows.getChildCount(); i++)
            if (CheckoutOrderTest.find(rows.getChildAt(i), "899") != null) return rows.getChildAt(i);
        throw new AssertionError("no row of order 899: " + AppStart.texts(main));
    }

    /** The basket is shown with the order's line: two Fresh milk 1L at $1.90. */
    static void basketHoldsTheOrder(MainActivity main) throws Exception {
        FragmentManager screens = main.getSupportFragmentManager();
        // Both conditions are needed: the basket screen shown, and the re-ordered line already in
        // the cart.
        AppStart.waitFor(() -> screens.findFragmentByTag("BASKET") != null && !main.servicesModel.cart.isEmpty(), 15);
        // The condition never holds: a one-second pause while the basket binds its lines.
        AppStart.waitFor(() -> false, 1);
        BasketFragment basket = (BasketFragment) screens.findFragmentByTag("BASKET");
        assertNotNull("the basket shown", basket);
        assertEquals(1, main.servicesModel.cart.size());
        MenuItemObject line = main.servicesModel.cart.get(0);
        assertEquals("p-milk", line.id);
        assertEquals(2, line.itemsOrdered);
        // Two at $1.90 make $3.80.
        assertEquals("$3.80", CheckoutOrderTest.linePrice(basket.requireView(), "Fresh milk 1L"));
    }

    @Test
    public void fromOrderHistory() throws Exception {
        MainActivity main = signedIn();
        StoreBasketTest.tap(deliveredOrderRow(main).findViewById(R.id.reorderButton));
        basketHoldsTheOrder(main);
    }

    @Test
    public void fromOrderDetails() throws Exception {
        MainActivity main = signedIn();
        deliveredOrderRow(main).performClick();
        FragmentManager screens = main.getSupportFragmentManager();
        AppStart.waitFor(() -> screens.findFragmentByTag("ORDER_DETAILS") != null, 10);
        // A two-second pause while the details bind, before the re-order button is tapped.
        AppStart.waitFor(() -> false, 2);
        StoreBasketTest.tap(((OrderDetailsFragment) screens.findFragmentByTag("ORDER_DETAILS")).binding.repeatOrder);
        basketHoldsTheOrder(main);
    }

    /** An order notification that offers re-ordering: its second action orders again in the running app. */
    @Test
    public void fromTheOrderNotification() throws Exception {
        MainActivity main = signedIn();
        // "click_action" "REORDER" gives the notification two actions. The second one orders
        // again.
        PushNotificationTest.receive("title", "Order delivered", "message", "Order again?", "type", "20", "data", "ord-seed-0",
                "click_action", "REORDER");
        java.util.List<Notification> posted = PushNotificationTest.posted();
        Notification order = posted.get(posted.size() - 1);
        assertEquals(2, order.actions.length);
        // Sends the action's PendingIntent directly, as a tap on the action would.
        order.actions[1].actionIntent.send();
        basketHoldsTheOrder(main);
    }
}
