/*
 * Works out which prompts a tapped menu collection needs and shows them. collectDialogTypes builds
 * the list from the collection's label, donation flag and id. showCollectionDialogs or
 * dispatchDialogTypes then walks that list, either calling showDialogForType or notifying a
 * dismiss listener directly. Dialogs created here are tagged and kept in pendingDialogs, which is
 * checked so the same message is not stacked while one is showing.
 */
package co.dorrotro.utils

import app.sysabex.MultiActionThunk
import android.content.Context
import app.callbacks.DialogClickCallback
import co.dorrotro.ClickAction
import co.dorrotro.R
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.pojos.services.MenuCategoryObject
import co.dorrotro.ui.model.ViewRouter
import listeners.CollectionDialogCallback

object CollectionDialogCheckHelper {

    interface DialogDismissListener {
        fun onDialogDismissed(dialogDismissType: CollectionClickDialogType)
    }

    /**
     * Shared across all callers; showDialogForType adds entries, and this object never removes
     * them.
     */
    val pendingDialogs = ArrayList<ServicesAlertDialog>()

    /**
     * Ignores the context and returns the same shared list.
     */
    fun getPendingDialogs(context: Context?) = pendingDialogs

    /**
     * Constants are singletons, so a payload set by one call stays on the constant until another
     * call overwrites it.
     */
    enum class CollectionClickDialogType(var payload: String? = null) {
        AGE_RESTRICTED_PRODUCTS,
        CHRISTMAS_DONATION,
        GENERIC_MESSAGE
    }

    fun collectDialogTypes(
        context: Context,
        collection: MenuCategoryObject
    ): ArrayList<CollectionClickDialogType> {
        val types = arrayListOf<CollectionClickDialogType>()
        val label = collection.itemLabel
        val restrictedKey = AgeRestrictionUtils.matchRestrictedCategory(label.orEmpty())
        // A when runs only its first matching branch, so at most one age-restricted entry is
        // added. A matched alcohol category is gated by its own flag, Tobacco by the global
        // adultConfirmed flag.
        when {
            restrictedKey != null &&
                !AgeRestrictionUtils.restrictedCategories[restrictedKey]!! -> {
                types.add(CollectionClickDialogType.AGE_RESTRICTED_PRODUCTS.apply { payload = label })
            }
            label.equals("Tobacco", ignoreCase = true) &&
                !AgeRestrictionUtils.adultConfirmed -> {
                types.add(CollectionClickDialogType.AGE_RESTRICTED_PRODUCTS.apply { payload = label })
            }
        }
        if (collection.isChristmasDonationCollection) {
            types.add(CollectionClickDialogType.CHRISTMAS_DONATION)
        }
        // Only the collection with this exact id gets the generic message, whose text comes from a
        // string resource.
        if (collection.id.equals("669e30c9e7cb98751d9e1832")) {
            types.add(
                CollectionClickDialogType.GENERIC_MESSAGE.apply {
                    payload = context.getString(R.string.donation_campaign_description)
                }
            )
        }
        return types
    }

    fun showCollectionDialogs(windowContext: Context, collection: MenuCategoryObject) {
        val dialogDismissListener = object : DialogDismissListener {
            override fun onDialogDismissed(dialogDismissType: CollectionClickDialogType) {}
        }
        // Donation and generic message types call the no-op listener first, then show their dialog
        // with a fresh no-op listener. Age-restricted types hand the shared listener to the
        // confirmation dialog.
        for (type in collectDialogTypes(windowContext, collection)) {
            when (type) {
                CollectionClickDialogType.CHRISTMAS_DONATION -> {
                    dialogDismissListener.onDialogDismissed(type)
                    showDialogForType(windowContext, type, object : DialogDismissListener {
                        override fun onDialogDismissed(dialogDismissType: CollectionClickDialogType) {}
                    })
                }

                CollectionClickDialogType.AGE_RESTRICTED_PRODUCTS -> {
                    showDialogForType(windowContext, type, dialogDismissListener)
                }

                CollectionClickDialogType.GENERIC_MESSAGE -> {
                    dialogDismissListener.onDialogDismissed(type)
                    showDialogForType(windowContext, type, object : DialogDismissListener {
                        override fun onDialogDismissed(dialogDismissType: CollectionClickDialogType) {}
                    })
                }
            }
        }
    }

    fun showDialogForType(
        windowContext: Context,
        type: CollectionClickDialogType,
        dialogDismissListener: DialogDismissListener
    ) {
        when (type) {
            CollectionClickDialogType.CHRISTMAS_DONATION -> {
                try {
                    // Returns early if a donation dialog tagged with this name is still showing,
                    // so repeated taps do not stack it.
                    if (pendingDialogs.any { it.selectedValue == CollectionClickDialogType.CHRISTMAS_DONATION.name && it.isShowing() }) return
                    val dialog = ViewRouter.getInstance().showDialog(
                        windowContext, null,
                        windowContext.getString(R.string.error_donation_success_msg), windowContext.getString(
                            R.string.error_snap_happenned_plz_try
                        ),
                        "", null, MultiActionThunk(dialogDismissListener, 2), null
                    )
                    // The tag set here is what the duplicate check above matches on later.
                    dialog.selectedValue = CollectionClickDialogType.CHRISTMAS_DONATION.name
                    pendingDialogs.add(dialog)
                } catch (ex: Throwable) {
                    //Dont throw exception here
                }
            }

            CollectionClickDialogType.AGE_RESTRICTED_PRODUCTS -> {
                ViewRouter.getInstance().showLegalAgeConfirmationDialog(
                    windowContext, R.string.legal_age_confirmation,
                    ClickAction(1, type, dialogDismissListener)
                )
            }

            CollectionClickDialogType.GENERIC_MESSAGE -> {
                try {
                    // Generic messages are matched by their payload text rather than the type
                    // name, so dialogs with different messages can show at once.
                    if (pendingDialogs.any { it.selectedValue == type.payload && it.isShowing() }) return
                    val dialog = ViewRouter.getInstance().showDialog(
                        windowContext, null, type.payload,
                        windowContext.getString(R.string.error_snap_happenned_plz_try), "",
                        null, DialogClickCallback(dialogDismissListener, 1), null
                    )
                    dialog.selectedValue = type.payload
                    pendingDialogs.add(dialog)
                } catch (ex: Throwable) {
                    //Dont throw exception here
                }
            }
        }
    }

    /**
     * Unlike showCollectionDialogs, only the age-restricted type shows a dialog here. Donation and
     * generic message types go straight to selectedListener in list order, as if already
     * dismissed.
     */
    fun dispatchDialogTypes(
        windowContext: Context,
        item: MenuCategoryObject,
        dialogTypes: ArrayList<CollectionClickDialogType>,
        selectedListener: CollectionDialogCallback,
    ) {
        for (type in dialogTypes) {
            when (type) {
                CollectionClickDialogType.CHRISTMAS_DONATION -> {
                    selectedListener.onDialogDismissed(CollectionClickDialogType.CHRISTMAS_DONATION)
                }

                CollectionClickDialogType.AGE_RESTRICTED_PRODUCTS -> {
                    // selectedListener is passed as the DialogDismissListener, so the confirmation
                    // dialog reports back to the caller's callback.
                    showDialogForType(windowContext, type, selectedListener)
                }

                CollectionClickDialogType.GENERIC_MESSAGE -> {
                    selectedListener.onDialogDismissed(type)
                }
            }
        }
    }
}
