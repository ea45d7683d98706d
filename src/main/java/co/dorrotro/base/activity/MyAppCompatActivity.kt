package co.dorrotro.base.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import co.dorrotro.analytics.Segment
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.ui.model.ViewRouter
import co.dorrotro.utils.LocaleUtils
import co.dorrotro.pojos.services.ServiceObject
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Base of the app's activities: the model and router at hand, the screen name for analytics,
 * and the one-shot payloads one screen leaves for MainActivity to run when it comes back.
 */
abstract class MyAppCompatActivity : AppCompatActivity() {

    @JvmField val servicesModel: ServicesModel = ServicesModel.instance()
    val model: ServicesModel get() = servicesModel
    val viewRouter: ViewRouter = ViewRouter.getInstance()

    /** The activity itself, as the Context its helpers take. */
    val context: Context
        get() = this

    val lifeCycleOwner: LifecycleOwner
        get() = this

    /** The saved state, or the launching intent's extras on a fresh start. */
    var bundle: Bundle? = null

    /** Answer of a pending runtime-permission request. */
    var pendingCallback: ((Boolean) -> Unit)? = null

    /** Asks for a runtime permission; [pendingCallback] gets the answer. */
    val permissionLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission()) { granted ->
        pendingCallback?.invoke(granted)
        // Cleared after one answer, so each callback runs at most once.
        pendingCallback = null
    }

    /**
     * Also the default for getScreenTitle, which in turn is the default for getToolbarTitle.
     */
    open fun getScreenName(): String = javaClass.simpleName

    // Saves a value in the app preferences under the given key
    fun storeValue(value: Any?, key: String?) = app.home.PreferenceStore.instance.putPreference(this, value, key)

    open fun getScreenTitle(): String = getScreenName()

    open fun getToolbarTitle(): String = getScreenTitle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved state wins; after recreation the intent's extras are not consulted.
        bundle = savedInstanceState ?: intent?.extras
    }

    override fun onResume() {
        super.onResume()
        // Held weakly, so a paused or finished activity is never kept alive by it.
        current = WeakReference(this)
        Segment.screen(getScreenName())
    }

    override fun onDestroy() {
        // Cleared only if it still points here; an activity resumed since then stays current.
        if (current.get() === this) current = WeakReference(null)
        super.onDestroy()
    }

    fun setAppLocale(context: Context, locale: Locale) {
        LocaleUtils.setAppLocale(context, locale)
    }

    /** Work for MainActivity to run once, with a map holding it ("0xcafe") and the data ("0xbabe"). */
    class OneShotRunnablePayload(
        @JvmField val type: Type,
        @JvmField val data: Any?,
        @JvmField val callback: (Any?) -> Unit,
        @JvmField val dataCallback: (Any?) -> Unit,
    ) {
        /**
         * Only callback; dataCallback is a separate field.
         */
        val action: ((Any?) -> Unit)?
            get() = callback

        enum class Type {
            SHOW_PRODUCT_ALTERNATIVES,
            DEAL_DISCOUNT_RELAUNCH_PRODUCT_FRAGMENT,
        }
    }

    companion object {
        /**
         * Read from outside only through context.
         */
        private var current = WeakReference<MyAppCompatActivity>(null)

        /** The activity in front (the last one resumed and not destroyed). */
        val context: MyAppCompatActivity?
            get() = current.get()

        /** The store whose basket screen is open; cleared when its cart is emptied. */
        var currentService: ServiceObject? = null

        /** When set, takes over the navigation bar's actions (it runs them when ready). */
        var actionInterceptor: ((() -> Unit) -> Unit)? = null

        /** Work waiting for a confirmation; cleared once it ran. */
        @JvmField
        var pendingAction: Any? = null

        /** Reloads the deals screen when it comes back; cleared once used. */
        var fragmentCallback: ((Any?) -> Any?)? = null

        @JvmField
        val oneShotRunnablePayloads: MutableList<OneShotRunnablePayload> = ArrayList()

        /**
         * The same list as oneShotRunnablePayloads, not a copy.
         */
        val pendingPayloads: MutableList<OneShotRunnablePayload>
            get() = oneShotRunnablePayloads
    }
}
