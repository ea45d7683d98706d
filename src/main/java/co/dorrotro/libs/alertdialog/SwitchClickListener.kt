/*
 * One click listener shared by several screens: kind picks the action and the type target is cast
 * to, so a mismatched pair throws ClassCastException on click.
 */
package co.dorrotro.libs.alertdialog

import co.dorrotro.R

import android.view.View
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.extensions.CalendarViewPager
import dialogs.AlertDialogBuilder
import app.home.ProductListAdapter

class SwitchClickListener(private val target: Any, private val kind: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Hides the date dialog before passing the date on, and does nothing while no date is
            // chosen.
            0 -> {
                val root = target as DateSelectDialog
                val selected = root.selectedDate
                if (selected != null && selected.isNotEmpty()) {
                    root.hide()
                    root.onDateSelected(selected)
                }
            }
            1 -> {
                val root = target as CalendarView
                val pager = root.findViewById<View>(R.id.snappablePager) as CalendarViewPager
                // Moves the calendar pager one page forward.
                pager.setCurrentItem(pager.currentItem + 1)
            }
            // The FirebaseUI SubmitConfirmationCodeFragment case is left out: it calls FirebaseUI internals no served library has.
            3 -> {
                val root = target as AlertDialogBuilder
                root.hide()
                root.dismissAction?.invoke()
            }
            else -> {
                // Every other kind, 2 included, lands here and expects a ProductHolder.
                val root  = target as ProductListAdapter<*>.ProductHolder<*>
                val adapter = root.adapter
                // A null bundleListener skips the click; otherwise intervalMillis is reset to 0
                // before onItemClick, and a null item at adapterPosition is not reported.
                adapter.bundleListener?.let { listener ->

                    listener.intervalMillis = 0L
                    val product  = adapter.getItemAt(root.adapterPosition)

                    if (product != null) {
                        listener.onItemClick(product, root.adapterPosition)
                    }
                }
            }
        }
    }
}
