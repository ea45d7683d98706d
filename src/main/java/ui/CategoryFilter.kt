package ui

import android.view.View
import android.widget.CompoundButton

/** The favourite-products switch of a favourite store: shows or hides the store's favourite products. */
class CategoryFilter(private val holder: ServiceListAdapter.ServiceViewHolder) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        // GONE rather than INVISIBLE, so the row shrinks while the products are hidden.
        holder.footer.visibility = if (checked) View.VISIBLE else View.GONE
    }
}
