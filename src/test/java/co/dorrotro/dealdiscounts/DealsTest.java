package co.dorrotro.dealdiscounts;

import static co.dorrotro.AppStart.startToHome;
import static co.dorrotro.AppStart.texts;
import static co.dorrotro.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import co.dorrotro.AppStart;
import co.dorrotro.MainActivity;
import co.dorrotro.dealdiscounts.model.DiscountModel;
import co.dorrotro.ui.model.ViewRouter;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Deals: the market's deals come with the services; a product's deal opens on the deals screen with its products. */
@RunWith(RobolectricTestRunner.class)
public class DealsTest {
    /**
     * One backend for the class, stopped after its last test.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        AppStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppStart.stopBackend();
    }

    @Test
    public void productDealShowsOnTheDealsScreen() throws Exception {
        // Starts from a fresh model so the deal count below comes from this start alone.
        AppStart.freshModel();
        AppStart.online(); // Robolectric's network lacks the internet capability the app checks
        MainActivity main = startToHome();
        waitFor(() -> Boolean.TRUE.equals(main.servicesModel.inventoryLiveData.getValue()), 15);
        assertEquals(4, main.servicesModel.dealsAndDiscounts.size()); // the fruit deal, a bundle, a tier deal and a basket-value deal
        DiscountModel deal = main.servicesModel.dealsAndDiscounts.get(0);
        List<String> products = new ArrayList<>();
        // Trigger products first, then discounted ones; the string comparison below depends on
        // this order.
        deal.triggerProducts.forEach(p -> products.add(p.label));
        deal.discountedProducts.forEach(p -> products.add(p.label));
        assertEquals("[Apples 1kg, Bananas 1kg]", products.toString());

        // a product row's deal badge (DealDiscountClickListener) opens the deals of that product
        ViewRouter.Companion.getInstance().displayDealDiscountFragment(main, null, "p-apple", false, false, "corner-grocer", null);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("DEALS") != null, 10);
        DealDiscountFragment screen = (DealDiscountFragment) main.getSupportFragmentManager().findFragmentByTag("DEALS");
        // Waits for the deal strip to load, then lets another second pass so the header and tab
        // are laid out.
        waitFor(() -> screen.binding.strip.isLoaded(), 10);
        waitFor(() -> false, 1);
        String shown = texts(main);
        assertTrue(shown, shown.contains("Buy 2 kg of apples, bananas half price") && shown.contains("0/2")); // the deal's tab and header, none of 2 apples picked yet
        // A RecyclerView binds only rows in view, so position 1, the first product below the
        // header, is scrolled to first.
        screen.binding.recyclerView.scrollToPosition(1); // down to the deal's products
        waitFor(() -> texts(main).contains("Apples 1kg"), 5);
        assertTrue(texts(main), texts(main).contains("Apples 1kg"));
    }

    /** The deals screen of the apples' deal, opened as a product row's deal badge opens it (online, inventory loaded): its first product row. */
    public static TabHandler.DealAdapter.ProductViewHolder applesRowOnTheDealsScreen(MainActivity main) throws Exception {
        waitFor(() -> Boolean.TRUE.equals(main.servicesModel.inventoryLiveData.getValue()), 15);
        ViewRouter.Companion.getInstance().displayDealDiscountFragment(main, null, "p-apple", false, false, "corner-grocer", null);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("DEALS") != null, 10);
        DealDiscountFragment screen = (DealDiscountFragment) main.getSupportFragmentManager().findFragmentByTag("DEALS");
        waitFor(() -> screen.binding.strip.isLoaded(), 10);
        screen.binding.recyclerView.scrollToPosition(1);
        waitFor(() -> texts(main).contains("Apples 1kg"), 5);
        // This returns null for a row that is not laid out. The wait on the product's label above
        // ensures position 1 is bound.
        return (TabHandler.DealAdapter.ProductViewHolder) screen.binding.recyclerView.findViewHolderForAdapterPosition(1);
    }


    /** The deal's trigger products added on the deals screen (the row's add, then plus) go into the basket and fill the deal. */
    @Test
    public void dealsTriggerProductsAddedFromTheDealsScreenCompleteTheDeal() throws Exception {
        // Without this, Robolectric's network lacks the internet capability the app checks.
        AppStart.online();
        MainActivity main = co.dorrotro.activities.ProfileNameTest.signInSeedUser(); // deal products are added for a signed-in user
        TabHandler.DealAdapter.ProductViewHolder apples = applesRowOnTheDealsScreen(main);
        apples.addButton.performClick(); // the row's add button, then its plus: the deal's 2 kg of apples
        // Each tap raises the deal's counter by one: the add shows 1/2, the plus shows 2/2.
        waitFor(() -> texts(main).contains("1/2"), 5);
        apples.getPlusButton().performClick();
        waitFor(() -> texts(main).contains("2/2"), 5);
        assertTrue(texts(main), texts(main).contains("2/2"));
        // Both kilograms go into one cart line with 2 items, not two lines.
        assertEquals(1, main.servicesModel.cart.size());
        assertEquals("Apples 1kg", main.servicesModel.cart.get(0).label);
        assertEquals(2, main.servicesModel.cart.get(0).itemsOrdered);
    }

    /** Without an account the add button asks to log in: nothing goes into the basket or the deal. */
    @Test
    public void dealProductNotAddedWithoutAccount() throws Exception {
        // A fresh model so no signed-in user is left over from another test.
        AppStart.freshModel();
        AppStart.online();
        MainActivity main = startToHome();
        TabHandler.DealAdapter.ProductViewHolder apples = applesRowOnTheDealsScreen(main);
        apples.addButton.performClick();
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null, 5);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()); // MainActivity's log-in question
        // The basket stays empty while the log-in question is open.
        assertEquals(0, main.servicesModel.cart.size());
    }
}
