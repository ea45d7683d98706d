/*
 * Starts the app to its home screen through the inherited startToHome, then checks that the home
 * fragment lists both seeded markets and that the screen's text includes the markets heading.
 */
package co.dorrotro;

import static org.junit.Assert.assertTrue;

import co.dorrotro.fragments.HomeFragment;
import co.dorrotro.pojos.services.HomePageCategoryBean;
import co.dorrotro.pojos.services.HomePageItemBean;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts from the launcher and shows the home screen with the backend stand-in's markets. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppStart {
    @Test
    @Override
    public void start() throws Exception {
        MainActivity main = startToHome();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HOME");
        List<String> shown = new ArrayList<>();
        // Only category blocks are searched for labels; blocks of any other type are skipped.
        for (Object block : home.getHomePageAdapter().getItems()) if (block instanceof HomePageCategoryBean) // the banners come first
            for (HomePageItemBean item : ((HomePageCategoryBean) block).getItems()) shown.add(item.getLabel());
        // On failure, the message prints every collected label.
        assertTrue(shown.toString(), shown.contains("Pizza Forno") && shown.contains("Corner Grocer"));
        assertTrue(texts(main), texts(main).contains("Markets and stores"));
    }
}
