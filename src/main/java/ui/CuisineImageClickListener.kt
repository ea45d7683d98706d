package ui

import android.view.View
import co.dorrotro.ui.model.EventManager

/** Remove icon of a chosen cuisine in the home screen's filter row: the cuisine is left out and the stores are filtered again. */
class CuisineImageClickListener(private val adapter: CuisineAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The position indexes cuisinesList directly, so a stale position deselects a different
        // cuisine.
        adapter.cuisinesList[position].isSelected = false
        EventManager.getInstance().filterStores()
    }
}
