/*
 * Lists the vouchers the user bought. On create the app's loader is shown, and the model's
 * inventory is observed through VoucherHistoryObserver, which is given the model and this
 * activity. onLoadFinished redraws from the adapter's items and shows the empty message when there
 * are none. Tapping a voucher sets openedFromOrderDetails, opens the order that brought it, and
 * closes this screen.
 */
package co.dorrotro.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.VoucherHistoryObserver
import co.dorrotro.R
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.databinding.ActivityVoucherHistoryBinding
import co.dorrotro.pojos.Voucher
import co.dorrotro.ui.model.ViewRouter
import co.dorrotro.utils.Utilities

/** The vouchers the user bought, loaded once the inventory is ready. */
class VoucherHistoryActivity : MyAppCompatActivity() {

    lateinit var binding: ActivityVoucherHistoryBinding
    lateinit var recyclerView: RecyclerView
    /**
     * Set when loading starts; nothing in this class clears it.
     */
    var isLoading = false
    /**
     * This is the nested wrapper below around the app-wide loader, not Android's ProgressDialog.
     */
    val progressDialog = ProgressDialog()
    val voucherHistoryAdapter = VoucherHistoryAdapter()

    override fun getScreenName(): String = "Voucher History"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoucherHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        recyclerView = binding.recyclerView
        isLoading = true
        progressDialog.showProgress()
        // The observer is active only while this activity is at least started, and it is removed
        // when the activity is destroyed.
        servicesModel.inventoryLiveData.observe(this, VoucherHistoryObserver(servicesModel, this))
    }

    /** Shows the list, or the empty message when there is no voucher. */
    fun onLoadFinished() {
        // The check reads items when the load finishes, so they must already be filled; an empty
        // list shows the message and otherwise hides it.
        binding.messageTv.visibility = if (voucherHistoryAdapter.items.isEmpty()) View.VISIBLE else View.GONE
        // The whole list is redrawn because items is filled without any per-row notifications.
        voucherHistoryAdapter.notifyDataSetChanged()
    }

    /** The app's loader while the vouchers load. */
    class ProgressDialog {
        /**
         * Both methods delegate to Utilities' app-wide loader, so they do not depend on this
         * activity.
         */
        fun showProgress() = Utilities.showProgress()
        fun dismissProgress() = Utilities.dismissProgress()
    }

    class VoucherHistoryAdapter : RecyclerView.Adapter<VoucherHistoryAdapter.ViewHolder>() {
        /**
         * Filled from outside this class; changes appear only after onLoadFinished notifies the
         * adapter.
         */
        val items = ArrayList<Voucher>()

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(R.id.titleTxt)
            val receivedOn: TextView = view.findViewById(R.id.recievedOnTxt)
            val code: TextView = view.findViewById(R.id.voucherCode)
            // The expiry date is shown in the view with the id drawDateTxt.
            val expiry: TextView = view.findViewById(R.id.drawDateTxt)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_campaign_voucher, parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val voucher = items[position]
            holder.title.text = voucher.serialNumber
            holder.receivedOn.text = voucher.receivedOn
            holder.code.text = voucher.voucherCode
            holder.expiry.text = voucher.expiryDate
            holder.itemView.setOnClickListener { // the order that brought the voucher; back from it, the list opens again
                // The outer class's companion flag, set before navigating so that it is already
                // true when the order details screen is left.
                openedFromOrderDetails = true
                // The row's context is the activity that inflated it, which is why the cast to
                // Activity below holds.
                ViewRouter.getInstance().openOrderDetails(it.context, voucher.orderId)
                (it.context as android.app.Activity).finish()
            }
        }
    }

    companion object {
        /** Set when the screen was left for an order's details: MainActivity opens it again on back. */
        @JvmField
        var openedFromOrderDetails = false
    }
}
