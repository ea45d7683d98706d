/*
 * One click listener serves four screens through the type code fixed at construction: 0 stops
 * playback of a recording, 2 opens payment methods, 3 confirms a payment choice, and any other
 * code ticks or unticks a whole customization group. Each branch casts the target to what its
 * caller passed, so a code paired with the wrong target fails with a cast error.
 */
package listeners

import android.view.View
import android.widget.CheckBox
import app.ui.adapters.CustomizationAdapter
import co.dorrotro.activities.MyPaymentMethodsActivity
import co.dorrotro.components.OrderVoiceAndImageDialog
import co.dorrotro.fragments.ProfileFragment
import co.dorrotro.libs.alertdialog.PaymentOptionDialog
import co.dorrotro.pojos.services.ProductCustomizationGroup

/** Click listener shared by several screens; [type] is the place that creates it. */
class IndexedClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> { // OrderVoiceAndImageDialog: stop playing the recording
                val dialog = target as OrderVoiceAndImageDialog
                dialog.releasePlayer()
                dialog.stopButton?.visibility = View.GONE
                dialog.playButton?.visibility = View.VISIBLE
            }
            2 -> { // ProfileFragment: payment methods
                val fragment = target as ProfileFragment
                fragment.startActivity(android.content.Intent(fragment.requireContext(), MyPaymentMethodsActivity::class.java))
            }
            3 -> { // PaymentOptionDialog: confirm the chosen payment
                val dialog = target as PaymentOptionDialog
                // With no option chosen the dialog stays open and no one is told.
                val option = dialog.selectedOption ?: return
                dialog.hide()
                dialog.onPaymentSelected.invoke(dialog.mode, option)
            }
            else -> { // CustomizationAdapter: "select all" of a group
                val holder = target as CustomizationAdapter.GroupViewHolder
                val adapter = holder.bindingAdapter as CustomizationAdapter
                val group = adapter.getItem(holder.bindingAdapterPosition) as ProductCustomizationGroup
                // The clicked view here is the group's own checkbox, and its new state drives
                // every item: checked gives each item quantity 1, unchecked gives quantity 0.
                val selectAll = (view as CheckBox).isChecked
                group.selectAll = selectAll
                for (item in group.items) {
                    item.isSelected = selectAll
                    item.quantity = if (selectAll) 1 else 0
                }
                // The handler hears only of the first item. An empty group reports nothing but is
                // still redrawn.
                group.items.firstOrNull()?.let { adapter.customizationHandler?.onItemSelected(it) }
                adapter.notifyDataSetChanged()
            }
        }
    }
}
