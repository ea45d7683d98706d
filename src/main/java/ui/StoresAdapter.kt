/*
 * Binds a list of ServiceObject stores into rows that show each store's image and label, on top of
 * the base list adapter from app.home. onItemClickListener is only another name for the base
 * class's listener field.
 */
package ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.ServiceListAdapter as BaseListAdapter
import app.home.ThrottledPositionListener
import co.dorrotro.databinding.HomePageStoreItemBinding
import co.dorrotro.pojos.services.ServiceObject

/** The stores of a collection, one row each; a row opens the store. */
class StoresAdapter(context: Context?, list: List<ServiceObject>) : BaseListAdapter<ServiceObject>(context, list) {

    /**
     * Reading or writing it goes straight to the base adapter's listener, so both names always
     * refer to the same object.
     */
    var onItemClickListener: ThrottledPositionListener<*>?
        get() = listener
        set(value) { listener = value }

    inner class StoreHolder(val binding: HomePageStoreItemBinding) : ServiceItemHolder(binding.root)

    override fun createViewHolder(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        StoreHolder(HomePageStoreItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * A position without a store leaves the row as it was last bound.
         */
        val store = getItem(position) ?: return
        holder as StoreHolder
        holder.binding.image.setImageURI(store.itemImageUrl)
        holder.binding.label.text = store.label
    }
}
