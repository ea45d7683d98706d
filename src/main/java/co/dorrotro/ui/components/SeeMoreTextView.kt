/*
 * Text longer than 150 characters is cut to its first 150 with an ellipsis and seeMoreText; a tap
 * toggles to the whole text with seeLessText. Set both labels before setContent, since only render
 * reads them.
 */
package co.dorrotro.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text that shows its first lines with [seeMoreText]; a tap shows it all with [seeLessText]. */
class SeeMoreTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    var seeMoreText: String = ""
    var seeLessText: String = ""
    private var content: String = ""
    private var expanded = false

    init {
        setOnClickListener {
            expanded = !expanded
            render()
        }
    }

    fun setContent(text: String?) {
        content = text.orEmpty()
        // New content always starts collapsed.
        expanded = false
        render()
    }

    private fun render() {
        // Short text shows as it is, and taps change nothing visible.
        if (content.length <= COLLAPSED_LENGTH) {
            text = content
            return
        }
        text = if (expanded) "$content $seeLessText" else "${content.take(COLLAPSED_LENGTH)}… $seeMoreText"
    }

    companion object {
        private const val COLLAPSED_LENGTH = 150
    }
}
