package co.dorrotro.dealdiscounts;

import static co.dorrotro.AppStart.startToHome;
import static co.dorrotro.AppStart.texts;
import static co.dorrotro.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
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
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Deals: the market's deals come with the services; a product's deal opens on the deals screen with its products. */
@RunWith(RobolectricTestRunner.class)
public class DealsTest {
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
        AppStart.freshModel();
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance(); // Robolectric's network lacks the internet capability the inventory load checks
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        MainActivity main = startToHome();
        waitFor(() -> Boolean.TRUE.equals(main.servicesModel.inventoryLiveData.getValue()), 15);
        assertEquals(1, main.servicesModel.dealsAndDiscounts.size());
        DiscountModel deal = main.servicesModel.dealsAndDiscounts.get(0);
        List<String> products = new ArrayList<>();
        deal.triggerProducts.forEach(p -> products.add(p.label));
        deal.discountedProducts.forEach(p -> products.add(p.label));
        assertEquals("[Apples 1kg, Bananas 1kg]", products.toString());

        // a product row's deal badge (DealDiscountClickListener) opens the deals of that product
        ViewRouter.Companion.getInstance().displayDealDiscountFragment(main, null, "p-apple", false, false, "corner-grocer", null);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("DEALS") != null, 10);
        DealDiscountFragment screen = (DealDiscountFragment) main.getSupportFragmentManager().findFragmentByTag("DEALS");
        waitFor(() -> screen.binding.strip.isLoaded(), 10);
        waitFor(() -> false, 1);
        String shown = texts(main);
        assertTrue(shown, shown.contains("Buy 2 kg of apples, bananas half price") && shown.contains("0/2")); // the deal's tab and header, none of 2 apples picked yet
        screen.binding.recyclerView.scrollToPosition(1); // down to the deal's products
        waitFor(() -> texts(main).contains("Apples 1kg"), 5);
        assertTrue(texts(main), texts(main).contains("Apples 1kg"));
    }
}
