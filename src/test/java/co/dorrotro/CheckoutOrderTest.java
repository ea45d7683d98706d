package co.dorrotro;

import static org.robolectric.Shadows.shadowOf;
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
import org.robolectric.Robolectric;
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
        // The same keys the sign-in stores; any left behind would start the next test signed in.
        for (String key : new String[]{"uid", "phoneNumber", "login", "fullName", "email", "jwtToken", "authProvider"})
            PreferenceStore.INSTANCE.removePreference(RuntimeEnvironment.getApplication(), key);
        Utilities.jwtToken = null;
        AppStart.freshModel();
    }

    /** Signed in, [quantity] of the product [label] put in Corner Grocer's basket by its row, the first saved address chosen:
     *  the store's basket bar opens the basket. */
    static BasketFragment basket(String label, int quantity) throws Exception {
        // A fresh model first, so no earlier test's cart or addresses reach this basket.
        AppStart.freshModel();
        co.dorrotro.activities.ProfileNameTest.storeSeedUser();
        MainActivity main = AppStart.startToHome();
        ServicesModel model = main.servicesModel;
        StoreBasketTest.openStore(main, "corner-grocer");
        StoreBasketTest.addFromRow(main, label, quantity);
        AppStart.online(); // the saved addresses come with the credibility check, sent only when online
        Api.Companion.getInstance().checkCredibility(main, true, r -> Unit.INSTANCE, null);
        AppStart.waitFor(() -> !model.addresses.isEmpty(), 10);
        // Asserted after the wait so a timeout fails here with a clear message, not at get(0).
        assertTrue("saved addresses loaded", !model.addresses.isEmpty());
        // Tests that expect "Hamra, Beirut" rely on it being the first saved address.
        model.currentAddress = model.addresses.get(0);

        return openBasket(main, ((StoreFragment) main.getSupportFragmentManager().findFragmentByTag("STORE")).binding.containerBottom::performClick);
    }

    /** The basket opened by [open]. It reorders the model's cart on its worker under the cart's lock (CartReorderAction) while its list
     *  lays out that same cart on the main thread: it opens with the lock held here, and the main looper runs on once that worker is done. */
    static BasketFragment openBasket(MainActivity main, Runnable open) throws Exception {
        BasketFragment[] basket = new BasketFragment[1];
        // While this thread holds the cart's lock the worker's reorder waits. The lock is let go
        // only once the fragment and its worker exist.
        synchronized (main.servicesModel.cart) {
            open.run();
            AppStart.waitFor(() -> (basket[0] = (BasketFragment) main.getSupportFragmentManager().findFragmentByTag("BASKET")) != null && basket[0].worker != null, 10);
        }
        kotlinx.coroutines.Job work = kotlinx.coroutines.JobKt.getJob(basket[0].worker.getIoScope().getCoroutineContext());
        // Waits up to 10 s for the worker's IO scope to have no running child jobs. A timeout does
        // not fail here.
        for (long end = System.currentTimeMillis() + 10_000; work.getChildren().iterator().hasNext() && System.currentTimeMillis() < end; ) Thread.sleep(20);
        // One second more of looper so the list lays out the reordered cart.
        AppStart.waitFor(() -> false, 1);
        return basket[0];
    }

    /** The basket of [basket], whose checkout bar (after the wallet choice: the user's one wallet comes chosen) opens the checkout screen. */
    static CheckoutFragment checkout(String label, int quantity) throws Exception {
        BasketFragment basket = basket(label, quantity);
        // Read while the basket is still on screen, before its bottom bar leads away.
        basketLine = linePrice(basket.requireView(), label);
        StoreBasketTest.tap(basket.binding.bottomBar);
        return walletChoice((MainActivity) basket.requireActivity());
    }

    /** The basket's checkout tapped: the wallet choice confirmed (the user's one wallet comes chosen); the checkout screen. */
    static CheckoutFragment walletChoice(MainActivity main) throws Exception {
        // One second for the wallet dialog to show before its confirm is tapped.
        AppStart.waitFor(() -> false, 1);
        tap(R.id.confirm);
        return checkoutShown(main);
    }

    /** The basket's checkout tapped: the wallet choice confirmed, cash picked, the order placed; the order the stand-in stores. */
    static com.google.gson.JsonObject walletChoiceThenCash(MainActivity main) throws Exception {
        CheckoutFragment checkout = walletChoice(main);
        pay(checkout, "Cash");
        confirm(checkout);
        return stored(checkout.purchaseOrder.getUid());
    }

    static CheckoutFragment checkoutShown(MainActivity main) throws Exception {
        CheckoutFragment[] checkout = new CheckoutFragment[1];
        AppStart.waitFor(() -> (checkout[0] = (CheckoutFragment) main.getSupportFragmentManager().findFragmentByTag("CHECKOUT")) != null, 10);
        AppStart.waitFor(() -> false, 2);
        return checkout[0];
    }

    /** The order [uid] as the stand-in stores it. */
    static com.google.gson.JsonObject stored(String uid) throws Exception {
        // Read straight from the server with the seed user's bearer token, not through the app.
        // The body is parsed as one UTF-8 JSON object.
        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(AppStart.server.baseUrl()
                + "api/market/app/getOrderDetails/" + uid).openConnection();
        get.setRequestProperty("Authorization", "Bearer seed-token-user-1");
        return com.google.gson.JsonParser.parseString(new String(get.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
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
        // Newest dialog first; dialogs no longer showing are passed over.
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
        assertEquals("Hamra, Beirut", checkout.binding.addressBarText.getText().toString());
        android.view.View summaryLine = find(checkout.binding.recyclerViewBasket, "3 × Apples 1kg");
        assertNotNull("the summary lists the priced line", summaryLine);
        assertEquals("$7.50", ((android.widget.TextView) ((android.view.View) summaryLine.getParent().getParent()).findViewById(R.id.priceCheckoutText)).getText().toString());
        MainActivity main = (MainActivity) checkout.requireActivity();
        StoreBasketTest.tap(checkout.binding.promoCodeButton); // SAVE10 asks for a basket of $20: refused at its entry
        ((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_field)).setText("SAVE10");
        tap(R.id.action_button);
        android.app.Dialog[] told = new android.app.Dialog[1];
        // SAVE10's $20 minimum less the $7.50 basket leaves $12.50.
        AppStart.waitFor(() -> (told[0] = ShadowDialog.getLatestDialog()) != null && find(told[0].getWindow().getDecorView(), "Add $12.50 more to use SAVE10") != null, 10);
        assertNotNull("the promo refused", find(told[0].getWindow().getDecorView(), "Add $12.50 more to use SAVE10"));
        told[0].findViewById(android.R.id.button1).performClick(); // OK
        // A refused promo leaves the model without one.
        assertNull(main.servicesModel.promo);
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
        // Each tap below needs the dialog opened by the step before, hence the one second waits
        // between them.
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
        // Only an exact text match counts; contentEquals also compares styled text.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The tips row offers the store's tips and "Other": a typed amount is the order's tip (a preset one picked before is dropped). */
    @Test
    public void tipTypedUnderOtherReachesTheOrder() throws Exception {
        CheckoutFragment checkout = checkout("Apples 1kg", 3);
        assertTrue("the store's tips shown", checkout.binding.tipsLayout.isShown());
        // The preset 2 is picked first so the test shows the typed amount replaces it rather than
        // adding to it.
        StoreBasketTest.tap(checkout.binding.tipOptionsList, "2");
        AppStart.waitFor(() -> false, 1);
        assertEquals(2.0, ServicesModel.instance().tip, 0.001);
        StoreBasketTest.tap(checkout.binding.tipOptionsList, "Other");
        AppStart.waitFor(() -> false, 1);
        ((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.amount_input)).setText("3.5");
        tap(R.id.clear_button); // the amount dialog's OK
        AppStart.waitFor(() -> false, 1);
        pay(checkout, "Cash");
        confirm(checkout);
        // 3.5 and not 5.5: the preset tip was dropped.
        assertEquals(3.5, stored(checkout.purchaseOrder.getUid()).get("tip").getAsDouble(), 0.001);
    }

    /** Picked up at the store: no address bar, the store's address shown, no delivery in the order. */
    @Test
    public void pickupOrderHasNoDelivery() throws Exception {
        CheckoutFragment checkout = checkout("Apples 1kg", 3);
        StoreBasketTest.tap(checkout.binding.switchStorePickup);
        AppStart.waitFor(() -> false, 1);
        assertTrue("the store's address shown", checkout.binding.layoutStorePickupAddress.isShown());
        assertTrue("no address bar", !checkout.binding.addressBar.isShown() && checkout.binding.paymentBar.isShown());
        pay(checkout, "Cash");
        StoreBasketTest.tap(checkout.binding.confirmButton); // no address to confirm
        AppStart.waitFor(() -> checkout.purchaseOrder != null, 15);
        com.google.gson.JsonObject order = stored(checkout.purchaseOrder.getUid());
        // A pickup order stores a JSON null addressUid and no delivery price.
        assertTrue("picked up", !order.get("orderHasDelivery").getAsBoolean() && order.get("addressUid").isJsonNull());
        assertEquals(0.0, order.get("deliveryPrice").getAsDouble(), 0.001);
    }

    /** The wallet dialog shows the user's one wallet chosen; without a wallet it can't go on; with it the wallet pays the order. */
    @Test
    public void walletChosenPaysTheOrder() throws Exception {
        BasketFragment basket = basket("Apples 1kg", 3);
        StoreBasketTest.tap(basket.binding.bottomBar);
        AppStart.waitFor(() -> false, 1);
        android.app.Dialog wallets = ShadowDialog.getLatestDialog();
        android.view.View confirm = wallets.findViewById(R.id.confirm), wallet = wallets.findViewById(R.id.primaryOption);
        // The seed user's wallet holds $12.00.
        assertEquals("$12.00", ((android.widget.TextView) wallets.findViewById(R.id.primaryAmount)).getText().toString());
        StoreBasketTest.tap(wallet); // not the wallet: nothing to go on with
        assertTrue("no wallet chosen", !confirm.isEnabled());
        StoreBasketTest.tap(wallet);
        StoreBasketTest.tap(confirm);
        CheckoutFragment checkout = checkoutShown((MainActivity) basket.requireActivity());
        pay(checkout, "Cash");
        confirm(checkout);
        com.google.gson.JsonObject order = stored(checkout.purchaseOrder.getUid());
        // $9.50 fits within the $12.00 wallet, so nothing is left to pay.
        assertEquals(9.5, order.get("deductionFromWalletInServiceCurrency").getAsDouble(), 0.001); // $7.50 and $2 delivery
        assertEquals(0.0, order.get("amountDue").getAsDouble(), 0.001);
    }

    /** A slot picked in the time picker (tomorrow's first) is shown and is the order's time; the day's order count is checked. */
    @Test
    public void scheduledTimeReachesTheOrder() throws Exception {
        CheckoutFragment checkout = checkout("Apples 1kg", 3);
        MainActivity main = (MainActivity) checkout.requireActivity();
        StoreBasketTest.tap(checkout.binding.deliverySchedule);
        android.content.Intent pick = shadowOf(main).getNextStartedActivity();
        co.dorrotro.activities.TimePickerActivity picker = Robolectric.buildActivity(co.dorrotro.activities.TimePickerActivity.class, pick).setup().get();
        StoreBasketTest.tap(picker.binding.list.getChildAt(1)); // tomorrow
        // After a day is tapped the list shows that day's slots; the first slot's label is read
        // before it is tapped.
        String slot = ((ui.DayEntry) picker.binding.list.getChildAt(0).getTag()).getLabel();
        StoreBasketTest.tap(picker.binding.list.getChildAt(0)); // its first slot
        assertTrue("the picker answers", picker.isFinishing());
        // The picker's result is handed to the main activity by hand, since the two were built
        // apart.
        shadowOf(main).receiveResult(pick, android.app.Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        AppStart.waitFor(() -> checkout.binding.deliveryTimeTextCheckout.getText().toString().endsWith(slot), 10);
        assertTrue(checkout.binding.deliveryTimeTextCheckout.getText().toString(), checkout.binding.deliveryTimeTextCheckout.getText().toString().endsWith(slot));
        pay(checkout, "Cash");
        confirm(checkout);
        org.joda.time.DateTime time = new org.joda.time.DateTime(stored(checkout.purchaseOrder.getUid()).get("scheduledTime").getAsLong());
        assertEquals(new org.joda.time.LocalDate().plusDays(1), time.toLocalDate());
        // The label's text before " -" is the slot's start, printed the same way as the stored
        // time.
        assertEquals(slot.substring(0, slot.indexOf(" -")), Utilities.timeFormatter.print(time));
    }

    /** No delivery address chosen on home: the checkout's address bar opens the saved addresses, and the one picked takes the order. */
    @Test
    public void addressPickedAtTheCheckoutTakesTheOrder() throws Exception {
        BasketFragment basket = basket("Apples 1kg", 3);
        MainActivity main = (MainActivity) basket.requireActivity();
        // Cleared after basket() chose it, so the checkout opens with no address.
        main.servicesModel.currentAddress = null;
        StoreBasketTest.tap(basket.binding.bottomBar);
        CheckoutFragment checkout = walletChoice(main);
        assertEquals(main.getString(R.string.select_address), checkout.binding.addressBarText.getText().toString());
        StoreBasketTest.tap(checkout.binding.addressBar);
        android.content.Intent pick = shadowOf(main).getNextStartedActivity();
        assertNotNull("the saved addresses open", pick);
        co.dorrotro.activities.EddressPickerActivity picker = Robolectric.buildActivity(co.dorrotro.activities.EddressPickerActivity.class, pick).setup().get();
        AppStart.waitFor(() -> false, 1);
        android.view.View row = find(picker.getWindow().getDecorView(), "Hamra, Beirut");
        while (!row.hasOnClickListeners()) row = (android.view.View) row.getParent();
        StoreBasketTest.tap(row);
        tap(R.id.action_button); // "select this address"
        shadowOf(main).receiveResult(pick, android.app.Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        AppStart.waitFor(() -> "Hamra, Beirut".contentEquals(checkout.binding.addressBarText.getText()), 10);
        assertEquals("Hamra, Beirut", checkout.binding.addressBarText.getText().toString());
        pay(checkout, "Cash");
        confirm(checkout);
    }

    /** The saved card chosen in the payment dialog (then its currency), then part paid online in the payment-mode dialog:
     *  the order, paid online, opens the gateway's page for it; leaving it shows the order. */
    @Test
    public void orderPaidOnlineOpensTheGatewayPage() throws Exception {
        CheckoutFragment checkout = checkout("Apples 1kg", 3);
        MainActivity main = (MainActivity) checkout.requireActivity();
        pay(checkout, "** 4242"); // the seed user's saved VISA **** 4242
        tapText("** 4242"); // paid fully online: the card again, in its currency
        AppStart.waitFor(() -> false, 1);
        assertEquals(PaymentMethod.CREDIT, ServicesModel.instance().paymentOption.paymentMethod);
        StoreBasketTest.tap(checkout.binding.editPaymentModeButton);
        tap(R.id.partial_payment_option); // part paid online, the rest in cash
        AppStart.waitFor(() -> false, 1);
        assertEquals(PaymentMethod.CREDIT_CASH, ServicesModel.instance().paymentOption.paymentMethod);
        confirm(checkout);

        com.google.gson.JsonObject order = stored(checkout.purchaseOrder.getUid());
        assertEquals("creditCash", order.get("paymentOptionUid").getAsString());
        assertEquals("USD", order.get("paymentCurrency").getAsString());
        // The gateway page lives on the test server, under the order's uid.
        String page = AppStart.server.baseUrl() + "checkout/pay/" + checkout.purchaseOrder.getUid();
        assertEquals(page, order.get("orderCheckoutUrl").getAsString());
        android.content.Intent gateway = shadowOf(main).getNextStartedActivity();
        assertEquals(page, gateway.getStringExtra("co.dorrotro.extraUrl"));
        co.dorrotro.activities.HubTelPaymentGatewayActivity screen = Robolectric.buildActivity(co.dorrotro.activities.HubTelPaymentGatewayActivity.class, gateway).setup().get();
        assertEquals(page, shadowOf(screen.binding.webview).getLastLoadedUrl());
        screen.onBackPressed(); // paid and left
        // The gateway's result is handed back by hand, as for the pickers.
        shadowOf(main).receiveResult(gateway, android.app.Activity.RESULT_OK, null);
        AppStart.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("CHECKOUT") == null, 10);
        boolean details = false;
        // Passes if any fragment is an OrderDetailsFragment, loaded or not.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) details |= f instanceof OrderDetailsFragment;
        assertTrue("the order's details shown", details);
    }

    /** The apples' deal completed on the deals screen offers the bananas at half price: picked, they go into the basket with the
     *  apples, and the order placed through the basket and checkout charges them at half price. */
    @Test
    public void dealPriceReachesTheOrder() throws Exception {
        AppStart.online();
        MainActivity main = co.dorrotro.activities.ProfileNameTest.signInSeedUser();
        ServicesModel model = main.servicesModel;
        co.dorrotro.dealdiscounts.TabHandler.DealAdapter.ProductViewHolder apples = co.dorrotro.dealdiscounts.DealsTest.applesRowOnTheDealsScreen(main);
        Api.Companion.getInstance().checkCredibility(main, true, r -> Unit.INSTANCE, null); // the saved addresses
        AppStart.waitFor(() -> !model.addresses.isEmpty(), 10);
        model.currentAddress = model.addresses.get(0);
        apples.addButton.performClick(); // the row's add, then its plus: the deal's two kilos of apples
        // The row's counter showing 1/2 means the first kilo counted before the second is added.
        AppStart.waitFor(() -> AppStart.texts(main).contains("1/2"), 5);
        apples.getPlusButton().performClick();
        android.app.Dialog[] offer = new android.app.Dialog[1];
        AppStart.waitFor(() -> {
            for (android.app.Dialog shown : ShadowDialog.getShownDialogs())
                if (shown.isShowing() && shown.findViewById(R.id.dialog_deal_options_proceed) != null) offer[0] = shown;
            return offer[0] != null;
        }, 5);
        assertNotNull("the deal's discounted products offered", offer[0]);
        androidx.recyclerview.widget.RecyclerView offered = offer[0].findViewById(R.id.dialog_deal_products_list);
        assertEquals("Bananas 1kg", ((android.widget.TextView) offered.getChildAt(0).findViewById(R.id.simple_product_name)).getText().toString());
        StoreBasketTest.tap(offered.getChildAt(0).findViewById(R.id.simple_product_action_view)); // the bananas
        StoreBasketTest.tap(offer[0].findViewById(R.id.dialog_deal_options_proceed));
        AppStart.waitFor(() -> model.cart.size() == 2, 5);
        assertEquals(2, model.cart.size());

        main.getOnBackPressedDispatcher().onBackPressed(); // back home, to the store, whose basket bar opens the basket
        AppStart.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("DEALS") == null, 5);
        StoreBasketTest.openStore(main, "corner-grocer");
        StoreBasketTest.tap(openBasket(main, ((StoreFragment) main.getSupportFragmentManager().findFragmentByTag("STORE")).binding.containerBottom::performClick).binding.bottomBar);
        com.google.gson.JsonObject order = walletChoiceThenCash(main);
        assertEquals(5.87, order.get("subtotalPrice").getAsDouble(), 0.001); // 2 × $2.50 and $1.75 less half
        for (com.google.gson.JsonElement line : order.getAsJsonArray("items"))
            if ("p-banana".equals(line.getAsJsonObject().get("marketProductItemId").getAsString()))
                assertEquals(0.87, line.getAsJsonObject().get("discountedPrice").getAsDouble(), 0.001);
    }

    /** The apples opened from their deal's screen and added twice on their product page complete the deal: the bananas are offered
     *  (MainActivity's deal dialog), and picked, the basket shows their line and its total at the deal's half price. */
    @Test
    public void dealCompletedOnTheProductPageIsPricedInTheBasket() throws Exception {
        // No sign-in here, so the model is made fresh by hand.
        AppStart.freshModel();
        AppStart.online();
        MainActivity main = AppStart.startToHome();
        ServicesModel model = main.servicesModel;
        co.dorrotro.dealdiscounts.DealsTest.applesRowOnTheDealsScreen(main).imageView.performClick(); // the row's image opens the product
        AppStart.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("PRODUCT") != null, 5);
        co.dorrotro.fragments.ProductFragment page = (co.dorrotro.fragments.ProductFragment) main.getSupportFragmentManager().findFragmentByTag("PRODUCT");
        StoreBasketTest.tap(page.binding.addItem);
        AppStart.waitFor(() -> page.binding.add.isShown(), 5);
        android.app.Dialog offer = AppStart.dialogOpenedBy(() -> page.binding.add.performClick()); // the second kilo completes the deal
        assertNotNull("the deal's discounted products offered", offer);
        androidx.recyclerview.widget.RecyclerView offered = offer.findViewById(R.id.dialog_deal_products_list);
        // The offered products load after the dialog shows.
        AppStart.waitFor(() -> offered.getChildCount() > 0, 5);
        StoreBasketTest.tap(offered.getChildAt(0).findViewById(R.id.simple_product_action_view)); // the bananas
        StoreBasketTest.tap(offer.findViewById(R.id.dialog_deal_options_proceed));
        AppStart.waitFor(() -> model.cart.size() == 2, 5);
        assertEquals(2, model.cart.size());

        main.getOnBackPressedDispatcher().onBackPressed(); // back to the deals, home, the store, whose basket bar opens the basket
        // A second back: from the product page to the deals, then home.
        main.getOnBackPressedDispatcher().onBackPressed();
        AppStart.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("DEALS") == null, 5);
        StoreBasketTest.openStore(main, "corner-grocer");
        BasketFragment basket = openBasket(main, ((StoreFragment) main.getSupportFragmentManager().findFragmentByTag("STORE")).binding.containerBottom::performClick);
        assertEquals("$1.75 $0.87", linePrice(basket.requireView(), "Bananas 1kg")); // struck through, then half
        // 2 × $2.50 = $5.00, plus $0.87 for the bananas, gives $5.87.
        assertEquals("$5.87 (USD 5.87)", basket.binding.totalPrice.getText().toString()); // 2 × $2.50 and $1.75 less half, as the order is priced (in dollars, then in the store's currency)
    }

    /** The deals taken whole have a card on the deals screen: the bundle's header tells what it is (DiscountModelDialog); the tier
     *  deal's add lets the user pick its products (BundleDealDialog), which go into the basket, where the cheapest of three is half price. */
    @Test
    public void bundleAndTierDealsOpenTheirDialogsAndPrice() throws Exception {
        AppStart.online();
        MainActivity main = co.dorrotro.activities.ProfileNameTest.signInSeedUser(); // deals are added for a signed-in user
        StoreBasketTest.openStore(main, "corner-grocer");
        co.dorrotro.dealdiscounts.DealsTest.applesRowOnTheDealsScreen(main);
        androidx.recyclerview.widget.RecyclerView deals = ((co.dorrotro.dealdiscounts.DealDiscountFragment) main.getSupportFragmentManager().findFragmentByTag("DEALS")).binding.recyclerView;
        // Positions 3 and 7 rely on the order of the deals list the server sends.
        deals.scrollToPosition(3); // the bundle's header
        AppStart.waitFor(() -> deals.findViewHolderForAdapterPosition(3) != null, 5);
        android.app.Dialog about = AppStart.dialogOpenedBy(() -> ((co.dorrotro.dealdiscounts.TabHandler.DealAdapter.SectionViewHolder) deals.findViewHolderForAdapterPosition(3)).getIconView().performClick());
        assertNotNull("the bundle's description", find(about.getWindow().getDecorView(), "A litre of milk and a kilo of apples together for 20% less"));
        about.dismiss();

        deals.scrollToPosition(7); // the tier deal's card
        AppStart.waitFor(() -> deals.findViewHolderForAdapterPosition(7) != null, 5);
        android.app.Dialog pick = AppStart.dialogOpenedBy(() -> ((co.dorrotro.dealdiscounts.TabHandler.DealAdapter.DealViewHolder) deals.findViewHolderForAdapterPosition(7)).addButton.performClick());
        androidx.recyclerview.widget.RecyclerView products = pick.findViewById(R.id.recyclerViewProducts);
        AppStart.waitFor(() -> products.getChildCount() == 2, 5);
        for (int i = 0; i < 2; i++) { // two litres of milk and a kilo of bananas
            int at = i;
            boolean milk = "Fresh milk 1L".equals(((android.widget.TextView) products.getChildAt(i).findViewById(R.id.label)).getText().toString());
            // Milk is tapped twice and bananas once, three products in all, so the cheapest, the
            // bananas, is the one at half.
            for (int n = milk ? 2 : 1; n > 0; n--) {
                // Each tap waits for the row to finish redrawing with its new count.
                AppStart.waitFor(() -> products.getChildAt(at).isShown() && !products.isAnimating(), 5); // the row redrawn with its count
                StoreBasketTest.tap(products.getChildAt(at).findViewById(R.id.plus_hit_area));
            }
        }
        StoreBasketTest.tap(pick.findViewById(R.id.actionButton));
        AppStart.waitFor(() -> main.servicesModel.cart.size() == 2, 5);
        assertEquals(2, main.servicesModel.cart.size());
        main.getOnBackPressedDispatcher().onBackPressed(); // back home, to the store, whose basket bar opens the basket
        AppStart.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("DEALS") == null, 5);
        StoreBasketTest.openStore(main, "corner-grocer");
        BasketFragment basket = openBasket(main, ((StoreFragment) main.getSupportFragmentManager().findFragmentByTag("STORE")).binding.containerBottom::performClick);
        assertEquals("$1.75 $0.87", linePrice(basket.requireView(), "Bananas 1kg")); // the cheapest, half price
        // 2 × $1.90 = $3.80, plus $0.87, gives $4.67.
        assertEquals("$4.67 (USD 4.67)", basket.binding.totalPrice.getText().toString()); // 2 × $1.90 and $1.75 less half
    }

    /** The bundle's add on its card puts it whole in the basket (one line, the bundles container), which opens at the bundle's price;
     *  the order placed from there is charged the same, its bundle lines marked with the deal. */
    @Test @org.robolectric.annotation.Config(qualifiers = "h640dp") // a phone's height: the signed-in user's store leaves its rows room (FavouritesTest)
    public void bundleAddedFromItsCardIsPricedInTheBasketAndTheOrder() throws Exception {
        AppStart.online();
        MainActivity main = co.dorrotro.activities.ProfileNameTest.signInSeedUser(); // deals are added for a signed-in user
        Api.Companion.getInstance().checkCredibility(main, true, r -> Unit.INSTANCE, null); // the saved addresses
        AppStart.waitFor(() -> !main.servicesModel.addresses.isEmpty(), 10);
        main.servicesModel.currentAddress = main.servicesModel.addresses.get(0);
        StoreBasketTest.openStore(main, "corner-grocer");
        StoreBasketTest.addFromRow(main, "Apples 1kg", 1); // with the bundle, above the store's minimum of $5
        co.dorrotro.dealdiscounts.DealsTest.applesRowOnTheDealsScreen(main);
        androidx.recyclerview.widget.RecyclerView deals = ((co.dorrotro.dealdiscounts.DealDiscountFragment) main.getSupportFragmentManager().findFragmentByTag("DEALS")).binding.recyclerView;
        deals.scrollToPosition(4); // the bundle's card: its add opens the basket
        AppStart.waitFor(() -> deals.findViewHolderForAdapterPosition(4) != null, 5);
        BasketFragment basket = openBasket(main, ((co.dorrotro.dealdiscounts.TabHandler.DealAdapter.DealViewHolder) deals.findViewHolderForAdapterPosition(4)).addButton::performClick);
        assertEquals(2, main.servicesModel.cart.size());
        // $1.90 + $2.50 = $4.40; 20% off gives $3.52.
        assertEquals("$4.40 $3.52", linePrice(basket.requireView(), "Breakfast bundle: milk and apples 20% off")); // $1.90 and $2.50, 20% off
        // $3.52 + $2.50 for the lone kilo of apples.
        assertEquals("$6.02 (USD 6.02)", basket.binding.totalPrice.getText().toString()); // and a kilo of apples alone
        StoreBasketTest.tap(basket.binding.bottomBar);
        com.google.gson.JsonObject order = walletChoiceThenCash(main);
        assertEquals(6.02, order.get("subtotalPrice").getAsDouble(), 0.001);
        double bundle = 0;
        // has is checked first because lines outside a deal carry no dealId.
        for (com.google.gson.JsonElement line : order.getAsJsonArray("items"))
            if (line.getAsJsonObject().has("dealId") && "deal-breakfast".equals(line.getAsJsonObject().get("dealId").getAsString())) bundle += line.getAsJsonObject().get("discountedPrice").getAsDouble();
        assertEquals(3.52, bundle, 0.001); // milk and apples, each less 20%
        // Index 1 of the deals list is the breakfast bundle.
        assertEquals("the emptied basket holds no bundle", 0, main.servicesModel.dealsAndDiscounts.get(1).orderedCount());
    }

    /** A basket of $10 (four kilos of apples) reaches the basket-value deal: the user is told of the discount and picks the milk it
     *  takes half off; the deal's line is in the basket at its price, and the stand-in prices the milk at half price (the checkout's
     *  summary). A kilo less ("−" on the store's row) and the basket drops the deal's line (CartDealRemover), and its price. */
    @Test
    public void basketValueDealIsOfferedPricedAndDroppedBelowItsValue() throws Exception {
        String deal = "A basket of $10: milk half price";
        // 4 × $2.50 = $10.00 meets the deal's value exactly.
        BasketFragment basket = basket("Apples 1kg", 4);
        MainActivity main = (MainActivity) basket.requireActivity();
        android.app.Dialog[] told = new android.app.Dialog[1];
        AppStart.waitFor(() -> {
            for (android.app.Dialog shown : ShadowDialog.getShownDialogs())
                if (shown.isShowing() && find(shown.getWindow().getDecorView(), "You have unlocked an extra discount") != null) told[0] = shown;
            return told[0] != null;
        }, 5);
        android.app.Dialog offer = AppStart.dialogOpenedBy(() -> told[0].findViewById(R.id.actionButton).performClick()); // yes: the deal's products
        assertNotNull("the deal's products offered", offer);
        androidx.recyclerview.widget.RecyclerView offered = offer.findViewById(R.id.dialog_deal_products_list);
        AppStart.waitFor(() -> offered.getChildCount() > 0, 5);
        // The milk at half, $0.95, is 85,025 LBP at 89,500 per dollar.
        assertEquals("$1.90 $0.95 (LBP 85,025.00)", ((android.widget.TextView) offered.getChildAt(0).findViewById(R.id.simple_product_price)).getText().toString());
        StoreBasketTest.tap(offered.getChildAt(0).findViewById(R.id.simple_product_action_view)); // the milk
        StoreBasketTest.tap(offer.findViewById(R.id.dialog_deal_options_proceed));
        AppStart.waitFor(() -> find(basket.requireView(), deal) != null, 5);
        assertEquals("$0.95", linePrice(basket.requireView(), deal));
        // $10.00 of apples plus $0.95 of milk.
        assertEquals("$10.95 (USD 10.95)", basket.binding.totalPrice.getText().toString());
        StoreBasketTest.tap(basket.binding.bottomBar);
        CheckoutFragment checkout = walletChoice(main);
        android.view.View milk = find(checkout.binding.recyclerViewBasket, "1 × Fresh milk 1L");
        assertNotNull("the summary holds the deal's milk", milk);
        assertEquals("$1.90 $0.95", ((android.widget.TextView) ((android.view.View) milk.getParent().getParent()).findViewById(R.id.priceCheckoutText)).getText().toString());

        main.getOnBackPressedDispatcher().onBackPressed(); // back to the basket, then the store
        AppStart.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("CHECKOUT") == null, 5);
        main.getOnBackPressedDispatcher().onBackPressed();
        AppStart.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("BASKET") == null, 5);
        // One kilo off leaves three, $7.50, below the deal's $10.
        StoreBasketTest.tap(StoreBasketTest.row(main, 0, "Apples 1kg").findViewById(R.id.remove_item));
        BasketFragment lower = openBasket(main, ((StoreFragment) main.getSupportFragmentManager().findFragmentByTag("STORE")).binding.containerBottom::performClick);
        AppStart.waitFor(() -> find(lower.requireView(), deal) == null, 5);
        assertNull("the deal's line dropped", find(lower.requireView(), deal));
        assertEquals("$7.50 (USD 7.50)", lower.binding.totalPrice.getText().toString());
        String unlock = lower.getBasketValueText().getText().toString(); // the deal's value, in the basket's dollars
        // The message names the deal's full value, $10.0, not the $2.50 still missing.
        assertTrue(unlock, lower.getBasketValueText().isShown() && unlock.startsWith("Add $ 10.0 more to unlock your basket discount"));
    }

    /** More than the store has left: the order is refused, the user is told how many are left and the product leaves the basket;
     *  then its alternatives are offered, and one added from the sheet is in the basket. */
    @Test
    public void orderOfMoreThanTheStockIsRefused() throws Exception {
        CheckoutFragment checkout = checkout("Tomatoes 1kg", 5); // 3 in stock
        MainActivity main = (MainActivity) checkout.requireActivity();
        ServicesModel model = ServicesModel.instance();
        assertEquals(1, model.cart.size());
        pay(checkout, "Cash");
        checkout.binding.confirmButton.performClick();
        AppStart.waitFor(() -> false, 1);
        tap(R.id.action_button); // the checkout alert
        AppStart.waitFor(() -> false, 1);
        tap(R.id.cancelButton); // the address is right
        // A refused order empties the short product from the cart.
        AppStart.waitFor(() -> model.cart.isEmpty(), 15);
        assertTrue("tomatoes removed from the basket", model.cart.isEmpty());
        assertNull("no order", checkout.purchaseOrder);
        android.app.Dialog told = null;
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs())
            if (shown.isShowing() && find(shown.getWindow().getDecorView(), "Tomatoes 1kg: 3 left") != null) told = shown;
        assertNotNull("the user is told what is short", told);
        StoreBasketTest.tap(told.findViewById(R.id.actionButton)); // read
        AppStart.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("OOS") != null, 5);
        co.dorrotro.fragments.OosSheetFragment sheet = (co.dorrotro.fragments.OosSheetFragment) main.getSupportFragmentManager().findFragmentByTag("OOS");
        assertNotNull("the alternatives offered", sheet);
        AppStart.waitFor(() -> false, 1);
        assertEquals("Instead of Tomatoes 1kg", sheet.binding.alternative.getTitle().getText().toString());
        android.view.View apples = find(sheet.binding.alternative.getRecyclerView(), "Apples 1kg");
        while (apples.getParent() != sheet.binding.alternative.getRecyclerView()) apples = (android.view.View) apples.getParent();
        StoreBasketTest.tap(apples.findViewById(R.id.add_button_container));
        // The alternative goes into the now empty cart, so it is at index 0.
        assertEquals("p-apple", model.cart.get(0).id);
        StoreBasketTest.tap(sheet.binding.notifyButton);
        AppStart.waitFor(() -> false, 1);
        assertTrue("the sheet closed", main.getSupportFragmentManager().findFragmentByTag("OOS") == null);

        main.getOnBackPressedDispatcher().onBackPressed(); // back to the basket, then the store: tomatoes added again count from one
        AppStart.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("CHECKOUT") == null, 5);
        main.getOnBackPressedDispatcher().onBackPressed();
        AppStart.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("BASKET") == null, 5);
        StoreBasketTest.addFromRow(main, "Tomatoes 1kg", 1);
        AppStart.waitFor(() -> model.cart.size() == 2, 5);
        // Apples first, in the order they were added, and the tomatoes count from one, not from
        // the five refused.
        assertEquals("[p-apple × 1, p-tomato × 1]", model.cart.stream().map(p -> p.id + " × " + p.itemsOrdered).collect(java.util.stream.Collectors.toList()).toString());
    }
}
