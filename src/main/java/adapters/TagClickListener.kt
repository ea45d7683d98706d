/*
 * Opens the service group for a tapped tag, passing the name of the tag at the holder's current
 * adapter position as both arguments. The adapter's context must be a MyAppCompatActivity.
 */
package adapters

import android.view.View
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.ui.model.ViewRouter

class TagClickListener(tagAdapter: MarketTagAdapter, holder: MarketTagAdapter.TagViewHolder) : View.OnClickListener {
    val holder = holder
    val adapter = tagAdapter
    override fun onClick(view: View?) {
        ViewRouter.getInstance()!!.goToServiceGroup(adapter.context as MyAppCompatActivity, adapter.tags[holder.adapterPosition].name, adapter.tags[holder.adapterPosition].name)

    }

}
