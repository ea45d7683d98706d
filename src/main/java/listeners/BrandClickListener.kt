package listeners

import android.view.View
import app.search.ui.BrandFilterAdapter
import co.dorrotro.pojos.search.BrandModel

/** A tap on a brand row toggles its checkbox (whose listener records the choice). */
class BrandClickListener(
    private val holder: BrandFilterAdapter.BrandViewHolder,
    private val adapter: BrandFilterAdapter,
    private val model: BrandModel,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * Only the checkbox flips here; recording the choice is left to the checkbox's own change
     * listener.
     */
    override fun onClick(view: View?) {
        holder.checkBox.isChecked = !holder.checkBox.isChecked
    }
}
