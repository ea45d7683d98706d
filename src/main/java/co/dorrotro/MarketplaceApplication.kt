package co.dorrotro

import android.app.Activity
import android.app.Application
import android.os.Bundle
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.AppEnvironment
import co.dorrotro.utils.Utilities

/** The app's start: the model with its preferences, screen facts, and the libraries the screens use. */
class MarketplaceApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // The model holds the application context; preferences (PreferenceStore, SharedPrefs) read through it.
        ServicesModel.instance(this)
        // Crash reports (CrashReporter) and push messages need the Firebase app, set up from the google_* settings.
        com.google.firebase.FirebaseApp.initializeApp(this)

        // Read once at start; later rotations or size changes do not update these values.
        val metrics = resources.displayMetrics
        Utilities.screenWidth = metrics.widthPixels
        Utilities.screenHeight = metrics.heightPixels
        Utilities.isTabletLayout = resources.getBoolean(R.bool.is_tablet)
        // True only for a debuggable build; logging follows the same flag.
        Utilities.debugMode = applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0
        Utilities.loggingEnabled = Utilities.debugMode
        Utilities.baseUrl = AppEnvironment.getBaseUrl()

        // Set before any screen starts, because reading the lateinit field unset throws.
        recaptchaClient = RecapchaClient(this)

        // Toasts, alerts and the progress dialog go to the screen in front (from its onCreate on); a screen's progress dialog goes with it.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            // Set on create as well as on resume, so a screen can show toasts from its own
            // onCreate.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Utilities.setCurrentActivity(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) = Utilities.setCurrentActivity(activity)
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) = Utilities.hideProgress(activity)
        })

        // SimpleDraweeView and Fresco.newDraweeControllerBuilder need Fresco; the launcher's Branch session needs its instance.
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this)
        io.branch.referral.Branch.getAutoInstance(this)
    }

    companion object {
        /** Runs the reCAPTCHA check before a verification code is sent (PhoneAuthActivity, PhoneVerificationFragment). */
        @JvmStatic
        lateinit var recaptchaClient: RecapchaClient
    }
}
