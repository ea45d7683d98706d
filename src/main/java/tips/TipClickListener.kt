/*
 * Toggles a tip choice when its button is clicked. It reads the holder's current position and the
 * button's selected state, then updates the shared model's tip and the options' selection flags.
 * It then rebinds the list so the buttons redraw, and finally reports the option to the adapter's
 * listener2.
 */
package tips

import android.view.View
import co.dorrotro.ui.model.TipOption

class TipClickListener(private val adapter: TipOptionAdapter, private val holder: TipOptionAdapter.TipViewHolder) : View.OnClickListener {

    override fun onClick(view: View?) {
        val index = holder.adapterPosition
        val tipOption: TipOption? = adapter.getItem(index)
        val isSelected = holder.button.isSelected
        val model = adapter.model
        // The button's selected state was set during bind, so clicking a tip that is already
        // selected clears the tip to 0.0.
        if (isSelected) {
            model.tip = 0.0
            for (option in adapter.items) {
                val optValue = if (option != null) option!!.tipValue else null
                val selectedValue = if (tipOption != null) tipOption!!.tipValue else null
                if (optValue == selectedValue && option != null) {
                    option!!.isSelected = false
                }
            }
        } else if (!tipOption!!.tipLabel.equals("Other", ignoreCase = true)) {
            model.tip = tipOption!!.tipValue ?: 0.0
            for (option in adapter.items) {
                if (option != null) {
                    val optValue = option!!.tipValue
                    option!!.isSelected = tipOption!!.tipValue == optValue
                }
            }
        }

        adapter.notifyDataSetChanged()

        if (tipOption != null) {
            adapter.listener2.invoke(tipOption)
        }
    }
}
