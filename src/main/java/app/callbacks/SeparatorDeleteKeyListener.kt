package app.callbacks

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

/** Delete key in a formatted card field: a [separator] before the cursor goes together with the digit before it. */
open class SeparatorDeleteKeyListener(private val field: () -> EditText, private val separator: Char) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only Delete's key-down is handled, so the pair goes once per press.
        if (keyCode != KeyEvent.KEYCODE_DEL || event.action != KeyEvent.ACTION_DOWN) return false
        val field = field()
        val text = field.text.toString()
        val cursor = field.selectionStart
        // cursor > 1 keeps cursor - 2 in range, and a selection gets the normal delete. For "1234
        // " with the cursor at 5, "4 " goes and the cursor moves to 3.
        if (cursor > 1 && cursor == field.selectionEnd && text[cursor - 1] == separator) {
            val newText = text.removeRange(cursor - 2, cursor)
            field.setText(newText)
            field.setSelection(cursor - 2)
            // True stops the default delete, which would remove one more character.
            return true
        }
        return false
    }
}
