/*
 * Price range picker tying a RangePriceBar over 0 to 150 to two text fields holding values like
 * "$20.00". Moving the bar writes both fields; editing a field validates the pair and, when valid,
 * moves the matching thumb. The max field rolls back to its last text on invalid input, while the
 * min field keeps the text and only skips the thumb update.
 */
package co.dorrotro.libs.alertdialog

import co.dorrotro.R

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import co.dorrotro.components.pricebar.RangePriceBar
import rangeseek.RangeSeekListener

class PriceRangeDialog : BaseDialog<PriceRangeDialog> {
    /**
     * Only compared with 4 in show, which then hides the clear button.
     */
    val variant: Int
    var lastText: String = ""
    /**
     * Set by each validateRange call; true only when the last check passed.
     */
    var valid: Boolean = true
    val clearButton: Button?
    val icon: ImageView?
    val priceBar: RangePriceBar?
    val minInput: EditText?
    val maxInput: EditText?

    constructor(context: Context?, variant: Int) : super(context) {
        this.variant = variant

        clearButton = contentView.findViewById<Button>(R.id.clear_button)
        icon = contentView.findViewById<ImageView>(R.id.icon)
        priceBar = contentView.findViewById<RangePriceBar>(R.id.rangeSeekBar)

        minInput =  contentView.findViewById<EditText>(R.id.min_price)
        maxInput =  contentView.findViewById<EditText>(R.id.max_price)


        // The thumbs, max and a minimum gap of 1 match the 0 to 150 range that validateRange
        // accepts.
        priceBar?.setStartProgress(0)
        priceBar?.setEndProgress(150)
        priceBar?.setMax(150)
        priceBar?.setMinDifference(1)


        // With a null context no colours are applied and the bar keeps the ones it had.
        var colorOne = context?.let { ContextCompat.getColor(it, R.color.cherry_red) }
        if (colorOne != null) {
            priceBar?.setRangeColor(colorOne)
        }

        var colorTwo = context?.let { ContextCompat.getColor(it, R.color.hint) }
        if (colorTwo != null) {
            priceBar?.setTrackColor(colorTwo)
        }

        priceBar?.setOnRangeSeekBarListener(object : RangeSeekListener {
            // Setting the text fires the watchers below, which re-check the range and push the
            // values back to the bar; for example 10 and 90 become "$10.00" and "$90.00".
            override fun onRangeSeek(min: Int, max: Int) {
                minInput?.setText("$" + min + ".00")
                maxInput?.setText("$" + max + ".00")
            }

        })

        minInput?.setOnTouchListener(AmountTouchListener(this, minInput))
        maxInput?.setOnTouchListener(AmountTouchListener(this, maxInput))

        minInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val clean = parsePrice(s.toString())
                if (validateRange(minInput, maxInput)) {
                    priceBar?.setStartProgress(clean)
                }
            }
        })


        maxInput?.addTextChangedListener(object : TextWatcher {
            private var previousText: String = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousText = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Detaching first keeps the rollback setText below from re-entering this watcher;
                // it is attached again at the end.
                maxInput?.removeTextChangedListener(this)

                val newText = s.toString()
                val clean = parsePrice(newText)


                // An invalid pair restores the text captured before the edit and puts the cursor
                // at its end.
                if (!validateRange(minInput, maxInput)) {
                    maxInput?.setText(previousText)
                    maxInput?.setSelection(previousText.length)
                } else {
                    previousText = newText
                    priceBar?.setEndProgress(clean)
                }

                maxInput?.addTextChangedListener(this)
            }
        })

        isCancelable = false
    }

    /**
     * Strips "$" and ".00" and parses an Int, so "$45.00" gives 45, while "$4.50" or empty text
     * gives 0.
     */
    fun parsePrice(str: String): Int {
        val text = str.replace("$", "").replace(".00", "")
        return text.toIntOrNull() ?: 0
    }

    /**
     * Normalises to the "$N.00" form: " $12.00 " and "12" both give "$12.00"; unparsable text
     * gives "$0.00".
     */
    fun formatPrice(value: String): String {
        var amount = value.trim().removePrefix("$").replace(".00", "").toIntOrNull() ?: 0

        var formatted =  "$" + amount

        if (!formatted.endsWith(".00"))
            formatted = "$formatted.00"

        return formatted
    }

    /**
     * Accepts only 0 <= min < max <= 150, reading an empty min as 0 and an empty max as 150. Only
     * negative values show a toast.
     */
    fun validateRange(minText: EditText?, maxText: EditText?): Boolean {
        val min = minText?.text.toString().replace("$", "").replace(".00", "").toIntOrNull() ?: 0
        val max = maxText?.text?.toString()?.replace("$", "")?.replace(".00", "")?.toIntOrNull() ?: 150


        return when {
            min < 0 || max < 0 -> {
                valid = false
                Toast.makeText(context, "Values cannot be negative", Toast.LENGTH_SHORT).show()
                false
            }
            // For example min 30 and max 30 fail here, since 30 > 29.
            min > max- 1 -> {
                valid = false
                false
            }
            else -> {
                if(max < min + 1 || max > 150){
                    valid = false
                    false
                } else {
                    valid = true
                    true
                }

            }
        }

    }


    override fun getLayoutId(): Int  = R.layout.dialog_pricerange

    override fun show(): AlertDialog {
        if (4 == this.variant)
          clearButton?.visibility = View.GONE
        return super.show()
    }
}
