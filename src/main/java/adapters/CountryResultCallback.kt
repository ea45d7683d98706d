package adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Click on a row of an adapter of this package; [type] tells which adapter (0: [CategoryAdapter]). */
class CountryResultCallback(val type: Int, val adapter: Any, val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // No case is listed, so every type takes the category branch.
        when (type) {
            else -> {
                val categoryAdapter = adapter as CategoryAdapter
                // The position is read at click time, since rows may have moved after binding.
                val position = holder.adapterPosition
                // NO_POSITION during a removal or layout change: the click is dropped.
                if (position != RecyclerView.NO_POSITION) {
                    categoryAdapter.clickListener.invoke(categoryAdapter.categories[position])
                }
            }
        }
    }
}
