/*
 * Runs one of two click handlers, chosen by kind. Kind 0 opens the deal-discount dialog for a
 * collection, or a message dialog when no discount is given. Any other kind records an age
 * confirmation for the tapped category, then tells the target that the age-restricted dialog was
 * dismissed.
 */
package co.dorrotro

import co.dorrotro.dealdiscounts.DealDiscountFragment.DealDiscountFragmentFactory
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.utils.AgeRestrictionUtils
import co.dorrotro.utils.CollectionDialogCheckHelper
import java.io.Serializable

internal class ClickAction(
    private val kind: Int,
    private val payload: Serializable?,
    private val target: Any,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The let block ignores its receiver, so it runs whatever the live data holds; the
                // return inside it leaves invoke, because let is inline.
                MainActivity.orderLiveData.let {
                    val discountModel = payload as DiscountModel?
                    val mainActivity = target as MainActivity
                    val dialog = if (discountModel != null) {
                        DealDiscountFragmentFactory.newInstance(discountModel, isCollection = true)
                    } else {
                        MainActivity.showMessageDialog(mainActivity, mainActivity, mainActivity.getString(R.string.deal_not_available_error_msg))
                        return
                    }
                    DealDiscountFragmentFactory.showIn(dialog, mainActivity)
                }
            }
            else -> {
                AgeRestrictionUtils.restrictedCategories
                // These casts throw ClassCastException if payload or target is not of the expected
                // type. From the next line on, the local payload shadows the property.
                val type = payload as CollectionDialogCheckHelper.CollectionClickDialogType
                val payload = type.payload as String
                val matchingKey = AgeRestrictionUtils.matchRestrictedCategory(payload)
                // A matched restricted category is marked as confirmed. Otherwise "Tobacco" in any
                // letter case sets the general adult flag, and any other label changes nothing
                // before the listener is called.
                if (matchingKey != null) {
                    AgeRestrictionUtils.restrictedCategories[matchingKey] = true
                } else if (payload.equals("Tobacco", ignoreCase = true)) {
                    AgeRestrictionUtils.adultConfirmed = true
                }
                (target as CollectionDialogCheckHelper.DialogDismissListener).onDialogDismissed(CollectionDialogCheckHelper.CollectionClickDialogType.AGE_RESTRICTED_PRODUCTS)
            }
        }
    }
}
