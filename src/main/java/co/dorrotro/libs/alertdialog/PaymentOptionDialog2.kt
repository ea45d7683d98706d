/*
 * Builds the whole dialog in init, so it is ready to show once constructed: createDialog runs
 * first, then the title, the cancel view and the option list are wired. The inner adapter reads
 * options by position on each bind, so the list must keep its size while the dialog is shown. Each
 * row's click goes to a PaymentOptionClickListener holding this dialog and that row's option.
 */
package co.dorrotro.libs.alertdialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ViewActionListener
import co.dorrotro.R
import co.dorrotro.databinding.PaymentDialogItemBinding
import co.dorrotro.pojos.PaymentOption

/**
 * Lists [options] (icon, name, description, currency); clicking one reports it to
 * [onSelectCallback] and closes the dialog, the cancel text closes it.
 */
open class PaymentOptionDialog2(
    context: Context,
    val options: List<PaymentOption>,
    title: String?,
    @JvmField val onSelectCallback: (PaymentOption) -> Unit
) : BaseDialog2(context, true) {

    init {
        createDialog()
        // A missing title view or a null title leaves the layout's own text in place.
        val titleView = findViewViaId(R.id.dialog_title) as TextView?
        if (title != null) titleView?.text = title
        findViewViaId(R.id.cancel_button)?.setOnClickListener(ViewActionListener(this, 3))
        (findViewViaId(R.id.list) as RecyclerView?)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = OptionAdapter()
        }
    }

    /**
     * The layout in which init looks for dialog_title, cancel_button and list; any of them that is
     * absent is simply left unwired.
     */
    override fun getContainerLayout(): Int = R.layout.payment_list_alert_layout

    inner class OptionAdapter : RecyclerView.Adapter<OptionAdapter.Holder>() {
        inner class Holder(val binding: PaymentDialogItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(PaymentDialogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = options.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val option = options[position]
            option.setContext(holder.itemView.context) // its name of cash / card on delivery is a string of the app
            val binding = holder.binding
            binding.titleTv.text = option.itemLabel
            binding.subtitleTv.text = option.itemDescription
            // Hidden when the description is null or empty, so such rows take no space for it.
            binding.subtitleTv.visibility = if (option.itemDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.currencyTv.text = option.currencyCode
            // An icon resource of 0 is skipped, leaving the image view as it was.
            if (option.itemIcon != 0) binding.paymentIconImage.setImageResource(option.itemIcon)
            binding.root.setOnClickListener(PaymentOptionClickListener(this@PaymentOptionDialog2, option))
        }
    }
}
