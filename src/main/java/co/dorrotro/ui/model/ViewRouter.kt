/*
 * Routes screens and dialogs for the app's single-activity UI: each open or go-to method may
 * update the shared ServicesModel state, packs arguments into a Bundle, and hands the fragment to
 * updateView, which adds it to the back stack under a tag built by tagOf. popToMain and popToGrid
 * unwind that stack by the same tags. Screens that need a product or store read it from the model,
 * so the model must be set before updateView runs, as each open method here does. Dialogs are
 * built directly and report back through lambdas; the companion keeps one lazily created router
 * and static callbacks used by dialogs and checks.
 */
package co.dorrotro.ui.model

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.base.NavBarFragment
import co.dorrotro.MainActivity
import co.dorrotro.R
import co.dorrotro.api.Api
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.fragments.BasketFragment
import co.dorrotro.fragments.CheckoutFragment
import co.dorrotro.fragments.HomeFragment
import co.dorrotro.fragments.ProductCollectionFragment
import co.dorrotro.fragments.ProductFragment
import co.dorrotro.fragments.SearchFragment
import co.dorrotro.fragments.StoreFragment
import co.dorrotro.fragments.StoresCollectionFragment
import co.dorrotro.fragments.UserDetailsSheet
import co.dorrotro.libs.alertdialog.AddressPopupDialog
import co.dorrotro.libs.alertdialog.BaseDialog
import co.dorrotro.libs.alertdialog.FeedbackDialogFragment
import co.dorrotro.libs.alertdialog.FullNameDialog
import co.dorrotro.libs.alertdialog.PromptDialog
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.libs.alertdialog.TextInputDialog
import co.dorrotro.pojos.AddressObject
import co.dorrotro.pojos.CollectionData
import co.dorrotro.pojos.CredibilityResponseBean
import co.dorrotro.pojos.FeedbackDto
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.pojos.services.PromoResultBean
import co.dorrotro.pojos.services.ServiceObject
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

/**
 * Moves between the screens of [MainActivity]: each screen is a fragment shown in its content frame,
 * on the back stack above the home screen; also shows the app's common dialogs.
 */
class ViewRouter private constructor() {

    /**
     * Each read goes through ServicesModel.instance() rather than a stored reference, so every
     * method sees the current shared model.
     */
    val model: ServicesModel get() = ServicesModel.instance()

    /**
     * Yields null for a null context or any context that is not a MainActivity.
     */
    private fun host(activity: Context?): MainActivity? = activity as? MainActivity

    /**
     * A NavBarFragment is tagged by its fragmentType name, any other fragment by its class simple
     * name. updateView uses this both as the fragment tag and as the back stack entry name, which
     * lets popToGrid find entries by it.
     */
    private fun tagOf(fragment: Fragment): String =
        (fragment as? NavBarFragment)?.fragmentType?.name ?: fragment.javaClass.simpleName

    /** Shows [fragment]: the home screen replaces everything, any other screen goes on the back stack. */
    fun updateView(activity: MyAppCompatActivity?, fragment: Fragment) {
        val fm = activity?.supportFragmentManager ?: return
        // A finishing activity or destroyed manager gets no transaction at all;
        // commitAllowingStateLoss below also lets a commit made after the state is saved go
        // through instead of throwing.
        if (activity.isFinishing || fm.isDestroyed) return
        val tag = tagOf(fragment)
        val transaction = fm.beginTransaction()
        // HomeFragment replaces whatever is in the frame and adds no back stack entry, so home is
        // the root that popToMain returns to.
        if (fragment is HomeFragment) {
            transaction.replace(R.id.contentFragment, fragment, tag)
        } else {
            transaction.add(R.id.contentFragment, fragment, tag).addToBackStack(tag)
        }
        transaction.commitAllowingStateLoss()
    }

    /** Back to the home screen, dropping every screen above it. */
    fun popToMain(activity: MyAppCompatActivity?) {
        val fm = activity?.supportFragmentManager ?: return
        // popBackStackImmediate throws once state is saved, so the pop is skipped then; the nav
        // bar is not updated in that case either.
        if (fm.isDestroyed || fm.isStateSaved) return
        if (fm.backStackEntryCount > 0) {
            // Popping the oldest entry with POP_BACK_STACK_INCLUSIVE removes it and every entry
            // above it, leaving only what was shown without the back stack, the home screen.
            fm.popBackStackImmediate(fm.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        EventManager.getInstance().updateNavBar(true)
    }

    /** Back to the store's product grid (the last store screen) or home when there is none. */
    fun popToGrid(activity: MainActivity?) {
        val fm = activity?.supportFragmentManager ?: return
        if (fm.isDestroyed || fm.isStateSaved) return
        // A new StoreFragment is built only to compute its tag. Flag 0 pops the entries above the
        // most recent one named by that tag but keeps that entry, so the store screen stays
        // visible; without a store fragment it falls back to popToMain.
        if (fm.findFragmentByTag(tagOf(StoreFragment())) != null) fm.popBackStackImmediate(tagOf(StoreFragment()), 0)
        else popToMain(activity)
    }

    fun showOrderDetails(activity: MainActivity?, fragment: Fragment) = updateView(activity, fragment)

    /** Loads the order with [orderId] from the server and shows it. */
    fun openOrderDetails(context: Context?, orderId: String?) {
        // A null or empty id sends no request. On success the loaded order goes to
        // EventManager.viewOrderDetails, which is responsible for showing it.
        if (orderId.isNullOrEmpty()) return
        network.ApiRequest<co.dorrotro.pojos.services.PurchaseOrderObject>().apply {
            setEndpoint("getOrderDetails/$orderId")
            onSuccess = com.android.volley.Response.Listener { EventManager.getInstance().viewOrderDetails(it) }
            responseClass = co.dorrotro.pojos.services.PurchaseOrderObject::class.java
        }.enqueue(1)
    }

    fun goToBasket(activity: MyAppCompatActivity?, service: ServiceObject?, collectionData: CollectionData?) {
        activity ?: return
        // The active service changes only when one is given; the slug argument is then null and
        // the basket screen gets no slug.
        if (service != null) model.activeService = service
        updateView(activity, BasketFragment().apply {
            arguments = Bundle().apply {
                putString("activeService", service?.slug)
                // Bundles cannot hold CollectionData directly here, so it travels as a JSON string
                // and is left out when null.
                collectionData?.let { putString("collectionData", Gson().toJson(it)) }
            }
        })
    }

    fun startCheckout(activity: MainActivity?, service: ServiceObject?) {
        activity ?: return
        if (service != null) model.activeService = service
        updateView(activity, CheckoutFragment().apply {
            arguments = Bundle().apply { putString("activeService", service?.slug) }
        })
    }

    fun searchProducts(activity: MainActivity?) {
        updateView(activity, SearchFragment().apply { arguments = Bundle().apply { putBoolean("showNavBar", true) } })
    }

    /** Opens a product; its screen reads the product from the model. */
    fun viewProduct(
        activity: MyAppCompatActivity?, product: MenuItemObject?, collectionData: CollectionData?,
        isEditable: Boolean = true, showStore: Boolean = false, showNavBar: Boolean = false,
    ) {
        // activeProduct must be set before the fragment is shown, since ProductFragment gets no
        // product in its arguments.
        if (activity == null || product == null) return
        model.activeProduct = product
        updateView(activity, ProductFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isEditable", isEditable)
                putBoolean("showStore", showStore)
                putBoolean("showNavBar", showNavBar)
                collectionData?.let { putString("collectionData", Gson().toJson(it)) }
            }
        })
    }

    /** Lists [products] on one screen. */
    fun viewProductCollection(
        activity: MyAppCompatActivity?, products: List<Any?>?, collectionData: CollectionData?, showOutOfStock: Boolean = true,
    ) {
        activity ?: return
        // Keeps string ids: a MenuItemObject contributes its id and a String is taken as-is;
        // anything else, nulls and items with a null id are dropped. For example [item(id "a"),
        // "b", 3, null] gives ["a", "b"].
        val ids = ArrayList(products.orEmpty().mapNotNull { (it as? MenuItemObject)?.id ?: it as? String })
        updateView(activity, ProductCollectionFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList("products", ids)
                putBoolean("showOutOfStock", showOutOfStock)
                collectionData?.let { putString("collectionData", Gson().toJson(it)) }
            }
        })
    }

    /**
     * Opens the store [serviceID] (slug or name), on the category [collectionName] or the product [itemId]
     * when given. A store other than the basket's asks first to clear the basket.
     */
    fun goToServiceProvider(
        activity: MyAppCompatActivity?, serviceID: String?, collectionName: String? = null,
        itemId: String? = null, block: String? = null, collectionData: CollectionData? = null,
    ) {
        activity ?: return
        // The id is tried as a name first, then as an id; if neither finds a provider the call
        // does nothing.
        val service = model.findProviderByName(serviceID) ?: model.findProviderById(serviceID) ?: return
        model.goToCategory = collectionName
        // goToItem becomes null when no item id is given or no menu item matches it, clearing any
        // previous target.
        model.goToItem = itemId?.let { model.findMenuItemById(it) }
        val open = StoreOpener(this, activity, service, block, collectionData)
        // Clearing is needed only when the basket already holds items from a different store and
        // the app is not in singleStore mode. For example, a basket from store 1 and a request for
        // store 2 shows the warning, and only a yes clears the cart and opens store 2; an empty
        // basket opens directly.
        val cartService = model.cart.firstOrNull()?.service
        if (cartService != null && cartService.id != service.id && !model.singleStore) {
            warnConfirm(activity, R.string.clear_basket_message_verification) {
                model.clearCart(true)
                open()
            }
        } else open()
    }

    /**
     * A callable object so the same opening step can run immediately or later as the confirm
     * action of warnConfirm.
     */
    private class StoreOpener(
        val router: ViewRouter, val activity: MyAppCompatActivity, val service: ServiceObject,
        val block: String?, val collectionData: CollectionData?,
    ) : () -> Unit {
        override fun invoke() {
            router.model.activeService = service
            // Active service and closed state are set on the model before the StoreFragment is
            // created, which reads them; the fragment receives the store's name, not its slug.
            router.model.isClosed = service.isClosed
            router.updateView(activity, StoreFragment().apply {
                arguments = Bundle().apply {
                    putString("activeService", this@StoreOpener.service.name)
                    putString("block", block)
                    collectionData?.let { putString("collectionData", Gson().toJson(it)) }
                }
            })
        }
    }

    /** The stores that carry the tag [tag]. */
    fun goToServiceGroup(activity: MyAppCompatActivity?, tag: String?, label: String?) {
        updateView(activity, StoresCollectionFragment().apply {
            arguments = Bundle().apply {
                putString("marketTag", tag)
                putString("label", label)
            }
        })
    }

    /** Other products of the same category as [product], for one that is not available. */
    fun showAlternatives(activity: MyAppCompatActivity?, product: MenuItemObject) {
        // The product itself is filtered out of its subcategory's list; the result is shown with
        // out-of-stock items hidden.
        val alternatives = model.getProductsForSubcategory(product.service, product.category).filter { it.id != product.id }
        viewProductCollection(
            activity, alternatives,
            CollectionData("alternatives", activity?.getString(R.string.related_items) ?: "", CollectionData.Type.RECOMMENDATION), false,
        )
    }

    /** A deal screen; an age-restricted offer asks first for consent and the user's full name. */
    fun displayDealDiscountFragment(
        activity: MyAppCompatActivity?, deal: DiscountModel?, productID: String?, showDealOnly: Boolean,
        editDealMode: Boolean, serviceSlug: String?, category: String?,
    ) {
        activity ?: return
        // The active service changes only if the slug resolves to a provider.
        serviceSlug?.let { slug -> model.findProviderByName(slug)?.let { model.activeService = it } }
        // Checks every product involved: the one looked up by productID plus the deal's trigger
        // and discounted products.
        val products = listOfNotNull(productID?.let { model.findMenuItemById(it) }) +
            deal?.triggerProducts.orEmpty() + deal?.discountedProducts.orEmpty()
        // True when any of these products is marked isPMIItem by findPMIProduct.
        val pmi = products.any { model.findPMIProduct(it).isPMIItem == true }
        when {
            !pmi -> EventManager.getInstance().displayDealDiscountFragment(deal, productID, showDealOnly, editDealMode)
            !model.isPMIUser && !model.pmiConsentGiven ->
                displayConsentForm(activity, deal, productID, showDealOnly, editDealMode, true)
            deal != null && productID != null && model.fullName.isNullOrBlank() -> FullNameDialog.showFullNameDialog(
                activity, ViewRouterDisplayDealDiscountFragmentClosure1x3(deal, productID, showDealOnly, editDealMode),
                true, true, ViewRouterDisplayDealDiscountFragmentClosure1x4(),
            )
            else -> EventManager.getInstance().displayDealDiscountFragment(deal, productID, showDealOnly, editDealMode)
        }
    }

    /** The consent form for age-restricted offers: birth date and consent, then the user's full name. */
    fun displayConsentForm(
        activity: MyAppCompatActivity, deal: DiscountModel?, productID: String?, showDealOnly: Boolean,
        editDealMode: Boolean, isPMIProductDevice: Boolean,
    ) {
        PromptDialog.showDialog(activity, true, isPMIProductDevice, object : PromptDialog.InputConfirmListener {
            override fun onConfirm(str: String?, bool: Boolean?) {
                // A false or null answer records the refusal and stops, so no name dialog follows.
                if (bool != true) {
                    model.pmiConsentNotGiven = true
                    return
                }
                model.pmiConsentGiven = true
                // With both a deal and a product the name dialog continues to the deal; otherwise
                // the entered name is only submitted to the model.
                if (deal != null && productID != null) {
                    FullNameDialog.showFullNameDialog(
                        activity, ViewRouterDisplayDealDiscountFragmentClosure1x1(deal, productID, showDealOnly, editDealMode),
                        true, true, ViewRouterDisplayDealDiscountFragmentClosure1x2(),
                    )
                } else {
                    FullNameDialog.showFullNameDialog(activity, object : FullNameDialog.NameSubmitListener {
                        override fun onClick(name: String?) = ServicesModel.submitFullName(model, name)
                    }, true, true, ViewRouterDisplayDealDiscountFragmentClosure1x2())
                }
            }
        })
    }

    /** Applies a validated promo to the basket. */
    fun applyPromo(context: Context?, promo: PromoResultBean?, onApplied: () -> Any?) {
        if (promo == null) return
        model.promo = promo
        // The previous basket calculation parameters are cleared before updateCart is requested,
        // then onApplied runs.
        model.previousCalculateBasketParam = null
        EventManager.getInstance().updateCart()
        onApplied()
    }

    /** Checks the promo code [promoCode] with the server, then applies it. */
    fun applyPromo(activity: MyAppCompatActivity?, promoCode: String?, serviceSlug: String?, showLoader: Boolean, onApplied: () -> Any?) {
        // Nothing is sent for a missing activity or an empty code.
        if (activity == null || promoCode.isNullOrEmpty()) return
        // An unknown slug leaves service null, so the promo is validated without a store id.
        val service = model.findProviderByName(serviceSlug)
        // onApplied is passed on as the callback of validatePromoCode rather than called here.
        Api.getInstance().validatePromoCode(activity, showLoader, promoCode, service?.id) { onApplied() }
    }

    fun displayUserInfo(activity: MyAppCompatActivity?) {
        activity ?: return
        UserDetailsSheet().show(activity.supportFragmentManager, "UserDetailsSheet")
    }

    /** Asks to confirm [message]; [onConfirm] runs on yes. */
    fun warnConfirm(context: Context?, message: Int, onConfirm: () -> Any?) {
        context ?: return
        // Yes runs onConfirm; cancel only closes the dialog.
        val dialog = ServicesAlertDialog(context, 2)
        dialog.setTitle(context.getString(R.string.warning))
        dialog.setMessage(context.getString(message))
        dialog.setConfirmText(context.getString(R.string.yes))
        dialog.setCloseText(context.getString(R.string.cancel))
        dialog.setCloseVisible(true)
        dialog.setConfirmAction { onConfirm() }
        dialog.show2()
    }

    /** Asks to clear the basket before an action that needs an empty one. */
    fun clearCurrentCartConfirmation(activity: MainActivity?, onConfirm: () -> Any?) {
        // With an unused cart the action runs at once, with no dialog.
        if (!model.isCartUsed()) {
            onConfirm()
            return
        }
        warnConfirm(activity, R.string.clear_basket_message_verification) {
            model.clearCart(true)
            onConfirm()
        }
    }

    fun showDialog(
        context: Context, icon: Int?, title: String?, message: String?, confirmText: String?,
        closeText: String?, onConfirm: (() -> Any?)?, onDismiss: (() -> Any?)?,
    ): ServicesAlertDialog {
        val dialog = ServicesAlertDialog(context, 2)
        title?.let { dialog.setTitle(it) }
        message?.let { dialog.setMessage(it) }
        if (icon != null) dialog.iconView.setImageResource(icon)
        // An empty or null confirm text falls back to the OK string.
        dialog.setConfirmText(if (confirmText.isNullOrEmpty()) context.getString(R.string.ok) else confirmText)
        // The close button is shown only for a non-empty closeText.
        dialog.setCloseVisible(!closeText.isNullOrEmpty())
        closeText?.let { dialog.setCloseText(it) }
        dialog.setConfirmAction { onConfirm?.invoke() }
        dialog.setDismissAction { onDismiss?.invoke() }
        dialog.show2()
        // Returned so the caller can keep or dismiss the dialog.
        return dialog
    }

    fun showLegalAgeConfirmationDialog(context: Context, message: Int, onConfirm: () -> Any?) =
        warnConfirm(context, message, onConfirm)

    fun showDateOfBirthDialog(context: Context, callback: (Any?) -> Any?) {
        PromptDialog.showDialog(context, true, false, object : PromptDialog.InputConfirmListener {
            override fun onConfirm(str: String?, bool: Boolean?) {
                // Whatever text the prompt returns is passed on, including null; the Boolean
                // answer is ignored.
                callback(str)
            }
        })
    }

    /** The addresses of the user to pick from, with a button for a new one. */
    @JvmOverloads
    fun showAddressPopup(
        context: Context?, title: Int, serviceSlug: String?, isPickup: Boolean, setAsCurrent: Boolean,
        shouldBeInsideTurf: Boolean, showNew: Boolean = true, onConfirm: ((Any?) -> Any?)? = null,
    ) {
        context ?: return
        // The third argument is true for delivery and false for pickup.
        val dialog = AddressPopupDialog(context, true, !isPickup)
        dialog.titleView?.text = context.getString(title)
        // Every saved location is listed with the same address icon.
        dialog.setItems(model.getMyLocations().map { Pair<Any, Int>(it, R.drawable.ic_address) })
        // The optional callback is wrapped to take an AddressObject and return Unit as the closure
        // requires; a null callback stays null.
        dialog.setRouter(ViewRouterShowAddressPopupNewClosure(
            this, setAsCurrent, onConfirm?.let { cb -> { a: AddressObject -> cb(a); Unit } }, context, isPickup, serviceSlug, shouldBeInsideTurf,
        ))
        dialog.show()
    }

    fun showSnack(activity: MyAppCompatActivity?, message: Int) {
        // Without an activity or its content root, no snackbar is shown.
        val root = activity?.findViewById<View>(android.R.id.content) ?: return
        Snackbar.make(root, message, Snackbar.LENGTH_SHORT).show()
    }

    /** Asks for a message to the support team and sends it. */
    fun sendFeedback(activity: MainActivity?) = askText(activity) { Api.getInstance().sendFeedback(it) }

    /** Asks which products the user misses and sends the suggestion. */
    fun suggestItems(activity: MyAppCompatActivity?) = askText(activity) { Api.getInstance().suggestItems(it) }

    private fun askText(activity: MyAppCompatActivity?, send: (String) -> Unit) {
        activity ?: return
        val dialog = TextInputDialog(activity)
        dialog.confirmView.setOnClickListener {
            val text = dialog.inputField.text.toString().trim()
            // Input is trimmed first; blank input does nothing and the dialog stays open. A
            // non-empty text is sent, then the dialog closes and a snackbar confirms.
            if (text.isNotEmpty()) {
                send(text)
                dialog.dismiss()
                showSnack(activity, R.string.feedback_sent)
            }
        }
        dialog.show2()
    }

    /** The rating screen of a delivered order. */
    fun openFeedback(activity: MainActivity, feedback: FeedbackDto) {
        FeedbackDialogFragment().apply {
            // The feedback is passed as JSON in the arguments.
            arguments = Bundle().apply { putString("feedbackDto", Gson().toJson(feedback)) }
        }.show(activity.supportFragmentManager, "FeedbackDialogFragment")
    }

    companion object {
        private var INSTANCE: ViewRouter? = null

        /**
         * Synchronized so concurrent first calls create a single router; later calls return the
         * stored one.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): ViewRouter = INSTANCE ?: ViewRouter().also { INSTANCE = it }

        /**
         * Exposes the same singleton as a property whose getter is named instance for Java
         * callers.
         */
        @get:JvmName("instance")
        val instance: ViewRouter get() = getInstance()

        /** Opens [service] (the store opener of [goToServiceProvider]). */
        @JvmStatic
        fun openService(router: ViewRouter, activity: MyAppCompatActivity, service: ServiceObject): Any {
            // Opens by slug, so the basket check of goToServiceProvider applies; Unit is returned
            // because callers expect a value.
            router.goToServiceProvider(activity, service.slug)
            return Unit
        }

        /** After the credibility check: a forced update stops here, else [next] runs. */
        @JvmStatic
        fun onCredibilityResponse(activity: MyAppCompatActivity, next: () -> Any?, bean: CredibilityResponseBean?): Any {
            // The force-update dialog appears only for a non-null bean with a MainActivity host;
            // next runs in every other case, including a null bean.
            if (bean != null && activity is MainActivity && bean.getForceUpdate()) activity.showForceUpdateDialog(bean)
            else next()
            return Unit
        }

        @JvmStatic
        fun onDialogConfirm(action: () -> Unit, dialog: BaseDialog<*>) {
            // The dialog is dismissed before the action runs.
            dialog.dismiss()
            action()
        }

        /** Confirmation of a store alert: [enabled] opens the store [label] anyway. */
        @JvmStatic
        fun onServiceAlertConfirmed(context: Context, enabled: Boolean, visible: Boolean, label: String?, dialog: ServicesAlertDialog) {
            // The dialog is always dismissed; with enabled the store is opened by label, otherwise
            // visible returns home, and with neither nothing more happens.
            dialog.dismiss()
            val activity = context as? MyAppCompatActivity ?: return
            if (enabled) getInstance().goToServiceProvider(activity, label)
            else if (visible) getInstance().popToMain(activity)
        }
    }
}
