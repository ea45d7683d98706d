package app.callbacks

import android.view.KeyEvent
import android.view.View
import co.dorrotro.activities.AddCreditCardActivity

/** Delete key in the card expiry field: a separator ("/") before the cursor goes together with the digit before it. */
class CardExpiryKeyListener(private val activity: AddCreditCardActivity) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_DEL || event.action != KeyEvent.ACTION_DOWN) return false
        val field = activity.binding.expiryField
        val text = field.text.toString()
        val cursor = field.selectionStart
        if (cursor > 1 && cursor == field.selectionEnd && text[cursor - 1] == '/') {
            val newText = text.removeRange(cursor - 2, cursor)
            field.setText(newText)
            field.setSelection(cursor - 2)
            return true
        }
        return false
    }
}
