/*
 * Shows the campaign's products as a list inside a dialog, lets the user tick any of them, and
 * then answers the caller. createDialog binds the layout, fills the RecyclerView through
 * ProductsAdapter and wires the two buttons. The adapter reads items and both reads and writes the
 * shared selected list, so each row's counter shows 1 for a ticked product and 0 otherwise. Both
 * buttons hide the dialog before calling back: the action button passes Done with the ticked
 * products, and the discard button passes Discarded with null.
 */
package co.dorrotro.cancerawarness

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions.ClickAction
import co.dorrotro.R
import co.dorrotro.databinding.DealDiscountProductItemBinding
import co.dorrotro.databinding.LayoutDialogBreastCancerProductsBinding
import co.dorrotro.getThumbOrImageUrl
import co.dorrotro.libs.alertdialog.BaseDialog2
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.utils.Worker

/**
 * The donation products of the breast cancer awareness campaign, offered before checkout:
 * the products ticked go to [callback] with [CallbackResult.Done]; discarding answers [CallbackResult.Discarded].
 */
class BreastCancerAwarnessProductsDialog(
    context: Context,
    val worker: Worker,
    val items: List<MenuItemObject>,
    val callback: (CallbackResult, List<*>?) -> Unit,
) : BaseDialog2(context, false) {

    enum class CallbackResult { Done, Discarded }

    /**
     * Products ticked so far, in the order they were ticked; the adapter's toggle is the only code
     * here that adds or removes entries.
     */
    val selected = ArrayList<MenuItemObject>()

    override fun getContainerLayout(): Int = R.layout.layout_dialog_breast_cancer_products

    override fun createDialog() {
        super.createDialog()
        val binding = LayoutDialogBreastCancerProductsBinding.bind(rootView!!)
        binding.recyclerViewProducts.layoutManager = LinearLayoutManager(windowContext)
        binding.recyclerViewProducts.adapter = ProductsAdapter()
        binding.actionButton.setOnClickListener {
            hide()
            // The dialog is hidden before the caller runs, and the caller gets a new ArrayList, so
            // it holds its own list apart from selected.
            callback(CallbackResult.Done, ArrayList(selected))
        }
        binding.discardButton.setOnClickListener {
            hide()
            // Discarding passes null rather than an empty list, so the caller can tell it apart
            // from Done with nothing ticked.
            callback(CallbackResult.Discarded, null)
        }
    }

    inner class ProductsAdapter : RecyclerView.Adapter<ProductsAdapter.ProductViewHolder>() {

        inner class ProductViewHolder(val binding: DealDiscountProductItemBinding) : RecyclerView.ViewHolder(binding.root) {
            /** Ticks or unticks the product; a tap on the row does the same. */
            val button: View = binding.plusHitArea
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder =
            ProductViewHolder(DealDiscountProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
            val product = items[position]
            holder.binding.label.text = product.label
            holder.binding.image.setImageURI(product.getThumbOrImageUrl())
            // contains compares with equals, so two items that are equal to each other show the
            // same count.
            holder.binding.itemCounterText.text = if (selected.contains(product)) "1" else "0"
            holder.button.setOnClickListener {
                // Toggle: remove returns true when the product was ticked, which unticks it;
                // otherwise it is added. A first tap adds it and a second tap removes it.
                if (!selected.remove(product)) selected.add(product)
                // The position is read when the click happens rather than captured at bind time,
                // so the refresh goes to the row the holder shows now.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
            holder.itemView.setOnClickListener(ClickAction(holder, 0))
        }
    }
}
