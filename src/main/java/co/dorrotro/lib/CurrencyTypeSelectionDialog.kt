/*
 * Shows a dialog with two currency options, LBP and USD, and reports the chosen one through the
 * constructor callback when confirm is pressed. A tap on either option row goes to selectCurrency.
 * That method repaints both rows' backgrounds and radio buttons and records the choice in
 * selectedType. LBP is selected when the dialog is built, and cancel only dismisses.
 */
package co.dorrotro.lib

import co.dorrotro.R

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import co.dorrotro.libs.alertdialog.BaseDialog2
import androidx.core.content.ContextCompat as DrawableLoader
/**
 * Allows the user to choose between LBP and USD.
 */
class CurrencyTypeSelectionDialog(
    context: Context,
    private val callback: (currencyType: CurrencyType) -> Unit
) : BaseDialog2(context, false) {

    enum class CurrencyType {
        LBP, USD
    }

    private var selectedType: CurrencyType = CurrencyType.LBP

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so createDialog runs
     * before every findViewViaId lookup and drawable load below. By then selectedType is already
     * LBP.
     */
    init {
        createDialog()
    }

    private val confirmButton = findViewViaId(R.id.confirm) as Button?
    private val cancelButton = findViewViaId(R.id.cancel) as TextView?
    private val selectedBackground: Drawable? = DrawableLoader.getDrawable(context, R.drawable.bg_frame_selected)
    private val unselectedBackground: Drawable? = DrawableLoader.getDrawable(context, R.drawable.bg_frame_unselected)

    // LBP option
    private val lbpOption: View? = findViewViaId(R.id.lbpOption)
    private val lbpRadio = findViewViaId(R.id.lbpCheckBox) as RadioButton?

    // USD option
    private val usdOption: View? = findViewViaId(R.id.usdOption)
    private val usdRadio = findViewViaId(R.id.usdCheckBox) as RadioButton?

    init {
        lbpOption?.setOnClickListener { selectCurrency(CurrencyType.LBP) }
        usdOption?.setOnClickListener { selectCurrency(CurrencyType.USD) }

        // Confirming only hands selectedType to the callback; the dialog is not dismissed here.
        confirmButton?.setOnClickListener {
            callback.invoke(selectedType)
        }

        cancelButton?.setOnClickListener { dismiss() }

        // Default selection
        selectCurrency(CurrencyType.LBP)
    }

    /**
     * Each branch sets both rows, so exactly one row is highlighted and checked, and it updates
     * selectedType to match. Passing null leaves the current selection and visuals unchanged.
     */
    fun selectCurrency(type: CurrencyType?) {
        when (type) {
            CurrencyType.LBP -> {
                lbpOption?.background = selectedBackground
                lbpRadio?.isChecked = true
                usdOption?.background = unselectedBackground
                usdRadio?.isChecked = false
                selectedType = CurrencyType.LBP
            }
            CurrencyType.USD -> {
                lbpOption?.background = unselectedBackground
                lbpRadio?.isChecked = false
                usdOption?.background = selectedBackground
                usdRadio?.isChecked = true
                selectedType = CurrencyType.USD
            }
            null -> {}
        }
    }

    override fun getContainerLayout(): Int = R.layout.dialog_type_selection
}
