package ui

import android.view.View
import co.dorrotro.pojos.Cuisine

/** Tap on a cuisine row of [CuisineAdapter] (choice mode): the cuisine is chosen or left out. */
class CuisineClickListener(private val cuisine: Cuisine, private val adapter: CuisineAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        cuisine.isSelected = !cuisine.isSelected
        // Only this row rebinds, so the position must still be the cuisine's row.
        adapter.notifyItemChanged(position)
    }
}
