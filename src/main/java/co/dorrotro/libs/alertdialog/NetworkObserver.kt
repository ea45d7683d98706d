/*
 * Expands a bottom sheet dialog fully as it is shown, through the behavior of its
 * design_bottom_sheet view; any other kind of dialog, or one without that view, returns early and
 * stays unchanged.
 */
package co.dorrotro.libs.alertdialog

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The rating sheet of [FeedbackDialogFragment] opens fully expanded. */
class NetworkObserver : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
