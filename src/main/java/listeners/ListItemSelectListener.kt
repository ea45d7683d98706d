package listeners

import co.dorrotro.libs.alertdialog.ListDialog
import co.dorrotro.pojos.LanguageOption

/** A row of the language list was chosen: the dialog closes and [listener] gets the row's locale. */
class ListItemSelectListener(private val dialog: ListDialog<*>, private val listener: (Any?) -> Unit) : ListDialog.OnItemSelectedListener<Any?> {
    override fun onItemSelected(item: Any?) {
        dialog.dismiss()
        // Language rows hand over their locale; any other item is passed on unchanged.
        listener(if (item is LanguageOption) item.locale else item)
    }
}
