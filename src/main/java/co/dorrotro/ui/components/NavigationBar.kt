/*
 * Inflates the navigation bar layout into this RelativeLayout and wires the cart button and the
 * four tabs to click listeners that all go through runAfterAuth. runAfterAuth reports a request to
 * EventManager and then runs the action itself or hands it to
 * MyAppCompatActivity.actionInterceptor. The rewards, bookings and profile tabs navigate through
 * EventManager only while the shared bundle says no API call is in progress. updateCartBadge
 * mirrors ServicesModel's cart state on the icon and badge. selectTab moves the tint and indicator
 * fade between tabs and records the choice in selectedIndex. The owner must fill tabIcons, and
 * optionally tabIndicators, and set activity before selectTab or openBasket is used.
 */
package co.dorrotro.ui.components

import androidx.core.content.ContextCompat as ColorResolver
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.ui.model.ViewRouter
import co.dorrotro.utils.Utilities
import app.home.DebouncedClickListener

class NavigationBar(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    /**
     * These are nullable because findViewById returns null when the layout lacks the id, and each
     * use is guarded.
     */
    private val cartIcon: ImageView?
    private val cartBadge: TextView?
    val viewRouter = ViewRouter.getInstance()
    private val servicesModel = ServicesModel.instance()
    val searchIcon: ImageView?
    val logoImage: ImageView?
    val bannerImage: ImageView?
    val profileIcon: ImageView?
    var tabIcons: List<Any?> = ArrayList<Any>()
    /**
     * This list may stay empty, in which case selectTab only tints icons.
     */
    var tabIndicators: List<Any?> = ArrayList<Any>()
    /**
     * Starting at 0 marks the home tab as selected, so selectTab(0) returns at once. A value of -1
     * means no tab is selected.
     */
    private var selectedIndex = 0
    /**
     * openBasket uses this field, so it must be assigned first; goHome casts context instead.
     */
    lateinit var activity: MainActivity

    init {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.view_navigation_bar, this, true)

        cartIcon = view.findViewById(R.id.navigation_cart_button)
        cartBadge = view.findViewById(R.id.navigation_cart_badge)
        val tabHome = view.findViewById<View>(R.id.nav_tab_home)
        val tabRewards = view.findViewById<View>(R.id.nav_tab_rewards)
        val tabBookings = view.findViewById<View>(R.id.nav_tab_bookings)
        val tabProfile = view.findViewById<View>(R.id.nav_tab_profile)

        searchIcon = view.findViewById(R.id.ivSearch)
        logoImage = view.findViewById(R.id.logo_image)
        bannerImage = view.findViewById(R.id.banner_image)
        profileIcon = view.findViewById(R.id.map_tab_icon)
        // Resource booleans decide whether the logo and banner drawables replace what the layout
        // shows.
        if (resources.getBoolean(R.bool.navigation_logo_show)) {
            logoImage?.setImageDrawable(ColorResolver.getDrawable(context, R.drawable.vert_logo))
        }
        if (resources.getBoolean(R.bool.navigation_banner_transparent_show)) {
            bannerImage?.setImageDrawable(
                ColorResolver.getDrawable(
                    context,
                    R.drawable.top_banner
                )
            )
        }

        cartIcon?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                runAfterAuth { openBasket() }
            }
        })

        tabHome?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                runAfterAuth {
                    goHome()
                }
            }

        })

        tabRewards?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                runAfterAuth {
                    // If the context or its bundle is null, the safe call yields null, and null ==
                    // false is false, so the tab does nothing. Navigation happens only when the
                    // flag is false or the key is absent.
                    if (MyAppCompatActivity.context?.bundle?.getBoolean(
                            "isApiInProgress",
                            false
                        ) == false
                    ) {
                        EventManager.getInstance().navigateToReward()
                    }

                }
            }

        })

        tabBookings?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                runAfterAuth {
                    if (MyAppCompatActivity.context?.bundle?.getBoolean(
                            "isApiInProgress",
                            false
                        ) == false
                    ) {
                        EventManager.getInstance().navigateToBooking()
                    }

                }
            }

        })

        tabProfile?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                runAfterAuth {
                    if (MyAppCompatActivity.context?.bundle?.getBoolean(
                            "isApiInProgress",
                            false
                        ) == false
                    ) {
                        EventManager.getInstance().navigateToProfile();
                    }
                }

            }
        })
    }

    /**
     * A true value tints the opaque pixels with colorOnPrimary using SRC_ATOP. A false value
     * clears the filter and restores the drawable's own colours.
     */
    fun tintIcon(icon: ImageView, trueOrFalse: Boolean) {
        val currentSelectionColor = ColorResolver.getColor(context, R.color.colorOnPrimary)
        if (trueOrFalse) {
            icon.setColorFilter(currentSelectionColor, PorterDuff.Mode.SRC_ATOP)
        } else {
            icon.setColorFilter(null)
        }
    }

    /**
     * The host context must be a MyAppCompatActivity, or the casts throw ClassCastException. The
     * home tab is selected and currentHomePage is cleared before the router pops back to the main
     * view.
     */
    fun goHome() {
        Utilities.A(context as MyAppCompatActivity)
        selectTab(0)
        servicesModel.currentHomePage = null
        ViewRouter.getInstance().popToMain(context as MyAppCompatActivity)
    }

    fun openBasket() {
        if (Utilities.E()) {
            if (servicesModel.isCartUsed) {
                Utilities.A(activity)
                // The basket opens for the service of the first cart entry, so the cart must hold
                // at least one item whenever isCartUsed is true.
                viewRouter.goToBasket(activity, servicesModel.cart[0].service, null)
            } else if (resources.getBoolean(R.bool.vendor_intermediate_page)) {
                val activeService = servicesModel.activeService
                if (activeService != null) {
                    viewRouter.goToBasket(activity, activeService, null)
                }
                Utilities.b(context.getString(R.string.cart_empty))
            } else {
                Utilities.b(context.getString(R.string.cart_empty))
            }
        } else {
            // When Utilities.E() returns false, EventManager is asked to log in instead of opening
            // the basket.
            EventManager.getInstance().login()
        }
    }

    fun updateCartBadge() {
        // The flag is checked first, so the subtotal is not recalculated when badges are disabled.
        if (!context.resources.getBoolean(R.bool.basket_badge_enabled)) return

        // The subtotal is recalculated before isCartUsed and itemCount are read, so both reflect
        // the current cart.
        servicesModel.calculateSubtotal()
        if (cartBadge != null && cartIcon != null) {
            if (servicesModel.isCartUsed) {
                // This flag changes only the icon's background and tint; the badge is shown or
                // hidden regardless.
                if (resources.getBoolean(R.bool.navigation_cart_present_show)) {

                    cartIcon.background =
                        ColorResolver.getDrawable(context, R.drawable.btn_round_color)
                    cartIcon.setColorFilter(
                        ColorResolver.getColor(
                            context,
                            R.color.colorSecondary
                        ), PorterDuff.Mode.SRC_ATOP
                    )

                }
                cartBadge.visibility = VISIBLE
                val count = servicesModel.itemCount
                cartBadge.text = Utilities.v(count)
            } else {
                if (resources.getBoolean(R.bool.navigation_cart_present_show)) {

                    cartIcon.background =
                        ColorResolver.getDrawable(context, R.drawable.bubble_background)
                    cartIcon.setColorFilter(
                        ColorResolver.getColor(
                            context,
                            R.color.colorOnSecondary
                        ), PorterDuff.Mode.SRC_ATOP
                    )

                }
                cartBadge.visibility = GONE
            }
        }
    }

    /**
     * Worked example: with selectedIndex at 0, selectTab(2) untints icon 0 and fades indicator 0
     * out, then tints icon 2, fades indicator 2 in, and stores 2. Both indices must be within
     * tabIcons, so while tabIcons is empty any index other than the current one or -1 throws.
     */
    fun selectTab(index: Int) {
        if (selectedIndex == index) {
            return
        }
        if (selectedIndex > -1) {
            tintIcon(tabIcons[selectedIndex] as ImageView, false)
            if (tabIndicators.isNotEmpty()) {
                animateAlpha(tabIndicators[selectedIndex] as View, false)
            }
        }
        if (index > -1) {
            tintIcon(tabIcons[index] as ImageView, true)
            if (tabIndicators.isNotEmpty()) {
                animateAlpha(tabIndicators[index] as View, true)
            }
        }
        selectedIndex = index
    }

    companion object {

        // Runs the action directly unless an activity-wide handler is set to take it over
        private fun runAfterAuth(function: () -> Unit) {
            // The interceptor is read once, before the request is reported.
            val interceptor = MyAppCompatActivity.actionInterceptor
            // This reports the same fixed request to EventManager on every tap, before the action
            // runs and whether or not an interceptor is set.
            EventManager.getInstance().makeAnApiRequest(51966, null)
            if (interceptor == null) {
                function()
            } else {
                interceptor.invoke(function)
            }

        }

        /**
         * Each fade runs over 400 ms from a fixed start value, not from the view's current alpha,
         * so a fade reversed partway jumps to its start value first.
         */
        fun animateAlpha(view: View, show: Boolean) {
            val startAlpha = if (show) 0f else 1f
            val endAlpha = if (show) 1f else 0f
            val animator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, endAlpha)
            animator.duration = 400
            animator.start()
        }
    }
}
