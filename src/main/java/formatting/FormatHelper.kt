package formatting

import java.text.NumberFormat

/**
 * The text comes wholly from format's locale and currency settings.
 */
object FormatHelper {

    /** Writes [amount] with the screen's currency format; [name] names the amount's field. */
    @JvmStatic
    fun formatAmount(amount: Double, name: String, format: NumberFormat): String = format.format(amount)
}
