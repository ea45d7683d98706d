package co.dorrotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import co.dorrotro.fragments.SearchFragment;
import co.dorrotro.pojos.services.MenuItemObject;
import co.dorrotro.ui.model.IListItem;
import co.dorrotro.ui.model.ServicesModel;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In a store, the search field finds a product by its name through Algolia (the stand-in) and lists it. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // windows marked visible, as on a device: the results list is laid out when shown
public class SearchProductsTest {
    @BeforeClass public static void startBackend() throws Exception { AppStart.startBackend(); }
    @AfterClass public static void stopBackend() { AppStart.stopBackend(); }

    @Test
    public void searchFindsProduct() throws Exception {
        MainActivity main = AppStart.startToHome();
        SearchFragment search = openSearch(main);
        // Setting the field's text is the typed query. No keyboard or submit is involved.
        search.binding.searchProducts.setText("bananas");
        AppStart.waitFor(() -> labels(search).contains("Bananas 1kg") && AppStart.texts(main).contains("Bananas 1kg"), 15); // the list lays its rows out on a later frame
        assertTrue(labels(search).toString(), labels(search).contains("Bananas 1kg"));
        assertTrue(AppStart.texts(main), AppStart.texts(main).contains("Bananas 1kg"));
    }

    /** A query of more than two letters that matches no product shows the no-results notice instead of a list; a later search lists its results again. */
    @Test
    public void searchWithoutMatchShowsNoResults() throws Exception {
        MainActivity main = AppStart.startToHome();
        SearchFragment search = openSearch(main);
        search.binding.searchProducts.setText("zucchini");
        // "zucchini" has more than two letters and matches no product, so the notice shows instead
        // of a list.
        AppStart.waitFor(() -> search.getNoResultsShown(), 15);
        assertEquals(View.VISIBLE, search.binding.noResultsLayout.getVisibility());
        assertEquals(View.GONE, search.binding.searchList.getVisibility());
        assertTrue(labels(search).toString(), labels(search).isEmpty());

        search.binding.searchProducts.setText("bananas");
        // Waits for both the result and the list being visible again, since a shown notice hides
        // the list.
        AppStart.waitFor(() -> labels(search).contains("Bananas 1kg") && search.binding.searchList.isShown(), 15);
        assertTrue(labels(search).toString(), labels(search).contains("Bananas 1kg"));
        assertEquals(View.GONE, search.binding.noResultsLayout.getVisibility());
    }

    /** A size and extras picked on a product's page (Margherita, Large at $3 more, Extra cheese at $1.50) set the page's price, and "Add to basket" adds it at that price; on the page of the product in the basket, its total too. */
    @Test
    public void sizePickedOnProductSetsItsPrice() throws Exception {
        AppStart.online(); // the page binds the product once the inventory (fetched online) is in
        MainActivity main = AppStart.startToHome();
        StoreBasketTest.openStore(main, "pizza-forno");
        co.dorrotro.fragments.ProductFragment page = openProduct(main, "Margherita");
        StoreBasketTest.tap(page.binding.customizations, "Large");
        // Large alone: $12.00. Extra cheese adds $1.50 ($13.50), Olives add $1.00 ($14.50), and
        // unticking Olives takes that dollar back off.
        assertEquals("$12.00", page.binding.priceText.getText().toString());
        StoreBasketTest.tap(page.binding.customizations, "Extra cheese");
        assertEquals("$13.50", page.binding.priceText.getText().toString());
        StoreBasketTest.tap(page.binding.customizations, "Olives");
        assertEquals("$14.50", page.binding.priceText.getText().toString());
        StoreBasketTest.tap(page.binding.customizations, "Olives"); // untick
        assertEquals("$13.50", page.binding.priceText.getText().toString());
        assertEquals("Add to basket", page.binding.addItem.getText().toString());
        Thread.sleep(500); // DebouncedClickListener drops a tap within half a second of the row's
        StoreBasketTest.tap(page.binding.addItem); // into the basket, back to the store
        // Waits until the product is in the basket and its page is gone, so the store is back.
        AppStart.waitFor(() -> main.servicesModel.cart.size() == 1 && !page.isAdded(), 5);
        String bar = ((co.dorrotro.fragments.StoreFragment) main.getSupportFragmentManager().findFragmentByTag("STORE")).binding.totalPrice.getText().toString();
        assertTrue(bar, bar.contains("13.50")); // the store's basket bar: the price with the choices
        co.dorrotro.fragments.ProductFragment again = openProduct(main, "Margherita");
        // Reopened, the page shows the basket line's total with the choices kept: $13.50.
        assertEquals("$13.50", again.binding.totalPrice.getText().toString());
        StoreBasketTest.tap(again.binding.customizations, "Medium");
        // Medium drops Large's $3.00 and keeps Extra cheese: $13.50 − $3.00 = $10.50, for both the
        // price and the total.
        assertEquals("$10.50", again.binding.priceText.getText().toString());
        assertEquals("$10.50", again.binding.totalPrice.getText().toString());
    }

    /** Taps the row [label] of the store's first page and waits for its product page's choices. */
    static co.dorrotro.fragments.ProductFragment openProduct(MainActivity main, String label) throws Exception {
        Thread.sleep(500); // the app's buttons ignore a tap within half a second of the last (DebouncedClickListener)
        StoreBasketTest.tap(StoreBasketTest.row(main, 0, label));
        co.dorrotro.fragments.ProductFragment[] page = new co.dorrotro.fragments.ProductFragment[1];
        // The fragment is assigned inside the condition. The wait ends only when the "Medium"
        // choice is on screen, meaning the choices are bound.
        AppStart.waitFor(() -> (page[0] = (co.dorrotro.fragments.ProductFragment) main.getSupportFragmentManager().findFragmentByTag("PRODUCT")) != null
                && page[0].isAdded() && page[0].getView() != null && StoreBasketTest.find(page[0].binding.customizations, "Medium") != null, 10);
        return page[0];
    }

    /** The filter dialog: a sort orders the results by price, a brand and a price range (its minimum emptied) narrow them, clearing brings all back. */
    @Test
    public void filtersNarrowAndSortOrders() throws Exception {
        MainActivity main = AppStart.startToHome();
        SearchFragment search = openSearch(main);
        search.binding.searchProducts.setText("1kg");
        // The query "1kg" matches exactly three products, and the filter button shows only once
        // there are results.
        AppStart.waitFor(() -> labels(search).size() == 3 && search.binding.layoutFilter.getVisibility() == View.VISIBLE, 15);
        assertEquals("[Apples 1kg, Bananas 1kg, Tomatoes 1kg]", labels(search).toString());

        search.binding.layoutFilter.performClick(); // the filter dialog
        tap(R.id.option_one_button); // low to high price
        tap(R.id.primary_button);
        // Sorting by price from low to high puts Tomatoes first and Apples last.
        AppStart.waitFor(() -> labels(search).toString().equals("[Tomatoes 1kg, Bananas 1kg, Apples 1kg]"), 15);
        assertEquals("[Tomatoes 1kg, Bananas 1kg, Apples 1kg]", labels(search).toString());

        search.binding.layoutFilter.performClick();
        tap(R.id.subtitle_text); // the brands
        // A one-second pause while the brand list opens.
        AppStart.waitFor(() -> false, 1);
        tapText("Green Valley");
        tap(R.id.save_cart);
        tap(R.id.primary_button);
        AppStart.waitFor(() -> labels(search).toString().equals("[Bananas 1kg, Apples 1kg]"), 15);
        // The brand drops Tomatoes, and the remaining two keep the price order.
        assertEquals("[Bananas 1kg, Apples 1kg]", labels(search).toString()); // still sorted

        search.binding.layoutFilter.performClick();
        tap(R.id.price_text); // the price range
        AppStart.waitFor(() -> false, 1);
        setText(R.id.min_price, ""); // an emptied minimum reads as $0
        // With a $2.00 maximum, only Bananas of the two remain.
        setText(R.id.max_price, "$2.00");
        tap(R.id.clear_button); // its done button
        tap(R.id.primary_button);
        AppStart.waitFor(() -> labels(search).toString().equals("[Bananas 1kg]"), 15);
        assertEquals("[Bananas 1kg]", labels(search).toString());

        search.binding.layoutFilter.performClick();
        tap(R.id.secondary_button); // clear all
        // Clearing restores the unsorted order of the first results.
        AppStart.waitFor(() -> labels(search).toString().equals("[Apples 1kg, Bananas 1kg, Tomatoes 1kg]"), 15);
        assertEquals("[Apples 1kg, Bananas 1kg, Tomatoes 1kg]", labels(search).toString());
    }

    /** A user's taps come apart: the app's buttons ignore a tap within half a second of the last one (DebouncedClickListener). */
    static void tap(int id) throws Exception {
        // The never-true condition gives a one-second pause, longer than the half-second debounce.
        AppStart.waitFor(() -> false, 1);
        CheckoutOrderTest.tap(id);
    }

    static void tapText(String text) throws Exception {
        AppStart.waitFor(() -> false, 1);
        CheckoutOrderTest.tapText(text);
    }

    /** Types [text] into the field [id] of the newest shown dialog that has it. */
    static void setText(int id, String text) {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        // Searched from the newest dialog back, skipping dismissed ones, so an older dialog with
        // the same field is never typed into.
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.widget.TextView field = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (field != null) { field.setText(text); return; }
        }
        throw new AssertionError("no dialog shows field " + id);
    }

    /** In Corner Grocer (its menu loaded), the search screen. */
    static SearchFragment openSearch(MainActivity main) throws Exception {
        ServicesModel model = main.servicesModel;
        StoreBasketTest.openStore(main, "corner-grocer");
        // The banana product being known means the store's menu has loaded.
        AppStart.waitFor(() -> model.findMenuItemById("p-banana") != null, 15);
        ((co.dorrotro.fragments.StoreFragment) main.getSupportFragmentManager().findFragmentByTag("STORE")).binding.header.searchBox.performClick();
        SearchFragment[] search = new SearchFragment[1];
        // The fragment is assigned inside the condition, and its view must exist before the test
        // touches its binding.
        AppStart.waitFor(() -> (search[0] = (SearchFragment) main.getSupportFragmentManager().findFragmentByTag("SEARCH")) != null
                && search[0].getView() != null, 10);
        assertNotNull("search screen", search[0]);
        return search[0];
    }

    static List<String> labels(SearchFragment search) {
        List<String> out = new ArrayList<>();
        // Only product items count. Other list items are left out of the labels.
        for (IListItem item : search.getAdapter().items) if (item instanceof MenuItemObject) out.add(((MenuItemObject) item).label);
        return out;
    }
}
