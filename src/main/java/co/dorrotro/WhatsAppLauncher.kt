/*
 * Opens a chat with a support contact in an installed messaging app, preferring the standard app
 * and falling back to its business variant. When neither is installed, it sends the user to the
 * app's store listing instead. Installation is probed by package name, and each launch is tried
 * only if some activity resolves its intent. newFormat records whether a chat was opened, and a
 * toast is shown when neither attempt succeeded.
 */
package co.dorrotro

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast

internal class WhatsAppLauncher(private val context: Context) {

    fun openWhatsApp(csrContact: String) {
        val ctx = context
        var newFormat = true
        var whatsappInstalled = false
        var businessAppInstalled = false

        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which is how
            // each installed flag ends up false.
            ctx.packageManager.getPackageInfo("com.whatsapp", 0)
            whatsappInstalled = true
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            whatsappInstalled = false
        }
        try {
            ctx.packageManager.getPackageInfo("com.whatsapp.w4b", 0)
            businessAppInstalled = true
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            businessAppInstalled = false
        }

        //app not installed
        if (!whatsappInstalled && !businessAppInstalled) {
            val appPackageName = "com.whatsapp"
            try {
                // The market-scheme link needs a store app; without one, the store's web page is
                // opened instead.
                ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: ActivityNotFoundException) {
                ctx.startActivity(Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }
        } else { //open app
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setPackage("com.whatsapp")
                intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + csrContact + "&text=" + Uri.encode("")))
                if (intent.resolveActivity(ctx.packageManager) != null) {
                    ctx.startActivity(intent)
                } else {
                    // An intent that does not resolve counts the same as a failure: newFormat
                    // turns false so the business fallback runs.
                    newFormat = false
                }
            } catch (e: Exception) {
                CrashReporter.logThrowable("Fail 2 open Whtapp", null, e)
                newFormat = false
            }
            if (!newFormat) {
                try {
                    // Example: with only the business app installed, the standard intent does not
                    // resolve, this branch starts the chat and newFormat becomes true, so no toast
                    // appears.
                    if (businessAppInstalled) {
                        val uri = Uri.parse("https://wa.me/" + csrContact + "/?text=" + Uri.encode(""))
                        val sendIntent = Intent(Intent.ACTION_VIEW, uri)
                        sendIntent.setPackage("com.whatsapp.w4b")
                        if (sendIntent.resolveActivity(ctx.packageManager) != null) {
                            ctx.startActivity(sendIntent)
                            newFormat = true
                        }
                    }
                } catch (e: Exception) {
                    CrashReporter.logThrowable("Fail 2 open Whtapp", null, e)
                }
            }
            if (!newFormat) {
                Toast.makeText(ctx, ctx.getString(R.string.no_whatsapp_found), Toast.LENGTH_LONG).show()
            }
        }
    }
}
