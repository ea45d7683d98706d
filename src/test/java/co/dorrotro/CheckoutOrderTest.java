package co.dorrotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.home.PreferenceStore;
import co.dorrotro.api.Api;
import androidx.fragment.app.Fragment;
import co.dorrotro.fragments.BasketFragment;
import co.dorrotro.fragments.CheckoutFragment;
import co.dorrotro.fragments.StoreFragment;
import co.dorrotro.fragments.OrderDetailsFragment;
import co.dorrotro.pojos.PaymentMethod;
import co.dorrotro.pojos.services.MenuItemObject;
import co.dorrotro.ui.model.ServicesModel;
import co.dorrotro.ui.model.ViewRouter;
import co.dorrotro.utils.Utilities;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A signed-in user places an order of the basket through the checkout; the new order's details are then shown. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutOrderTest {
    /** A fresh stand-in each test: the seed user's wallet pays part of every order. */
    @Before public void startBackend() throws Exception { AppStart.startBackend(); }
    @After public void stopBackend() { AppStart.stopBackend(); }
    /** The signed-in user, model (saved addresses) and token would otherwise carry on into the next test class. */
    @After public void signOut() throws Exception {
        for (String key : new String[]{"uid", "phoneNumber", "login", "fullName", "email", "jwtToken", "authProvider"})
            PreferenceStore.INSTANCE.removePreference(RuntimeEnvironment.getApplication(), key);
        Utilities.jwtToken = null;
        AppStart.freshModel();
    }

    /** Signed in, [quantity] of the product [label] put in Corner Grocer's basket by its row, the first saved address chosen:
     *  the store's basket bar opens the basket, whose checkout bar (after the wallet choice) opens the checkout screen. */
    static CheckoutFragment checkout(String label, int quantity) throws Exception {
        AppStart.freshModel();
        co.dorrotro.activities.ProfileNameTest.storeSeedUser();
        MainActivity main = AppStart.startToHome();
        ServicesModel model = main.servicesModel;
        StoreBasketTest.openStore(main, "corner-grocer");
        StoreBasketTest.addFromRow(main, label, quantity);
        AppStart.online(); // the saved addresses come with the credibility check, sent only when online
        Api.Companion.getInstance().checkCredibility(main, true, r -> Unit.INSTANCE, null);
        AppStart.waitFor(() -> !model.addresses.isEmpty(), 10);
        assertTrue("saved addresses loaded", !model.addresses.isEmpty());
        model.currentAddress = model.addresses.get(0);

        StoreBasketTest.tap(((StoreFragment) main.getSupportFragmentManager().findFragmentByTag("STORE")).binding.containerBottom);
        AppStart.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("BASKET") != null, 10);
        AppStart.waitFor(() -> false, 1);
        BasketFragment basket = (BasketFragment) main.getSupportFragmentManager().findFragmentByTag("BASKET");
        basketLine = linePrice(basket.requireView(), label);
        StoreBasketTest.tap(basket.binding.bottomBar);
        AppStart.waitFor(() -> false, 1);
        tap(R.id.confirm); // the wallet dialog: the user's one wallet comes chosen
        CheckoutFragment[] checkout = new CheckoutFragment[1];
        AppStart.waitFor(() -> (checkout[0] = (CheckoutFragment) main.getSupportFragmentManager().findFragmentByTag("CHECKOUT")) != null, 10);
        AppStart.waitFor(() -> false, 2);
        return checkout[0];
    }

    /** The price the basket showed on the line of the last checkout's product. */
    static String basketLine;

    /** The price shown on the line of [label] in the list on [screen]. */
    static String linePrice(android.view.View screen, String label) {
        android.view.View row = find(screen, label);
        assertNotNull("a line shows " + label, row);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (android.view.View) row.getParent();
        return ((android.widget.TextView) row.findViewById(R.id.price)).getText().toString();
    }

    /** Taps the button [id] of the newest shown dialog that has one. */
    static void tap(int id) {
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.view.View button = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (button != null) { button.performClick(); return; }
        }
        throw new AssertionError("no dialog shows button " + id);
    }

    @Test
    public void placeOrder() throws Exception {
        CheckoutFragment checkout = checkout("Apples 1kg", 3);
        assertEquals("$7.50", basketLine); // 3 × $2.50
        MainActivity main = (MainActivity) checkout.requireActivity();
        pay(checkout, "Cash");
        confirm(checkout);

        // the checkout makes way for the new order's details, loaded from the server
        String uid = checkout.purchaseOrder.getUid();
        OrderDetailsFragment[] details = new OrderDetailsFragment[1];
        AppStart.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof OrderDetailsFragment && ((OrderDetailsFragment) f).detailsLoaded) details[0] = (OrderDetailsFragment) f;
            return details[0] != null;
        }, 15);
        assertNotNull("order details shown", details[0]);
        assertEquals(uid, details[0].orderUidValue());
        assertTrue("basket emptied", main.servicesModel.cart.isEmpty());
    }

    /** Confirms the checkout through its buttons (the checkout alert, then "the address is right"): the order is placed. */
    static void confirm(CheckoutFragment checkout) throws Exception {
        checkout.binding.confirmButton.performClick();
        AppStart.waitFor(() -> false, 1);
        tap(R.id.action_button); // the checkout alert
        AppStart.waitFor(() -> false, 1);
        tap(R.id.cancelButton); // the address is right: no new address
        AppStart.waitFor(() -> checkout.purchaseOrder != null, 15);
        assertNotNull("order placed", checkout.purchaseOrder);
    }

    /** The payment bar opens the payment dialog, where the option showing [name] is tapped. */
    static void pay(CheckoutFragment checkout, String name) throws Exception {
        StoreBasketTest.tap(checkout.binding.paymentBar);
        AppStart.waitFor(() -> false, 1);
        tapText(name);
        AppStart.waitFor(() -> false, 1);
    }

    /** Taps the row showing [text] in the newest shown dialog that has one. */
    static void tapText(String text) {
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.view.View view = shown.get(i).isShowing() ? find(shown.get(i).getWindow().getDecorView(), text) : null;
            while (view != null && !view.hasOnClickListeners()) view = view.getParent() instanceof android.view.View ? (android.view.View) view.getParent() : null;
            if (view != null) { view.performClick(); return; }
        }
        throw new AssertionError("no dialog shows " + text);
    }

    static android.view.View find(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The saved card chosen in the checkout's payment dialog (then its currency): the order is placed paid by that card. */
    @Test
    public void placeOrderPaidWithSavedCard() throws Exception {
        CheckoutFragment checkout = checkout("Apples 1kg", 3);
        pay(checkout, "** 4242"); // the seed user's saved VISA **** 4242
        tapText("** 4242"); // paid fully online: the card again, in its currency
        AppStart.waitFor(() -> false, 1);
        assertEquals(PaymentMethod.CREDIT, ServicesModel.instance().paymentOption.paymentMethod);
        confirm(checkout);

        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(AppStart.server.baseUrl()
                + "api/market/app/getOrderDetails/" + checkout.purchaseOrder.getUid()).openConnection();
        get.setRequestProperty("Authorization", "Bearer seed-token-user-1");
        com.google.gson.JsonObject order = com.google.gson.JsonParser.parseString(
                new String(get.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("credit", order.get("paymentOptionUid").getAsString());
        assertEquals("USD", order.get("paymentCurrency").getAsString());
    }

    /** More than the store has left: the order is refused and the missing product leaves the basket. */
    @Test
    public void orderOfMoreThanTheStockIsRefused() throws Exception {
        CheckoutFragment checkout = checkout("Tomatoes 1kg", 5); // 3 in stock
        ServicesModel model = ServicesModel.instance();
        assertEquals(1, model.cart.size());
        pay(checkout, "Cash");
        checkout.binding.confirmButton.performClick();
        AppStart.waitFor(() -> false, 1);
        tap(R.id.action_button); // the checkout alert
        AppStart.waitFor(() -> false, 1);
        tap(R.id.cancelButton); // the address is right
        AppStart.waitFor(() -> model.cart.isEmpty(), 15);
        assertTrue("tomatoes removed from the basket", model.cart.isEmpty());
        assertNull("no order", checkout.purchaseOrder);
    }
}
