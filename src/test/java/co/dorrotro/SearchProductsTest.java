package co.dorrotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import co.dorrotro.fragments.SearchFragment;
import co.dorrotro.pojos.services.MenuItemObject;
import co.dorrotro.ui.model.IListItem;
import co.dorrotro.ui.model.ServicesModel;
import co.dorrotro.ui.model.ViewRouter;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In a store, the search field finds a product by its name through Algolia (the stand-in) and lists it. */
@RunWith(RobolectricTestRunner.class)
public class SearchProductsTest {
    @BeforeClass public static void startBackend() throws Exception { AppStart.startBackend(); }
    @AfterClass public static void stopBackend() { AppStart.stopBackend(); }

    @Test
    public void searchFindsProduct() throws Exception {
        MainActivity main = AppStart.startToHome();
        SearchFragment search = openSearch(main);
        search.binding.searchProducts.setText("bananas");
        AppStart.waitFor(() -> labels(search).contains("Bananas 1kg"), 15);
        assertTrue(labels(search).toString(), labels(search).contains("Bananas 1kg"));
        assertTrue(AppStart.texts(main), AppStart.texts(main).contains("Bananas 1kg"));
    }

    /** A query of more than two letters that matches no product shows the no-results notice instead of a list. */
    @Test
    public void searchWithoutMatchShowsNoResults() throws Exception {
        MainActivity main = AppStart.startToHome();
        SearchFragment search = openSearch(main);
        search.binding.searchProducts.setText("zucchini");
        AppStart.waitFor(() -> search.getNoResultsShown(), 15);
        assertEquals(View.VISIBLE, search.binding.noResultsLayout.getVisibility());
        assertEquals(View.GONE, search.binding.searchList.getVisibility());
        assertTrue(labels(search).toString(), labels(search).isEmpty());
    }

    /** In Corner Grocer (its menu loaded), the search screen. */
    static SearchFragment openSearch(MainActivity main) throws Exception {
        ServicesModel model = main.servicesModel;
        ViewRouter router = ViewRouter.getInstance();
        router.goToServiceProvider(main, "Corner Grocer", null, null, null, null);
        AppStart.waitFor(() -> model.findMenuItemById("p-banana") != null, 15);
        router.searchProducts(main);
        SearchFragment[] search = new SearchFragment[1];
        AppStart.waitFor(() -> (search[0] = (SearchFragment) main.getSupportFragmentManager().findFragmentByTag("SEARCH")) != null
                && search[0].getView() != null, 10);
        assertNotNull("search screen", search[0]);
        return search[0];
    }

    static List<String> labels(SearchFragment search) {
        List<String> out = new ArrayList<>();
        for (IListItem item : search.getAdapter().items) if (item instanceof MenuItemObject) out.add(((MenuItemObject) item).label);
        return out;
    }
}
