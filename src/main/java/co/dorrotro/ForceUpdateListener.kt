/*
 * Opens the app's store listing from MainActivity's forced-update dialog, trying the store app's
 * link before the web page.
 */
package co.dorrotro

import android.content.Intent
import android.net.Uri
import co.dorrotro.libs.alertdialog.BaseDialog
import co.dorrotro.libs.alertdialog.ServicesAlertDialog

/** "Update" of the forced-update dialog of [MainActivity]: the app's store page is opened. */
class ForceUpdateListener(private val activity: MainActivity) : BaseDialog.ServiceConfirmListener {
    override fun onConfirm(servicesAlertDialog: ServicesAlertDialog) {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: Exception) {
            // Any exception from the first start, not only a missing handler, leads to the web
            // page for the same package.
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }
}
