/*
 * Serves two roles, decided by what its two constructor values hold. As an item selection callback
 * they are the ProductFragment and its CustomizationAdapter. As a Task continuation they are a
 * Context and a List, passed to AuthUI.completeDelete. On selection it checks the limits, undoes a
 * choice that broke the maximum, then refreshes the price, the buttons and the list.
 */
package co.dorrotro.fragments

import app.ui.adapters.CustomizationAdapter
import android.content.Context
import co.dorrotro.pojos.services.ProductCustomizationItem
import co.dorrotro.utils.Utilities
import com.firebase.ui.auth.AuthUI
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import app.home.ItemSelectionCallback
import strings.StringUtils

class ProductCustomizationHandler(val product: Any?, val adapter: Any?) : ItemSelectionCallback<Any?>, Continuation<Any?, Any?> {

    override fun onItemSelected(item: Any?) {
        val selectedItem = item as ProductCustomizationItem
        val fragment = product as ProductFragment
        // Out-of-stock products ignore the selection entirely, with no refresh.
        if (!fragment.product.isOutOfStock()) {
            val checkMaximumSelectionLimit: String? = fragment.product.checkMaximumSelectionLimit(fragment.context)
            if (checkMaximumSelectionLimit == null || checkMaximumSelectionLimit.isEmpty()) {
                val checkMinimumSelectionLimit: String = fragment.product.checkMinimumSelectionLimit(fragment.context, selectedItem)!!
                // A minimum-limit message is shown only when the product is already in the cart.
                if (checkMinimumSelectionLimit.length > 0) {
                    if (fragment.servicesModel.cart.contains(fragment.product)) {
                        Utilities.showMessage(checkMinimumSelectionLimit)
                    }
                }
            } else {
                // The selection went over the limit: undo it
                val groupType = selectedItem.groupType
                if (StringUtils.equalsIgnoreCase(groupType, "checkbox", true)) {
                    val isSelected: Boolean = selectedItem.isSelected
                    selectedItem.isSelected = !isSelected
                    // Flips the checkbox back, with quantity 0 when it ends unselected and 1 when
                    // it ends selected.
                    selectedItem.quantity = if (isSelected) 0 else 1
                } else if (StringUtils.equalsIgnoreCase(selectedItem.groupType, "quantity", true)) {
                    val quantity: Int = selectedItem.quantity
                    // A quantity choice drops by one, e.g. 3 to 2 stays selected, while 1 to 0
                    // clears it.
                    selectedItem.quantity = quantity - 1
                    selectedItem.isSelected = selectedItem.quantity > 0
                }
                Utilities.showMessage(checkMaximumSelectionLimit)
            }
            fragment.binding.priceText.setText(fragment.product.getPriceWithCustomization(fragment.requireContext()))
            fragment.updateButtons() // the total, at the price with the choice
            (adapter as CustomizationAdapter).notifyDataSetChanged()
        }
    }

    override fun then(task: Task<Any?>): Any? {
        return AuthUI.completeDelete(product as Context?, adapter as List<Any>, task)
    }
}
