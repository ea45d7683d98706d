package sheets

import android.view.View
import co.dorrotro.R
import co.dorrotro.libs.alertdialog.AddressDetailsSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Runs once a sheet is shown. Kind 2 (the address details sheet): opens the sheet fully and puts
 * the cursor in the locality field, or in the notes field when the locality is already filled.
 */
class SheetRunnable(private val sheet: BottomSheetDialogFragment, private val kind: Int) : Runnable {
    override fun run() {
        // Null when the dialog is not showing; then only the focus step below runs.
        val bottomSheet = sheet.dialog?.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            // Opens the sheet at full height instead of its peek height.
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
        if (kind == 2) {
            // Kind 2 with any other sheet throws ClassCastException.
            val addressSheet = sheet as AddressDetailsSheet
            // A null or blank locality counts as empty.
            if (addressSheet.localityField.text.isNullOrBlank()) {
                addressSheet.localityField.requestFocus()
            } else {
                addressSheet.notesField.requestFocus()
            }
        }
    }
}
