/*
 * Shows one row for each MenuItemObject in the list it was given. The list is read at every bind,
 * so whoever owns it changes it in place and calls notifyDataSetChanged.
 */
package co.dorrotro.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.dorrotro.databinding.CheckoutRowItemBinding
import co.dorrotro.formatPriceWithPercentOff
import co.dorrotro.pojos.services.MenuItemObject

/** The checkout's summary (`recyclerViewBasket`): each line of the priced basket, with its quantity and its price (a deal's as the basket shows it). */
class CheckoutSummaryAdapter(private val items: List<MenuItemObject>) : RecyclerView.Adapter<CheckoutSummaryAdapter.Row>() {
    class Row(val binding: CheckoutRowItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(CheckoutRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = items[position]
        // For example, 2 ordered of "Latte" reads "2 × Latte".
        holder.binding.checkOutRowItemLabel.text = "${item.itemsOrdered} × ${item.itemLabel}"
        val deal = item.dealPrice
        // The percent-off format is used only when a deal carries a discounted price; otherwise
        // the price includes customizations.
        holder.binding.priceCheckoutText.text = if (deal?.discountedPrice != null) formatPriceWithPercentOff(holder.itemView.context, item, deal)
            else item.getPriceWithCustomization(holder.itemView.context)
    }
}
