/*
 * Shows the user's saved cards and lets the user add or remove them. The list is rebuilt from
 * servicesModel.creditCards on every resume, so changes made in other screens appear when the user
 * comes back. Adding starts from the add button's listener. The currency dialog stores the chosen
 * currency in the model and then opens the gateway list. Tapping a row asks for confirmation, and
 * the removal is handed to CreditCardCallbacks together with the row and this activity.
 */
package co.dorrotro.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CreditCardCallbacks
import app.callbacks.MultiClickListener
import app.callbacks.PaymentGatewaySelector
import co.dorrotro.R
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.databinding.ActivityMyPaymentMethodsBinding
import co.dorrotro.lib.CurrencyTypeSelectionDialog
import co.dorrotro.libs.alertdialog.ServicesAlertDialog
import co.dorrotro.pojos.services.CreditCardBean
import co.dorrotro.ui.lists.items.SearchResultItem
import co.dorrotro.ui.model.PaymentService

/** The user's saved cards: add one through a payment gateway, tap one to remove it. */
class MyPaymentMethodsActivity : MyAppCompatActivity() {

    lateinit var binding: ActivityMyPaymentMethodsBinding

    /** With two currencies the card's currency is chosen first, then the gateway. */
    val currencyTypeSelectionDialog: CurrencyTypeSelectionDialog by lazy {
        // The chosen currency's name is stored in the model before the gateway list opens.
        CurrencyTypeSelectionDialog(this) { type ->
            servicesModel.selectedCurrencyType = type.name
            // Referring to the lazy property inside its own initializer works because this lambda
            // runs only after the dialog has been created and shown.
            currencyTypeSelectionDialog.dismiss()
            PaymentService.creditCardDialog(this, servicesModel.paymentGatewayNames, PaymentGatewaySelector(this))
        }
    }

    override fun getScreenName(): String = "My Payment Methods"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyPaymentMethodsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.paymentMethodsList.layoutManager = LinearLayoutManager(this)
        binding.addCreditCard.setOnClickListener(MultiClickListener(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here, not only in onCreate, picks up cards added through a gateway or removed
        // while the screen was covered.
        refreshPaymentMethods()
    }

    /** Shows the saved cards as they are in the model now. */
    fun refreshPaymentMethods() {
        // A null list counts as empty, and entries may be of mixed types: a SearchResultItem is
        // used as it is, a CreditCardBean becomes a row with its uid and card number as the label,
        // and anything else is dropped. For example, [bean, "x", item] gives two rows.
        val rows = (servicesModel.creditCards ?: emptyList<Any?>()).mapNotNull { card ->
            when (card) {
                is SearchResultItem -> card
                is CreditCardBean -> SearchResultItem().apply { uid = card.uid; label = card.cardNumber }
                else -> null
            }
        }
        // A new adapter is set on each refresh instead of notifying the old one, so the rows list
        // is never changed after it is shown.
        binding.paymentMethodsList.adapter = CardsAdapter(rows)
    }

    /**
     * Inner, so that rows can reach the activity's getString and be passed to dialogs as the
     * context.
     */
    inner class CardsAdapter(val rows: List<SearchResultItem>) : RecyclerView.Adapter<CardsAdapter.ViewHolder>() {
        inner class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

        override fun getItemCount(): Int = rows.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val row = rows[position]
            holder.text.text = row.label
            // The click listener captures this row, so a recycled holder gets a new listener each
            // time it is bound.
            holder.text.setOnClickListener {
                val dialog = ServicesAlertDialog(this@MyPaymentMethodsActivity)
                dialog.setDialogTitle(row.label)
                dialog.setDialogMessage(getString(R.string.confirm_remove_item))
                dialog.setConfirmText(getString(R.string.remove))
                dialog.setCloseText(getString(R.string.cancel))
                dialog.setCloseVisible(true)
                // Removal and any refresh after it are up to CreditCardCallbacks, which receives
                // the row and this activity.
                dialog.setListener(CreditCardCallbacks(row, this@MyPaymentMethodsActivity))
                dialog.show()
            }
        }
    }
}
