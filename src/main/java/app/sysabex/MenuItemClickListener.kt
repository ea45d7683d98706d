/*
 * Handles two kinds of click chosen by the type code: code 0 picks a product for a deal on the tab
 * handler, and any other code toggles a brand in the brand filter list.
 */
package app.sysabex

import android.graphics.Typeface
import android.view.View
import app.search.ui.BrandFilterAdapter
import app.search.ui.BrandFilterAdapter.BrandViewHolder
import co.dorrotro.dealdiscounts.TabHandler
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.pojos.search.BrandModel
import co.dorrotro.pojos.services.MenuItemObject

class MenuItemClickListener(private val item: Any, private val handler: Any, private val deal: Any?, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Out-of-stock products ignore clicks, so the listener is never told about them.
                if (!(item as MenuItemObject).isOutOfStock) {
                    (handler as TabHandler).run {
                        val deal = deal as DiscountModel
                        clickListener.onProductSelected(this, deal, item)
                    }
                }
            }

            else -> (item as BrandViewHolder).run {
                val checkBox = checkBox
                // The new state is read before it is set, so each click flips the checkbox exactly
                // once.
                val newState = !checkBox.isChecked
                
                checkBox.isChecked = newState
                val brand = (deal as BrandModel).brand ?: ""
                val adapter = handler as BrandFilterAdapter
                // The adapter records the choice by brand name, which keeps the adapter's stored
                // set of brands in step with the checkbox.
                adapter.setBrandSelected(brand, newState)
                
                // Update text styling based on selection
                val typeface = if (newState) Typeface.BOLD else Typeface.NORMAL
                brandName.setTypeface(null, typeface)
                
                // Pass all selected brands to the adapter's callback
                val selectedBrands = adapter.getSelectedBrands()
                // The callback receives all brands selected so far, not only the one just toggled.
                adapter.dialog.invoke(selectedBrands)
            }
        }
    }
}
