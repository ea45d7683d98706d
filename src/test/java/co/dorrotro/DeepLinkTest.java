package co.dorrotro;

import static co.dorrotro.AppStart.waitFor;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import co.dorrotro.fragments.BannerFragment;
import co.dorrotro.fragments.ProductCollectionFragment;
import co.dorrotro.fragments.ProductFragment;
import co.dorrotro.fragments.StoreFragment;
import co.dorrotro.activities.BaseActivity;
import co.dorrotro.activities.ProfileNameTest;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Deep links: each type, sent by intent or by URI, opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    @BeforeClass public static void startBackend() throws Exception { AppStart.startBackend(); }
    @AfterClass public static void stopBackend() { AppStart.stopBackend(); }

    /** The signed-in seed user opens the app from the launcher and is on home; with [link] (the launcher's intent, or a link the system hands the app) they then open it again that way, from the launcher on to MainActivity. */
    public static MainActivity openSignedIn(Intent link) throws Exception {
        // Each call starts again from AppStart.freshModel(), so a second call in the same test
        // goes through sign-in and home afresh instead of reusing the first MainActivity.
        AppStart.freshModel();
        ProfileNameTest.storeSeedUser();
        MainActivity home = AppStart.startToHome();
        AppStart.online(); // Robolectric's network lacks the internet capability the app checks: the stores are loaded again, with their stock
        co.dorrotro.ui.model.EventManager.Companion.getInstance().loadServices(false);
        // The link is sent only once stock is in, because what a MENU link opens depends on which
        // products the open store holds.
        waitFor(() -> Boolean.TRUE.equals(home.servicesModel.inventoryLiveData.getValue()), 15);
        if (link == null) return home;
        // Every started activity that is not finishing is paused and stopped, so the launcher
        // below starts the way it does when the app is reopened from outside.
        for (org.robolectric.android.controller.ActivityController<?> earlier : AppStart.started)
            if (!earlier.get().isFinishing()) earlier.pause().stop(); // the app left for the link's sender
        BaseActivity launcher = AppStart.started(Robolectric.buildActivity(BaseActivity.class, link)).setup().get();
        // A one-slot array lets the lambda keep the intent it polled, since a lambda cannot assign
        // a local variable.
        Intent[] next = new Intent[1];
        // Each poll takes one started intent off the queue, and intents for any other activity are
        // dropped until MainActivity's comes.
        waitFor(() -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null && MainActivity.class.getName().equals(next[0].getComponent().getClassName()), 15);
        MainActivity main = AppStart.started(Robolectric.buildActivity(MainActivity.class, next[0])).setup().get();
        // The condition is never true, so this waits the full 3 and gives the link's handling time
        // before the caller checks the screen.
        waitFor(() -> false, 3);
        return main;
    }

    /**
     * The component is set explicitly so Robolectric builds BaseActivity directly; that the system
     * resolves such a URI to BaseActivity is asserted separately in linksByUriOpenTheirScreens.
     */
    static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(RuntimeEnvironment.getApplication(), BaseActivity.class);
    }

    static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.contentFragment);
    }

    /** A link the app hands itself by intent (extras "explicit", "type", "id", "name", "url"), delivered to the running MainActivity. */
    static void send(MainActivity main, String type, String id, String name, String url) throws Exception {
        Intent link = new Intent(main, MainActivity.class).putExtra("explicit", true).putExtra("type", type)
                .putExtra("id", id).putExtra("name", name).putExtra("url", url);
        // Only the controller holding this very MainActivity gets the new intent, which is what
        // makes the unchecked cast hold.
        for (org.robolectric.android.controller.ActivityController<?> screen : AppStart.started)
            if (screen.get() == main) ((org.robolectric.android.controller.ActivityController<MainActivity>) screen).newIntent(link);
        // Both fields clear only once the link has been consumed; the fixed 2 that follows lets
        // the screen it opened settle.
        waitFor(() -> main.servicesModel.differedLink == null && !main.servicesModel.haveDeferredLinkToConsume.get(), 10);
        waitFor(() -> false, 2);
    }

    static void back(MainActivity main) {
        // Idling the main looper commits the pending fragment transactions, so the next send
        // starts from home.
        co.dorrotro.ui.model.ViewRouter.Companion.getInstance().popToMain(main); // the user goes back to home
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void linksByIntentOpenTheirScreens() throws Exception {
        MainActivity main = openSignedIn(null);
        Fragment home = screen(main);

        send(main, "MENU", "brand-1", "Green Valley", null); // a brand's menu, no store open
        assertTrue(String.valueOf(screen(main)), screen(main) instanceof ProductCollectionFragment);
        assertTrue(AppStart.texts(main), AppStart.texts(main).contains("Bananas 1kg"));
        back(main);

        send(main, "STORE", "pizza-forno", null, null); // a store by its slug
        assertTrue(String.valueOf(screen(main)), screen(main) instanceof StoreFragment);
        assertEquals("pizza-forno", main.servicesModel.activeService.slug);
        send(main, "MENU", "brand-2", "Dairy Farms", null); // a brand with no product in the open store
        assertTrue(String.valueOf(screen(main)), screen(main) instanceof StoreFragment);
        back(main);

        send(main, "BANNER", "banner-x", null, null); // a banner's own page
        assertTrue(String.valueOf(screen(main)), screen(main) instanceof BannerFragment);
        back(main);

        send(main, "BANNERBYID", "banner-1", null, null); // the stand-in's banner, loaded by its id
        // BANNERBYID fetches the banner before showing it, so this waits instead of asserting
        // straight after send.
        waitFor(() -> screen(main) instanceof BannerFragment, 10);
        assertEquals("banner-1", screen(main).getTag());
        back(main);

        send(main, "DEFERREDLINK", "d-1", null, "dorrotro://product/p-milk"); // a link wrapping a product link
        assertTrue(String.valueOf(screen(main)), screen(main) instanceof ProductFragment);
        back(main);

        send(main, "LINK", "l-1", null, "https://dorrotro.test/offers"); // a web page: the app chooser, once
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A pause and resume must not replay a consumed link; a second chooser here would mean it
        // did.
        AppStart.pauseAndResume(main);
        waitFor(() -> false, 2);
        assertNull(shadowOf(main).getNextStartedActivity());

        send(main, "FRESHCHAT", null, null, null); // the in-app chat (the stand-in shows nothing): the link is consumed
        assertNull(main.servicesModel.differedLink);
        // Home is still the same fragment instance the test started with, so no screen was pushed.
        assertEquals(home, screen(main));
    }

    @Test
    public void linksByUriOpenTheirScreens() throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("dorrotro://store/corner-grocer"));
        // This resolution goes through the manifest's intent filters, not through link().
        assertEquals(co.dorrotro.activities.BaseActivity.class.getName(), // the system finds the app for the link
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        MainActivity main = openSignedIn(link("dorrotro://store/corner-grocer"));
        waitFor(() -> screen(main) instanceof StoreFragment, 10);
        assertTrue(String.valueOf(screen(main)), screen(main) instanceof StoreFragment);
        assertEquals("corner-grocer", main.servicesModel.activeService.slug);

        MainActivity next = openSignedIn(link("dorrotro://menu/brand-1?name=Green%20Valley"));
        waitFor(() -> screen(next) instanceof ProductCollectionFragment, 10);
        assertTrue(String.valueOf(screen(next)), screen(next) instanceof ProductCollectionFragment);
    }
}
