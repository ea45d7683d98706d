/*
 * Copies the code shown in PromoCodeDialog to the system clipboard under the label promoCode and
 * confirms with a toast.
 */
package co.dorrotro.libs.alertdialog

import co.dorrotro.R

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import co.dorrotro.utils.Utilities

class PromoCodeCopyListener(val activity: FragmentActivity, val promoDialog: PromoCodeDialog) : View.OnClickListener
{
    override fun onClick(v: View) {
        val clipboard: ClipboardManager =  activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // promoCodeText must be assigned before a click, or the !! throws.
        val clip = ClipData.newPlainText("promoCode", promoDialog.promoCodeText!!.text.toString())
        clipboard.setPrimaryClip(clip)
        Utilities.showToast(activity.getString(R.string.text_copied_clipboard))
    }
}
