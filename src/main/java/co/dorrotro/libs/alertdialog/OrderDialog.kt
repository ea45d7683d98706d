/*
 * Order dialog on BaseDialog that looks up its buttons, labels and panels as nullable fields, so
 * an id missing from the layout gives null, not a crash. Other classes in this package use these
 * fields: they toggle progressView, fill the subtitle, count and price labels, and read
 * selectedText when filters are submitted. The dialog is made non-cancelable at construction, and
 * mode 4 hides the primary button when the dialog is shown. The three option buttons form a
 * single-choice group whose choice is kept in selectedText.
 */
package co.dorrotro.libs.alertdialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import co.dorrotro.R
import androidx.core.content.ContextCompat as ColorResolver
class OrderDialog(context: Context, val mode: Int) : BaseDialog<OrderDialog>(context) {

    /**
     * Holds the label of the chosen option; the empty string means no option is chosen.
     */
    var selectedText: String? = ""
    /**
     * Field initializers run in declaration order during construction and read contentView, so the
     * base class must have created it before they run.
     */
    val primaryButton: Button? = contentView.findViewById(R.id.primary_button)
    val secondaryButton: Button? = contentView.findViewById(R.id.secondary_button)
    val iconView: ImageView? = contentView.findViewById(R.id.icon_image)
    val optionOneButton: Button? = contentView.findViewById(R.id.option_one_button)
    val optionTwoButton: Button? = contentView.findViewById(R.id.option_two_button)
    val optionThreeButton: Button? = contentView.findViewById(R.id.option_three_button)

    init {
        contentView.findViewById<Button>(R.id.centered_button)
    }

    val container: View? = contentView.findViewById(R.id.container)
    val progressView: View? = contentView.findViewById(R.id.progress_view)
    val headerView: View? = contentView.findViewById(R.id.header_view)
    val footerView: View? = contentView.findViewById(R.id.footer_view)
    val titleText: TextView? = contentView.findViewById(R.id.title_text)
    val subtitleText: TextView? = contentView.findViewById(R.id.subtitle_text)
    val priceText: TextView? = contentView.findViewById(R.id.price_text)
    val descriptionText: TextView? = contentView.findViewById(R.id.description_label)
    val countText: TextView? = contentView.findViewById(R.id.count_text)

    init {
        primaryButton?.isEnabled = true
        setCancelable(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_order
    }

    override fun show2(): AlertDialog {
        // Mode is fixed, so this check gives the same result on every show.
        if (mode == 4) {
            primaryButton?.visibility = View.GONE
        }
        return super.show2()
    }

    fun selectOption(selectedButton: Button?) {
        val ctx = context
        // Selection is matched by button text. If selectedText is "Today", tapping the "Today"
        // button resets all three buttons to the plain style and clears the choice. Tapping
        // another button highlights only that button and stores its label.
        val isSelected = selectedText == selectedButton?.text.toString()
        if (isSelected) {
            listOf(optionOneButton, optionTwoButton, optionThreeButton).forEach { b ->
                b?.setBackgroundResource(R.drawable.background_rounded_corners)
                b?.setTextColor(ColorResolver.getColor(ctx, R.color.primaryHeader))
            }
            selectedText = ""
        } else {
            listOf(optionOneButton, optionTwoButton, optionThreeButton).forEach { b ->
                if (b == selectedButton) {
                    b?.setBackgroundResource(R.drawable.background_main_buttons)
                    b?.setTextColor(ColorResolver.getColor(ctx, R.color.colorAccent))
                } else {
                    b?.setBackgroundResource(R.drawable.background_rounded_corners)
                    b?.setTextColor(ColorResolver.getColor(ctx, R.color.primaryHeader))
                }
            }
            selectedText = selectedButton?.text.toString()
        }
    }
}
