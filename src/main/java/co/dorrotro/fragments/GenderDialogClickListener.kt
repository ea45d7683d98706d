/*
 * Applies a dialog gender choice to the account form, mapping index 0 to "m", 1 to "f" and any
 * other index to "o".
 */
package co.dorrotro.fragments

import android.content.DialogInterface

class GenderDialogClickListener(
    val fragment: AccountInfoFragment
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, genderIndex: Int) {
        val gender = when (genderIndex) {
            0 -> "m"
            1 -> "f"
            else -> "o"
        }
        val accountFragment = this.fragment
        accountFragment.gender = gender

        val binding = accountFragment.binding
        val genderField = binding.genderField
        val array = accountFragment.genderOptions!!
        // genderIndex also indexes genderOptions, so the options must be in the same order as the
        // codes.
        genderField.text = array[genderIndex]
        accountFragment.isEdited = true
        accountFragment.genderChanged = true
        accountFragment.updateSaveState()
    }
}
