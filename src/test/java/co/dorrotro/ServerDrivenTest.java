package co.dorrotro;

import static co.dorrotro.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.dorrotro.fragments.HomeFragment;
import co.dorrotro.fragments.StoreFragment;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Parts the server turns on: the live score on home, the donation products the basket offers. */
@RunWith(RobolectricTestRunner.class)
public class ServerDrivenTest {
    @BeforeClass public static void startBackend() throws Exception { AppStart.startBackend(); }
    @AfterClass public static void stopBackend() { AppStart.stopBackend(); }

    /** The server turns the live score on: home shows today's match that the stand-in serves. */
    @Test
    public void liveScoreShowsTodaysMatch() throws Exception {
        AppStart.online(); // the banner waits for the inventory, which the app loads only online
        MainActivity main = AppStart.startToHome();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HOME");
        // Polls up to 15 seconds, since the banner appears only after the inventory arrives.
        waitFor(() -> home.binding.worldCupBannerCardView.isShown(), 15);
        assertTrue("live score shown", home.binding.worldCupBannerCardView.isShown());
        // Reads as name, score, name, score, joined by single spaces.
        assertEquals("Lebanon 1 Ghana 1", home.binding.team1NameTv.getText() + " " + home.binding.team1ScoreTv.getText()
                + " " + home.binding.team2NameTv.getText() + " " + home.binding.team2ScoreTv.getText());
    }

    /** The stand-in's donation product is offered in the basket; ticked and done, it joins the basket. */
    @Test
    public void basketOffersTheDonation() throws Exception {
        AppStart.online(); // the add buttons wait for the inventory
        MainActivity main = AppStart.startToHome();
        StoreBasketTest.openStore(main, "corner-grocer");
        StoreBasketTest.addFromRow(main, "Apples 1kg", 1);
        StoreBasketTest.tap(((StoreFragment) main.getSupportFragmentManager().findFragmentByTag("STORE")).binding.containerBottom); // the basket bar
        // A two-second pause while the basket opens and lists its offers.
        waitFor(() -> false, 2);
        CheckoutOrderTest.tapText("Pink ribbon donation 1$"); // ticks it
        waitFor(() -> false, 1);
        // The done button adds the ticked donation to the basket.
        CheckoutOrderTest.tap(R.id.actionButton);
        waitFor(() -> main.servicesModel.cart.size() == 2, 5);
        // The donation joins after the apples, at index 1.
        assertEquals("p-ribbon", main.servicesModel.cart.get(1).id);
    }
}
