/*
 * Lets the user pick how many of each trigger product of a bundle deal to take. The picked list
 * holds one entry per unit, repeating the same product object, and each row counts its product's
 * entries by identity. Confirming copies the picks into the model's added items, its selected
 * count and each product's itemsOrdered, then hides the dialog and reports true. Discarding hides
 * it and reports false, leaving the model as it was.
 */
package bundles

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.dorrotro.R
import co.dorrotro.databinding.DealDiscountBundleProductItemBinding
import co.dorrotro.databinding.LayoutDiscountedItemsDialogBinding
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.getThumbOrImageUrl
import co.dorrotro.libs.alertdialog.BaseDialog2
import co.dorrotro.pojos.services.MenuItemObject

/**
 * The products of a bundle deal to pick from: the picked ones become the deal's added items and
 * [onResult] is told true; discarding tells it false.
 */
class BundleDealDialog(
    context: Context,
    val model: DiscountModel,
    val onResult: (Boolean) -> Unit,
) : BaseDialog2(context, true) {

    /**
     * One entry per plus tap: two taps on a product add it twice, so picked.size is the total
     * across all products.
     */
    val picked = ArrayList<MenuItemObject>()

    override fun getContainerLayout(): Int = R.layout.layout_discounted_items_dialog

    override fun createDialog() {
        super.createDialog()
        val binding = LayoutDiscountedItemsDialogBinding.bind(rootView!!)
        binding.dealTitleText.text = model.label
        binding.recyclerViewProducts.layoutManager = LinearLayoutManager(windowContext)
        binding.recyclerViewProducts.adapter = object : RecyclerView.Adapter<BundleHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                BundleHolder(DealDiscountBundleProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun getItemCount(): Int = model.triggerProducts.size

            override fun onBindViewHolder(holder: BundleHolder, position: Int) {
                val product = model.triggerProducts[position]
                holder.binding.label.text = product.label
                holder.binding.image.setImageURI(product.getThumbOrImageUrl())
                // Counting with === keeps separate counts for products that are equal but distinct
                // objects.
                holder.binding.itemCounterText.text = picked.count { it === product }.toString()
                holder.binding.plusHitArea.setOnClickListener {
                    picked.add(product)
                    updateCount(binding)
                    // Only this row is redrawn; the total is refreshed separately through
                    // updateCount.
                    notifyItemChanged(holder.bindingAdapterPosition)
                }
                holder.binding.minusHitArea.setOnClickListener {
                    // remove drops the first entry equal to the product by equals. When none is
                    // picked, nothing changes and the row still shows 0.
                    picked.remove(product)
                    updateCount(binding)
                    notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
        }
        // Shows the current total as soon as the dialog is built, before any tap.
        updateCount(binding)
        binding.actionButton.setOnClickListener {
            model.addedItems.clear()
            model.addedItems.addAll(picked)
            model.bundleSelectedCount = picked.size
            // For example, picks [A, A, B] give A 2, B 1 and every other trigger product 0.
            model.triggerProducts.forEach { p -> p.itemsOrdered = picked.count { it === p } } // the picks go into the basket with the deal
            hide()
            onResult(true)
        }
        binding.discardButton.setOnClickListener {
            hide()
            onResult(false)
        }
    }

    private fun updateCount(binding: LayoutDiscountedItemsDialogBinding) {
        binding.discountedItemsCount.text = picked.size.toString()
    }

    class BundleHolder(val binding: DealDiscountBundleProductItemBinding) : RecyclerView.ViewHolder(binding.root)
}
