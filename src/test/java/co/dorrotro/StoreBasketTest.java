package co.dorrotro;

import static co.dorrotro.AppStart.startToHome;
import static co.dorrotro.AppStart.texts;
import static co.dorrotro.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import co.dorrotro.fragments.BasketFragment;
import co.dorrotro.fragments.PageObjectFragment;
import co.dorrotro.fragments.StoreFragment;
import co.dorrotro.fragments.ProductFragment;
import co.dorrotro.pojos.services.MenuCategoryObject;
import co.dorrotro.pojos.services.MenuItemObject;
import co.dorrotro.ui.model.ServicesModel;
import co.dorrotro.ui.model.ViewRouter;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A store opened from home shows the stand-in's catalogue; its products go into the basket at their price. */
@RunWith(RobolectricTestRunner.class)
public class StoreBasketTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        AppStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppStart.stopBackend();
    }

    /** A new model, and a new Api singleton holding it (Api keeps the model it was made with): earlier tests' screens keep theirs. */
    @Before
    public void setUp() throws Exception {
        // Runs before each test, so counts and baskets never carry over from an earlier test.
        AppStart.freshModel();
    }

    /** Taps the store [slug] (by its name) on home and waits for its screen. */
    static void openStore(MainActivity main, String slug) throws Exception {
        // The store is found by its shown label, looked up by slug. An unknown slug fails with a
        // NullPointerException here.
        tap(main.getWindow().getDecorView(), main.servicesModel.servicesMap.get(slug).label);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("STORE") != null
                && !main.servicesModel.finalGridPagerList.isEmpty(), 15);
        // A one-second pause after the store's categories arrive, while its pages bind.
        waitFor(() -> false, 1);
    }

    /** The row showing [label] on the store's page at [index]. */
    static android.view.View row(MainActivity main, int index, String label) {
        StoreFragment store = (StoreFragment) main.getSupportFragmentManager().findFragmentByTag("STORE");
        // With no page at [index], the list is null, both loops are skipped, and the
        // AssertionError follows.
        androidx.recyclerview.widget.RecyclerView list = page(store, index) == null ? null : page(store, index).binding.recyclerGridView;
        // Scrolls to each matching position in turn, so the last match is the one brought into
        // view.
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) // the user scrolls to it
            if (label.equals(page(store, index).adapter.getItemAt(i).getItemLabel())) list.scrollToPosition(i);
        // Lets the list lay out after the scroll, because only laid-out children are searched
        // below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            android.widget.TextView shown = list.getChildAt(i).findViewById(R.id.label);
            if (shown != null && label.contentEquals(shown.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + label + " on page " + index);
    }

    static PageObjectFragment page(StoreFragment store, int index) {
        for (androidx.fragment.app.Fragment page : store.getChildFragmentManager().getFragments())
            if (((PageObjectFragment) page).position == index) return (PageObjectFragment) page;
        return null;
    }

    /** Taps [view] (which the user must see), then lets the screens update. */
    static void tap(android.view.View view) throws InterruptedException {
        // A hidden view fails here, since a user could not tap it.
        assertTrue(view + " shown", view.isShown());
        view.performClick();
        waitFor(() -> false, 0);
    }

    /** Puts [quantity] of the product [label] of the store's first page into the basket by its row's add and "+". */
    static void addFromRow(MainActivity main, String label, int quantity) throws InterruptedException {
        tap(row(main, 0, label).findViewById(R.id.add_button_container));
        // The add button puts in one, and each "+" one more. For example, a quantity of 3 is one
        // add and two "+". A quantity of 1 or less is only the add.
        for (int i = 1; i < quantity; i++) tap(row(main, 0, label).findViewById(R.id.increment_item));
    }

    /** A row's add, "+" and "−" set the product's quantity in the basket, which the navigation bar's badge counts; a tap on the row opens its product. */
    @Test
    public void storeRowsChangeTheBasketAndOpenTheProduct() throws Exception {
        AppStart.online(); // the product page's add buttons wait for the inventory
        MainActivity main = startToHome();
        openStore(main, "corner-grocer");
        ServicesModel model = main.servicesModel;
        addFromRow(main, "Apples 1kg", 3);
        // "−" takes the apples from 3 down to 2.
        tap(row(main, 0, "Apples 1kg").findViewById(R.id.remove_item));
        addFromRow(main, "Bananas 1kg", 1);
        assertEquals(2, model.findMenuItemById("p-apple").itemsOrdered);
        assertEquals(2, model.cart.size());
        assertEquals("2", ((android.widget.TextView) row(main, 0, "Apples 1kg").findViewById(R.id.count)).getText().toString());
        // The badge counts items, not lines: 2 apples + 1 banana = 3.
        assertEquals("3", ((android.widget.TextView) main.findViewById(R.id.navigation_cart_badge)).getText().toString());

        tap(row(main, 0, "Bananas 1kg"));
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("PRODUCT") != null, 5);
        assertEquals("p-banana", model.activeProduct.id);
        ProductFragment product = (ProductFragment) main.getSupportFragmentManager().findFragmentByTag("PRODUCT");
        waitFor(() -> product.binding.add.isShown(), 5);
        tap(product.binding.add); // "+" on the product page: a second kilo
        main.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("PRODUCT") == null, 5);
        // The row reflects the product page's change: 1 kilo plus the "+" makes 2.
        assertEquals("the row shows the basket", "2", ((android.widget.TextView) row(main, 0, "Bananas 1kg").findViewById(R.id.count)).getText().toString());
    }


    /** Taps the shown row (the nearest clickable view) that shows [text] under [root]. */
    static void tap(android.view.View root, String text) {
        // The layout has to happen before find(), which skips views that are not shown.
        shadowOf(android.os.Looper.getMainLooper()).idle(); // a list changed by the last tap is laid out again before the next, as on a device
        android.view.View view = find(root, text);
        while (view != null && !view.hasOnClickListeners()) view = view.getParent() instanceof android.view.View ? (android.view.View) view.getParent() : null;
        if (view == null) { StringBuilder shown = new StringBuilder(); AppStart.collect(root, shown); throw new AssertionError("nothing shown reads " + text + ": " + shown); }
        view.performClick();
    }

    static android.view.View find(android.view.View view, String text) {
        // Hidden subtrees are skipped. The match ignores case, and the first one found depth-first
        // wins.
        if (!view.isShown()) return null;
        if (view instanceof android.widget.TextView && text.equalsIgnoreCase(((android.widget.TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void storeShowsItsCategoriesAndProducts() throws Exception {
        MainActivity main = startToHome();
        openStore(main, "corner-grocer");
        List<String> categories = new ArrayList<>();
        for (MenuCategoryObject c : main.servicesModel.finalGridPagerList) categories.add(c.label);
        // The categories in the order the store lists them.
        assertEquals("[Fruit & Vegetables, Dairy, Gift cards]", categories.toString());
        String shown = texts(main);
        assertTrue(shown, shown.contains("Corner Grocer") && shown.contains("Dairy") && shown.contains("Fruit"));
        StoreFragment store = (StoreFragment) main.getSupportFragmentManager().findFragmentByTag("STORE");
        // The first child fragment is taken as the first page.
        PageObjectFragment first = (PageObjectFragment) store.getChildFragmentManager().getFragments().get(0);
        List<String> listed = new ArrayList<>();
        for (Object item : first.adapter.items) if (item instanceof MenuItemObject) listed.add(((MenuItemObject) item).label);
        assertTrue(listed.toString(), listed.contains("Apples 1kg") && listed.contains("Bananas 1kg"));

        tap(store.binding.slidingTabs, "Dairy"); // the second tab turns the pager to its category
        waitFor(() -> store.binding.pager.getCurrentItem() == 1, 5);
        assertEquals(1, store.binding.pager.getCurrentItem());
    }

    /** Robolectric's network lacks the internet capability the app checks before the inventory and credibility requests. */

    /** The product page's add buttons wait for the inventory, which the home screen's services load fetches. */
    @Test
    public void productAddedTwiceIsInTheBasketAtTwiceItsPrice() throws Exception {
        AppStart.online();
        MainActivity main = startToHome();
        openStore(main, "corner-grocer");
        ServicesModel model = main.servicesModel;
        MenuItemObject apples = model.findMenuItemById("p-apple");
        // Opens the product page directly instead of through its row.
        ViewRouter.Companion.getInstance().viewProduct(main, apples, null, true, false, false);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("PRODUCT") != null, 5);
        ProductFragment page = (ProductFragment) main.getSupportFragmentManager().findFragmentByTag("PRODUCT");
        // Puts one in the basket, and the "+" that appears afterwards adds the second.
        page.binding.addItem.performClick();
        waitFor(() -> page.binding.add.isShown(), 5);
        page.binding.add.performClick();
        waitFor(() -> false, 1);
        assertEquals(1, model.cart.size());
        assertEquals(2, model.cart.get(0).itemsOrdered);

        BasketFragment basket = CheckoutOrderTest.openBasket(main, () -> ViewRouter.Companion.getInstance().goToBasket(main, model.activeService, null));
        String total = basket.binding.totalPrice.getText().toString();
        // Two at $2.50 make $5.00, shown in dollars and then as USD.
        assertTrue(total, total.startsWith("$5.00 (") && total.contains("USD 5.00")); // two currencies: in dollars, then in the store's currency
        // $5.00 at 89,500 a dollar is LBP 447,500.00.
        assertTrue(texts(main), texts(main).contains("Apples 1kg") && texts(main).contains("(LBP 447,500.00)")); // the line also in the local currency, at the exchange rate
    }

    /** A promo code is checked with the stand-in: an unknown one is refused with its message, a store's own one applies there. */
    @Test
    public void promoCodeIsCheckedForTheStore() throws Exception {
        MainActivity main = startToHome();
        openStore(main, "pizza-forno");
        ServicesModel model = main.servicesModel;
        // The callback returns null because nothing is done after the promo is applied.
        ViewRouter.Companion.getInstance().applyPromo(main, "NOPE", "pizza-forno", false, () -> null);
        List<String> alerts = new ArrayList<>();
        waitFor(() -> {
            alerts.clear();
            // The messages of all shown dialogs are collected afresh on each poll, since the list
            // is cleared first.
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                android.widget.TextView m = d.findViewById(android.R.id.message);
                if (m != null) alerts.add(m.getText().toString());
            }
            return alerts.toString().contains("NOPE is not a valid promo code");
        }, 10);
        assertTrue(alerts.toString(), alerts.toString().contains("NOPE is not a valid promo code"));
        // A refused code leaves the model's promo unset.
        assertEquals(null, model.promo);

        ViewRouter.Companion.getInstance().applyPromo(main, "FIVEOFF", "pizza-forno", false, () -> null);
        waitFor(() -> model.promo != null, 10);
        // The store's own code is applied, and the model holds its promo.
        assertEquals("promo-five", model.promo.getUid());
    }
}
