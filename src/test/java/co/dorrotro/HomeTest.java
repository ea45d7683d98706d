package co.dorrotro;

import static co.dorrotro.AppStart.texts;
import static co.dorrotro.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import co.dorrotro.activities.ProfileNameTest;
import co.dorrotro.fragments.BannerFragment;
import co.dorrotro.fragments.HomeFragment;
import co.dorrotro.fragments.StoresCollectionFragment;
import co.dorrotro.pojos.services.ServiceObject;
import ui.StoresAdapter;
import co.dorrotro.pojos.services.HomePageCategoryBean;
import co.dorrotro.pojos.services.MenuItemObject;
import co.dorrotro.ui.model.IListItem;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home: its banner opens the banner's products; a saved address picked on home brings the stores near it, one no store serves the default locations; a tag opens its stores. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @BeforeClass public static void startBackend() throws Exception { AppStart.startBackend(); }
    @AfterClass public static void stopBackend() { AppStart.stopBackend(); }

    @Test
    public void bannerOpensItsProducts() throws Exception {
        MainActivity main = ProfileNameTest.signInSeedUser(); // a banner opens for a signed-in user
        View banner = main.findViewById(R.id.advert_img_view);
        assertNotNull("banner shown on home", banner);
        banner.performClick();
        BannerFragment[] page = new BannerFragment[1];
        waitFor(() -> (page[0] = (BannerFragment) main.getSupportFragmentManager().findFragmentByTag("banner-1")) != null
                && page[0].getProductListView() != null && page[0].getProductListView().getAdapter() != null && !page[0].getProductListView().getAdapter().items.isEmpty(), 15);
        assertNotNull("banner page", page[0]);
        assertTrue(texts(main), texts(main).contains("Fresh fruit"));
        List<String> listed = new ArrayList<>();
        for (IListItem item : page[0].getProductListView().getAdapter().items) if (item instanceof MenuItemObject) listed.add(((MenuItemObject) item).label);
        assertEquals("[Apples 1kg, Bananas 1kg]", listed.toString());
    }

    @Test
    public void pickedAddressBringsItsStores() throws Exception {
        MainActivity main = co.dorrotro.ui.auth.phoneAuth.PhoneSignInTest.signIn(); // the sign-in brings the user's saved addresses
        waitFor(() -> !main.servicesModel.getMyLocations().isEmpty(), 15);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HOME");
        waitFor(() -> false, 2); // the addresses' arrival reloads the stores (home shows its progress while it fetches)
        waitFor(() -> !home.isFetching(), 15); // the user waits for the stores the addresses' arrival reloads (a pick meanwhile is not fetched)
        home.binding.changeLocationLayout.performClick();
        waitFor(() -> false, 1);
        CheckoutOrderTest.tapText("Hamra, Beirut"); // the seed user's saved address
        waitFor(() -> !home.isFetching() && "Corner Grocer".equals(firstStore(main)), 15); // home may show Corner Grocer already: the pick's own fetch must end, or the next pick is not fetched
        assertEquals("Corner Grocer", firstStore(main));
        assertEquals("ADR-1", main.servicesModel.currentAddress.code);

        Thread.sleep(500); // the address button ignores a tap within half a second of the last (DebouncedClickListener)
        home.binding.changeLocationLayout.performClick();
        waitFor(() -> false, 1);
        CheckoutOrderTest.tapText("Osu, Accra"); // no store serves it: the default locations instead of stores
        waitFor(() -> home.binding.rooto.isShown() && StoreBasketTest.find(home.binding.defaultLocationsList, "Hamra, Beirut") != null, 30);
        StoreBasketTest.tap(home.binding.defaultLocationsList, "Hamra, Beirut");
        waitFor(() -> !home.binding.rooto.isShown() && "Corner Grocer".equals(firstStore(main)), 30);
        assertTrue(texts(main), home.binding.recyclerView.isShown() && texts(main).contains("Corner Grocer"));
    }

    /** A tag of home's tags block opens the stores that carry it. */
    @Test
    public void tagOpensItsStores() throws Exception {
        MainActivity main = AppStart.startToHome();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HOME");
        home.binding.recyclerView.scrollToPosition(home.getHomePageAdapter().getItemCount() - 1); // down to the tags, below the stores
        waitFor(() -> false, 1);
        StoreBasketTest.tap(home.binding.recyclerView, "restaurant");
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("STORE_GROUP") != null, 10);
        StoresCollectionFragment group = (StoresCollectionFragment) main.getSupportFragmentManager().findFragmentByTag("STORE_GROUP");
        waitFor(() -> group.binding.recyclerView.getAdapter() != null, 5);
        List<String> stores = new ArrayList<>();
        for (ServiceObject store : ((StoresAdapter) group.binding.recyclerView.getAdapter()).getData()) stores.add(store.label);
        assertEquals("[Pizza Forno]", stores.toString());
    }

    /** Home's search field lists the stores whose name has the text typed, and none for a text no store has. */
    @Test
    public void searchFieldNarrowsTheStores() throws Exception {
        MainActivity main = AppStart.startToHome();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HOME");
        waitFor(() -> home.binding.searchField.isShown(), 10);
        home.binding.searchField.setText("pizza");
        waitFor(() -> StoreBasketTest.find(home.binding.recyclerViewSearch, "Pizza Forno") != null, 5);
        assertTrue(texts(main), StoreBasketTest.find(home.binding.recyclerViewSearch, "Pizza Forno") != null && !texts(main).contains("Corner Grocer"));
        home.binding.searchField.setText("zzqx");
        waitFor(() -> StoreBasketTest.find(home.binding.recyclerViewSearch, "Pizza Forno") == null, 5);
        assertTrue(texts(main), !texts(main).contains("Pizza Forno") && !texts(main).contains("Corner Grocer"));
    }

    /** The first store of home's stores block. */
    static String firstStore(MainActivity main) {
        for (IListItem item : main.servicesModel.homePage.getItems())
            if (item instanceof HomePageCategoryBean && !((HomePageCategoryBean) item).getItems().isEmpty()) return ((HomePageCategoryBean) item).getItems().get(0).getLabel();
        return null;
    }
}
