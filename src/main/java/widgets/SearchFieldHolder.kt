package widgets

import android.widget.EditText

/** A search box: its text field, and what shows the results for the field's current text. */
interface SearchFieldHolder {
    /**
     * Nullable, so check it before reading its text.
     */
    val input: EditText?

    fun refresh()
}
