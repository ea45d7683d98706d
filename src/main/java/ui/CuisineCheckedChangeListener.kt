package ui

import android.widget.CompoundButton
import co.dorrotro.pojos.Cuisine

/** Check box of a cuisine row of [CuisineAdapter]: the cuisine follows the box. */
class CuisineCheckedChangeListener(private val cuisine: Cuisine, private val adapter: CuisineAdapter, private val position: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (cuisine.isSelected != isChecked) {
            cuisine.isSelected = isChecked
            // Posted, because notifying while RecyclerView computes a layout throws. Only a real
            // change reaches this point.
            buttonView.post { adapter.notifyItemChanged(position) }
        }
    }
}
