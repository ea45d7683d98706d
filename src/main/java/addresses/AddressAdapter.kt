/*
 * Backs a list widget with one row per address in items, each showing the address's itemLabel.
 * Rows are recycled through a holder kept in the view's tag, and every row's click goes to
 * ProductOrAddressClickListener with case number 1.
 */
package addresses

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import co.dorrotro.R
import co.dorrotro.fragments.ProductOrAddressClickListener
import co.dorrotro.pojos.AddressObject

/** Rows of the user's addresses; tapping one opens the address picker. */
class AddressAdapter(@JvmField val activity: Activity) : BaseAdapter() {

    /**
     * Read on every getCount and getView call; after replacing it, notifyDataSetChanged is needed
     * for the list to redraw.
     */
    var items: List<AddressObject> = emptyList()

    class AddressViewHolder(view: View, @JvmField val outer: AddressAdapter) {
        val title: TextView = view.findViewById(R.id.title)
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    /**
     * Ids are positions, so they do not stay with an address when items changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: activity.layoutInflater.inflate(R.layout.delivery_address_item, parent, false)
        // A recycled view reuses the holder in its tag; a newly inflated view gets a new holder
        // stored there.
        val holder = view.tag as? AddressViewHolder ?: AddressViewHolder(view, this).also { view.tag = it }
        holder.title.text = items[position].itemLabel
        view.setOnClickListener(ProductOrAddressClickListener(holder, 1))
        return view
    }
}
