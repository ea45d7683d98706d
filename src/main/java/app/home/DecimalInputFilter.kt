/*
 * Rejects an edit to a text field unless the text it would produce parses as a number from 0 to
 * 1,000,000, has no leading double zero, and has at most decimalDigits digits after the point.
 */
package app.home

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class DecimalInputFilter(decimalDigits: Int) : InputFilter {
    /**
     * With decimalDigits = 2, "12.34" matches, while "12.345" and "00.5" do not.
     */
    val  pattern: Pattern = Pattern.compile("^(?!0{2,})\\d*\\.?\\d{0,$decimalDigits}\$")
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        try {
            // Build the text as it would read after this edit
            val prefix = dest.subSequence(0, dstart)
            val suffix = dest.subSequence(dend, dest.length)
            val newText = "$prefix$source$suffix"
            // Text that does not parse, such as an empty field or a lone ".", throws here, so the
            // edit is refused.
            val number = newText.toDouble()
            val patternMatcher = pattern.matcher(newText)
            if (newText.startsWith("0")) {
                if (newText.length > 1 && newText[1] == '0') {
                    return ""
                }
            }
            // Returning null keeps the edit as typed, and returning an empty string drops the
            // inserted text.
            if (number <= 1000000 && 0.0 <= number && patternMatcher.matches()) {
                return null
            }
        } catch (ignored: NumberFormatException) {} // Proceed to return empty string

        return ""
    }
}
