package co.dorrotro;

import static co.dorrotro.AppStart.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import co.dorrotro.activities.ProfileNameTest;
import co.dorrotro.fragments.FavoritesFragment;
import co.dorrotro.fragments.ProductFragment;
import co.dorrotro.fragments.ProfileTest;
import co.dorrotro.fragments.StoreFragment;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Favourites: a store and a product hearted by the user are listed on the profile's favourites screen; an un-hearted one goes. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h640dp") // a phone's height: on Robolectric's 470dp default the store's header, tabs and the signed-in user's exchange-rate card leave its products no height
public class FavouritesTest {
    @BeforeClass public static void startBackend() throws Exception { AppStart.startBackend(); }
    @AfterClass public static void stopBackend() { AppStart.stopBackend(); }

    @Test
    public void favouritesListHeartedStoresAndProducts() throws Exception {
        AppStart.online(); // the product page's heart and the profile's favourites entry wait for the inventory
        MainActivity main = ProfileNameTest.signInSeedUser();
        FragmentManager screens = main.getSupportFragmentManager();
        StoreBasketTest.openStore(main, "corner-grocer");
        // This taps the store's heart; the product's heart is tapped on its own page in
        // heartProduct.
        StoreBasketTest.tap(((StoreFragment) screens.findFragmentByTag("STORE")).binding.header.favoriteBox); // the store's heart
        heartProduct(main, "Apples 1kg");

        FavoritesFragment favourites = favourites(main);
        String stores = shown(favourites.requireView().findViewById(R.id.favorite_stores)), products = shown(favourites.binding.favoritesPager);
        // A favourite store's row lists only that store's hearted products, so Bananas 1kg must be
        // absent.
        assertTrue(stores, stores.contains("Corner Grocer") && stores.contains("Apples 1kg") && !stores.contains("Bananas 1kg")); // the store's hearted products only
        assertTrue(products, products.contains("Apples 1kg") && !products.contains("Bananas 1kg"));

        // The earlier store fragment is kept so the wait below can tell the newly opened one from
        // it.
        Fragment store = screens.findFragmentByTag("STORE");
        StoreBasketTest.tap(favourites.requireView().findViewById(R.id.store_container)); // the favourite store's row opens it
        // The new store's first page must exist, because heartProduct looks up its row on page 0.
        waitFor(() -> screens.findFragmentByTag("STORE") != null && screens.findFragmentByTag("STORE") != store && StoreBasketTest.page((StoreFragment) screens.findFragmentByTag("STORE"), 0) != null, 15);
        waitFor(() -> false, 1);
        // The heart toggles, so a second tap on the same product removes it from favourites.
        heartProduct(main, "Apples 1kg"); // un-hearted on its page
        favourites = favourites(main);
        assertTrue(shown(favourites.requireView()), shown(favourites.requireView().findViewById(R.id.favorite_stores)).contains("Corner Grocer"));
        // The whole favourites view is searched, so the product must be gone from every list on
        // it.
        assertFalse(shown(favourites.requireView()), shown(favourites.requireView()).contains("Apples 1kg"));
    }

    /** Opens [label] from the store's first page and taps its heart. */
    static void heartProduct(MainActivity main, String label) throws Exception {
        FragmentManager screens = main.getSupportFragmentManager();
        // The earlier product page is kept so the wait below accepts only a freshly opened,
        // resumed one.
        Fragment before = screens.findFragmentByTag("PRODUCT");
        Thread.sleep(500); // the app's buttons ignore a tap within half a second of the last (DebouncedClickListener)
        StoreBasketTest.tap(StoreBasketTest.row(main, 0, label));
        waitFor(() -> screens.findFragmentByTag("PRODUCT") != null && screens.findFragmentByTag("PRODUCT") != before
                && screens.findFragmentByTag("PRODUCT").isResumed(), 5);
        // The heart is also debounced, this time against the row tap just before it.
        Thread.sleep(500);
        StoreBasketTest.tap(((ProductFragment) screens.findFragmentByTag("PRODUCT")).binding.favorite);
        main.onBackPressed(); // back to the store
        waitFor(() -> false, 1);
    }

    /** Profile, then its favourites entry: the favourites screen. */
    static FavoritesFragment favourites(MainActivity main) throws Exception {
        FragmentManager screens = main.getSupportFragmentManager();
        // The earlier favourites screen is kept so that only a newly opened one satisfies the
        // wait.
        Fragment before = screens.findFragmentByTag("FAVORITES");
        ProfileTest.openProfile(main).requireView().findViewById(R.id.favoriteLayout).performClick();
        waitFor(() -> screens.findFragmentByTag("FAVORITES") != null && screens.findFragmentByTag("FAVORITES") != before
                && screens.findFragmentByTag("FAVORITES").isResumed(), 10);
        waitFor(() -> false, 1);
        return (FavoritesFragment) screens.findFragmentByTag("FAVORITES");
    }

    static String shown(View view) {
        StringBuilder shown = new StringBuilder();
        AppStart.collect(view, shown);
        return shown.toString();
    }
}
