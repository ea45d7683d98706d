/*
 * Lets the user pick full or partial payment in the services layout, tracking the choice in mode,
 * selectedOption and the two counters. setMode moves the selected background and radio check to
 * one option, can lock out the other, then refreshes the summary; show also refreshes it first.
 * updateSummary writes the partial label from primaryCount, secondaryCount and the selected
 * option's payment method. Clicks on the options, confirm button and summary go to listener
 * classes given this dialog and a number.
 */
package co.dorrotro.libs.alertdialog

import co.dorrotro.R

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import co.dorrotro.PaymentMode
import co.dorrotro.fragments.PaymentActionListener
import co.dorrotro.pojos.PaymentMethod
import co.dorrotro.pojos.PaymentOption
import listeners.IndexedClickListener
import listeners.PositionClickListener
import listeners.SecondaryClickListener

class PaymentOptionDialog(
    context: Context,
    val onPaymentSelected: (PaymentMode, PaymentOption) -> Unit
) : BaseDialog2(context, false) {

    val fullOption: View?
    val fullRadio: RadioButton?
    val fullLabel: TextView?

    val partialOption: View?
    val partialRadio: RadioButton?
    val partialLabel: TextView?

    val confirmButton: Button?
    val summaryText: TextView?

    var selectedOption: PaymentOption? = null
    /**
     * Defaults to FULL; setMode changes it only for a non-null mode.
     */
    var mode: PaymentMode = PaymentMode.FULL

    // Counters
    var primaryCount: Int = 0
    /**
     * A value above zero in either counter makes the summary label visible.
     */
    var secondaryCount: Int = 0

    /**
     * Loaded once here and reused by setMode to mark which option is picked.
     */
    val selectedBackground: Drawable?
    val unselectedBackground: Drawable?

    init {
        createDialog()

        fullOption = findViewViaId(R.id.full_payment_option)
        fullRadio = findViewViaId(R.id.radio_full) as RadioButton?
        fullLabel = findViewViaId(R.id.full_payment_label) as TextView?

        partialOption = findViewViaId(R.id.partial_payment_option)
        partialRadio = findViewViaId(R.id.radio_partial) as RadioButton?
        partialLabel = findViewViaId(R.id.partial_payment_label) as TextView?

        confirmButton = findViewViaId(R.id.InitiatePayment) as Button?
        summaryText = findViewViaId(R.id.payment_button) as TextView?
        for (view in listOf(fullOption, partialOption, confirmButton, summaryText)) view?.visibility = View.VISIBLE // the message dialog's layout holds them gone
        findViewViaId(R.id.action_button)?.visibility = View.GONE // the message dialog's OK: Continue confirms here

        selectedBackground = AppCompatResources.getDrawable(context, R.drawable.bg_payment_option_selected)
        unselectedBackground = AppCompatResources.getDrawable(context, R.drawable.bg_payment_option_bg)

        fullOption?.setOnClickListener(PositionClickListener(this, 2))

        partialOption?.setOnClickListener(PaymentActionListener(this, 1))

        confirmButton?.setOnClickListener(IndexedClickListener(this, 3))

        summaryText?.setOnClickListener(SecondaryClickListener(this, 1))
    }

    /**
     * Updates the summary text based on counters and selected payment method.
     */
    fun updateSummary() {

        // The full payment label is hidden on every refresh, whatever the counters.
        val labelFull = findViewViaId(R.id.full_payment_label) as TextView?
        if (labelFull != null) {
            labelFull.visibility = View.GONE
        }

        val labelPartial = findViewViaId(R.id.partial_payment_label) as TextView?
        if (labelPartial != null) {
            // With both counters at zero the partial label is hidden and nothing is summarised.
            if (primaryCount > 0 || secondaryCount > 0) {
                labelPartial.visibility = View.VISIBLE
                // A missing option or an unlisted method maps to Card. For example primaryCount 2,
                // POS_CASH and secondaryCount 1 format promt_payment with 2, "POS" and 1.
                val methodName = when (selectedOption?.paymentMethod) {
                    PaymentMethod.CREDIT, PaymentMethod.CREDIT_CASH, PaymentMethod.ADDNEW -> "Card"
                    PaymentMethod.POS, PaymentMethod.POS_CASH -> "POS"
                    PaymentMethod.MOBILE_MONEY, PaymentMethod.MOBILE_MONEY_CASH -> "Mobile Money"
                    PaymentMethod.CASH -> "Cash"
                    else -> "Card"
                }
                val text = labelPartial.context.getString(R.string.promt_payment, primaryCount, methodName, secondaryCount)
                labelPartial.text = text
            } else {
                labelPartial.visibility = View.GONE
            }
        }
    }

    /**
     * Applies the selected PaymentMode to the UI,
     * optionally updating view enabled states,
     * and labels as well.
     */
    fun setMode(mode: PaymentMode?, updateEnabled: Boolean) {
        // A null mode changes no view and leaves this.mode as it was, but the summary is still
        // refreshed.
        when (mode) {
            PaymentMode.FULL -> {
                fullOption?.background = selectedBackground
                fullRadio?.isChecked = true
                partialOption?.background = unselectedBackground
                partialRadio?.isChecked = false

                this.mode = PaymentMode.FULL

                // Without updateEnabled only the highlight and check move; with it the other
                // option and its radio are disabled, the chosen label turns red and the other
                // grey.
                if (updateEnabled) {
                    partialOption?.isEnabled = false
                    partialRadio?.isEnabled = false

                    fullRadio?.isEnabled = true
                    fullOption?.isEnabled = true

                    fullLabel?.setTextColor(Color.RED)
                    partialLabel?.setTextColor(Color.GRAY)
                }
            }

            PaymentMode.PARTIAL -> {
                fullOption?.background = unselectedBackground
                fullRadio?.isChecked = false
                partialOption?.background = selectedBackground
                partialRadio?.isChecked = true

                this.mode = PaymentMode.PARTIAL

                if (updateEnabled) {
                    partialOption?.isEnabled = true
                    partialRadio?.isEnabled = true

                    fullOption?.isEnabled = false
                    fullRadio?.isEnabled = false

                    fullLabel?.setTextColor(Color.GRAY)
                    partialLabel?.setTextColor(Color.RED)
                }
            }

            else -> {
                // no-op
            }
        }

        updateSummary()
    }


    override fun getContainerLayout(): Int {
        return R.layout.dialog_services
    }

    /**
     * Refreshing on each show keeps the summary in step with counters changed while hidden.
     */
    override fun show(): Pair<Boolean, Throwable?> {
        updateSummary()
        return super.show()
    }
}
