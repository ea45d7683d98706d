/*
 * One click listener serves three screens through a type code. 0 cancels the recording dialog. 2
 * switches the payment dialog to full payment and confirms the choice. Any other code makes the
 * tapped customization item the only chosen one among its neighbours. Those neighbours are the
 * rows between the nearest rows of view type 12, or the ends of the list.
 */
package listeners

import android.app.Dialog
import android.view.View
import app.ui.adapters.CustomizationAdapter
import co.dorrotro.PaymentMode
import co.dorrotro.libs.alertdialog.PaymentOptionDialog
import co.dorrotro.pojos.services.ProductCustomizationItem

/** Click listener shared by several screens; [type] is the place that creates it. */
class PositionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> (target as Dialog).dismiss() // OrderVoiceAndImageDialog: cancel
            2 -> { // PaymentOptionDialog: pay the whole amount
                val dialog = target as PaymentOptionDialog
                // The mode is set before the selection check, so with no option chosen the dialog
                // stays open in full payment mode.
                dialog.setMode(PaymentMode.FULL, false)
                val option = dialog.selectedOption ?: return
                dialog.hide()
                dialog.onPaymentSelected.invoke(dialog.mode, option)
            }
            else -> { // CustomizationAdapter: radio item, the only one chosen in its group
                val holder = target as CustomizationAdapter.ItemViewHolder
                val adapter = holder.bindingAdapter as CustomizationAdapter
                val position = holder.bindingAdapterPosition
                val item = adapter.getItem(position) as ProductCustomizationItem
                var start = position
                // Example: rows 3 and 8 have type 12 and row 5 is tapped. start stops at 4 and end
                // at 7, so rows 4 to 7 are cleared and then row 5 is chosen. Every row in that
                // range must be a ProductCustomizationItem.
                while (start > 0 && adapter.getItemViewType(start - 1) != 12) start--
                var end = position
                while (end + 1 < adapter.itemCount && adapter.getItemViewType(end + 1) != 12) end++
                for (i in start..end) {
                    val other = adapter.getItem(i) as ProductCustomizationItem
                    other.isSelected = false
                    other.quantity = 0
                }
                item.isSelected = true
                item.quantity = 1
                adapter.customizationHandler?.onItemSelected(item)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
