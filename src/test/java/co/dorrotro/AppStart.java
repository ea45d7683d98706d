package co.dorrotro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.BackendServer;
import co.dorrotro.activities.BaseActivity;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start example (not a test): starts the backend stand-in, launches the launcher activity as a first-time
 * user does, browses on to MainActivity's home screen, prints the texts on screen and saves a screenshot
 * to target/app-start.png. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    public static BackendServer server;
    static int port = 0;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = new BackendServer(port); // the same port for every test class: the app's Retrofit services keep their base URL
        server.start();
        port = server.port();
        System.setProperty("dorrotro.baseUrl", server.baseUrl());
        System.setProperty("backend.log", "true");
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** Runs the main looper until [done] holds or [seconds] pass. */
    public static void waitFor(BooleanSupplier done, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Robolectric makes a new Application for each test while the app's ServicesModel singleton lives on: a new one for this test's. */
    public static void freshModel() throws Exception {
        java.lang.reflect.Field instance = co.dorrotro.ui.model.ServicesModel.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        co.dorrotro.ui.model.ServicesModel.instance(RuntimeEnvironment.getApplication());
        java.lang.reflect.Field api = co.dorrotro.api.Api.class.getDeclaredField("INSTANCE"); // Api keeps the model it was made with
        api.setAccessible(true);
        api.set(null, null);
    }

    /** The launcher, as a first-time user sees it, on to MainActivity (browsing without an account). */
    public static MainActivity startToHome() throws Exception {
        BaseActivity launcher = launcher();
        View browse = launcher.findViewById(R.id.browse_button);
        print("launcher", launcher);
        browse.performClick();
        MainActivity main = (MainActivity) next(launcher);
        waitFor(() -> main.servicesModel.servicesLoaded(), 15);
        waitFor(() -> false, 2);
        waitFor(() -> !(main.getSupportFragmentManager().findFragmentByTag("HOME") instanceof co.dorrotro.fragments.HomeFragment home) || !home.isFetching(), 15); // the stores an earlier test loaded stay in the model: this screen's own load ends first (home takes no tap under its progress)
        return main;
    }

    /** The launcher as a first-time user sees it, its country chosen and its buttons shown. */
    public static BaseActivity launcher() throws Exception {
        for (org.robolectric.android.controller.ActivityController<?> earlier : started) { // an earlier test's screens, still laid out, would react to this test's app
            Activity screen = earlier.get();
            if (!screen.isFinishing()) earlier.pause().stop(); // stopped, it leaves the event bus: it no longer opens screens of this test's events
            try {
                if (screen.getWindow().getDecorView().isAttachedToWindow()) screen.getWindowManager().removeViewImmediate(screen.getWindow().getDecorView());
            } catch (IllegalStateException traversalGone) { // a layout pass it had scheduled went with the earlier test's main looper
            }
        }
        started.clear();
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler crashes = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { e.printStackTrace(); crashes.uncaughtException(t, e); });
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BaseActivity launcher = started(Robolectric.buildActivity(BaseActivity.class)).setup().get();
        waitFor(() -> launcher.findViewById(R.id.browse_button).isShown(), 10);
        while (shadowOf(app).getNextStartedActivity() != null) ; // what earlier screens of this test started is not the launcher's
        return launcher;
    }

    /** The screen that [from] starts, as the system starts it. */
    public static Activity next(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, 10);
        Class<? extends Activity> screen = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        return started(Robolectric.buildActivity(screen, next[0])).setup().get();
    }

    static final java.util.List<org.robolectric.android.controller.ActivityController<?>> started = new java.util.ArrayList<>();

    /** The user leaves [activity] for a moment and comes back: it pauses and resumes. */
    public static void pauseAndResume(Activity activity) {
        for (org.robolectric.android.controller.ActivityController<?> screen : started) if (screen.get() == activity) screen.pause().resume();
    }

    /** The user turns the phone: the system rebuilds [activity] and its fragments; the rebuilt screen. */
    public static Activity turn(Activity activity) {
        for (org.robolectric.android.controller.ActivityController<?> screen : started) if (screen.get() == activity) return screen.recreate().get();
        return null;
    }

    static <T extends org.robolectric.android.controller.ActivityController<?>> T started(T controller) {
        started.add(controller);
        return controller;
    }

    /** The dialog that [tap] opens: not one that another screen shows meanwhile, such as home's order-rating prompt. */
    public static android.app.Dialog dialogOpenedBy(Runnable tap) {
        java.util.List<android.app.Dialog> before = new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs());
        tap.run();
        shadowOf(Looper.getMainLooper()).idle();
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) if (!before.contains(shown)) return shown;
        return null;
    }

    /** Robolectric's network lacks the internet capability the app checks before its requests. */
    public static void online() {
        android.net.ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), caps);
    }

    static void print(String screen, Activity activity) {
        System.out.println("[" + screen + "]" + texts(activity));
    }

    /** The texts on screen, in view order. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(" | ").append(((TextView) view).getText());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    @Test
    public void start() throws Exception {
        MainActivity main = startToHome();
        print("home", main);
        System.out.println("markets: " + main.servicesModel.servicesMap.keySet());
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream file = new FileOutputStream("target/app-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println("screenshot: target/app-start.png");
    }
}
