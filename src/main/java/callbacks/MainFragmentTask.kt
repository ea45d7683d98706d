/*
 * Opens the running app's store listing when the forced-update dialog is confirmed, through the
 * store app's link first.
 */
package callbacks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import co.dorrotro.activities.BaseActivity
import co.dorrotro.libs.alertdialog.BaseDialog
import co.dorrotro.libs.alertdialog.ServicesAlertDialog

/** "Update" of the forced-update dialog: opens the app's store page. */
class MainFragmentTask(private val activity: BaseActivity) : BaseDialog.ServiceConfirmListener {
    override fun onConfirm(servicesAlertDialog: ServicesAlertDialog) {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // market link, and the same listing is then opened as a Play Store web page.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
