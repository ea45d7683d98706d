/*
 * Shows the chosen items on the order dialog's subtitle and count labels. With a non-empty list,
 * the subtitle shows the list's text without brackets, so [A, B] becomes "A, B", and the count
 * shows 2. With a null or empty list, the subtitle is cleared and the count is hidden.
 */
package co.dorrotro.libs.alertdialog

import android.view.View
import co.dorrotro.utils.CommonUtils

class SelectedItemsRenderer(private val dialog: OrderDialog) {

    fun render(someList: ArrayList<*>?, brandList: ArrayList<*>) {
        // The progress view is shown on every call, whichever branch follows.
        dialog.progressView?.visibility = View.VISIBLE
        val subtitle = dialog.subtitleText
        if (subtitle != null) {
            val displayText = someList?.let {
                it.toString().replace("[", "").replace("]", "")
            } ?: dialog.subtitleText?.text
            subtitle.text = displayText
        }
        // The text is "null" only when the list itself is null; an empty list gives "[]" and is
        // caught by the emptiness check.
        if (someList.toString() != "null" && CommonUtils.isNotEmpty(someList)) {
            dialog.countText?.text = someList?.size.toString()
            dialog.countText?.visibility = View.VISIBLE
            dialog.subtitleText?.text = someList.toString().replace("[", "").replace("]", "")
            return
        }
        dialog.subtitleText?.text = ""
        dialog.countText?.visibility = View.GONE
    }
}
