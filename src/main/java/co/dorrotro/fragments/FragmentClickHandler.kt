/*
 * Handles a view click by running one of several screens' actions, chosen by the type code given
 * at construction. The target is cast to the class that the code expects, so a wrong pairing fails
 * with a ClassCastException at click time. Codes 0, 1, 2 and 4 handle the home contact button, the
 * order map link, clearing the date dialog and the alert dialog button. Any other code, including
 * 3, treats the target as a product list holder.
 */
package co.dorrotro.fragments

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.app.ActivityCompat as PermissionRequester
import dialogs.AlertDialogBuilder
import app.home.ConfirmRefreshHandler
import app.home.ProductListAdapter
import logging.ErrorLogger
import permissions.PermissionChecker
import co.dorrotro.MainActivity
import co.dorrotro.libs.alertdialog.ContactUsSheet
import co.dorrotro.libs.alertdialog.DateSelectDialog
import co.dorrotro.ui.components.LayoutType
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.IListItem

internal class FragmentClickHandler(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // HomeFragment
            0 -> {
                val context = target as HomeFragment
                // Without CALL_PHONE, a click only requests the permission, passing the fragment's
                // timeout value as the request code; the contact sheet opens on a later click once
                // the permission is granted.
                if (PermissionChecker.isPermissionDenied(android.Manifest.permission.CALL_PHONE, context.requireActivity())) {
                    PermissionRequester.requestPermissions(context.requireActivity(), arrayOf(android.Manifest.permission.CALL_PHONE), context.timeout)
                } else {
                    try {
                        val contactUsSheet = ContactUsSheet()
                        // Any failure while showing the sheet is printed and otherwise ignored.
                        contactUsSheet.show((context.activity as MainActivity?)!!.supportFragmentManager, "Contact Us")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return
            }
            // OrderDetailsFragment
            1 -> {
                val orderDetails = target as OrderDetailsFragment
                try {
                    // Builds a geo URI from the delivery coordinates, so lat 1.5 and lon 2.5 give
                    // geo:1.5,2.5?q=1.5,2.5?z=30. Any failure, including having no app to open it,
                    // is only logged.
                    val uri = Uri.parse("geo:" + orderDetails.order.delivery.lat + "," + orderDetails.order.delivery.lon + "?q=" + orderDetails.order.delivery.lat + "," + orderDetails.order.delivery.lon + "?z=30")
                    val mapIntent = Intent(Intent.ACTION_VIEW, uri)
                    orderDetails.startActivity(mapIntent)
                } catch (e: Exception) {
                    ErrorLogger.logError(e.toString())
                }
                return
            }
            // DateSelectDialog
            2 -> {
                val alertDlg = target as DateSelectDialog
                // Hides the dialog, then reports an empty string as the selected date.
                alertDlg.hide()
                alertDlg.onDateSelected.invoke("")
                return
            }
            // The FirebaseUI SubmitConfirmationCodeFragment case is left out: it calls FirebaseUI internals no served library has.
            // AlertDialogBuilder
            4 -> {
                val alertDlg = target as AlertDialogBuilder
                // Hides the dialog before running the click action, which is skipped when it is
                // null.
                alertDlg.hide()
                alertDlg.onClickAction?.invoke()
                return
            }
            // ProductListAdapter
            else -> {
                val subject = target as ProductListAdapter<*>.ProductHolder<*>
                // Holders in the vertical layout raise a confirmation event instead of a
                // selection, and ConfirmRefreshHandler receives the answer.
                if (subject.adapter.layoutType === LayoutType.VerticalLayoutType) {
                    EventManager.getInstance().doubleEndCallbackEvent({ action, confirmed -> ConfirmRefreshHandler(subject).invoke(action, confirmed) }, subject.menuItem)
                    return
                }
                if (subject.adapter.selectionListener != null) {
                    // The listener's intervalMillis is set to 0 before the dispatch, and a click
                    // with no item at the holder's position is dropped.
                    subject.adapter.selectionListener.intervalMillis = 0
                    val listItem: IListItem? = subject.adapter.getItemAt(subject.adapterPosition)
                    if (listItem != null) {
                        subject.adapter.selectionListener.dispatchClick(listItem, subject.adapterPosition)
                    }
                }
            }
        }
    }
}
