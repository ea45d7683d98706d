/*
 * Edits the account details held in UserInfo inside a bottom sheet. Fields are filled from
 * UserInfo, and text watchers mark which field the user changed and enable the update button. The
 * gender and birth date fields open pickers through listener classes that receive this fragment,
 * and the save paths store accepted values through saveField.
 */
package co.dorrotro.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.home.PreferenceStore
import app.ui.actions.ClickAction
import co.dorrotro.R
import co.dorrotro.databinding.FragmentAccountInfoBinding
import co.dorrotro.pojos.UserInfo
import co.dorrotro.utils.Utilities
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The account's details (name, e-mail, phone, gender, birth date); the update button sends what changed. */
class AccountInfoFragment : BottomSheetDialogFragment() {

    lateinit var binding: FragmentAccountInfoBinding

    /**
     * Per-field flags set by the watchers; isEdited is the flag that drives the update button.
     */
    var nameChanged = false
    var emailChanged = false
    var phoneChanged = false
    var genderChanged = false
    var isEdited = false
    var gender: String? = null
    var genderOptions: Array<CharSequence>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_info, container, false, null)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Filled before the watchers are added, so this initial text does not count as an edit.
        binding.nameField.setText(UserInfo.name)
        binding.emailField.setText(UserInfo.email)
        binding.phoneNumberField.setText(UserInfo.phone)
        genderOptions = arrayOf(
            getString(R.string.option_male),
            getString(R.string.option_female),
            getString(R.string.option_non_binary),
        )
        watch(binding.nameField) { nameChanged = true }
        watch(binding.emailField) { emailChanged = true }
        watch(binding.phoneNumberField) { phoneChanged = true }
        binding.genderField.setOnClickListener {
            Utilities.hideKeyboard(requireActivity())
            AlertDialog.Builder(requireActivity())
                .setTitle(R.string.gender_title)
                .setItems(genderOptions, GenderDialogClickListener(this))
                .create()
                .show()
        }
        binding.birthdateField.setOnClickListener(BirthdatePickerClickListener(false, this))
        binding.updateButton.setOnClickListener(ClickAction(this, 1))
        // Closes the sheet without sending anything.
        binding.confirmButton.setOnClickListener { dismiss() }
        // Starts disabled at half opacity, because isEdited is still false.
        updateSaveState()
    }

    private fun watch(field: EditText, onChange: () -> Unit) {
        field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Skips changes made while the field has no focus, such as a setText from code, so
                // only typing marks the field as changed.
                if (!field.hasFocus()) return
                onChange()
                isEdited = true
                updateSaveState()
            }
        })
    }

    /** The update button is on once something was edited. */
    fun updateSaveState() {
        binding.updateButton.isEnabled = isEdited
        binding.updateButton.alpha = if (isEdited) 1f else .5f
    }

    /** [email] when it is the stored address up to case, else the stored one: a different result means a new address. */
    fun normalizeEmail(email: String): String {
        val stored = UserInfo.email.trim()
        return if (email.equals(stored, ignoreCase = true)) email else stored
    }

    /** Keeps a value the server accepted under [key] ("fullName", "email", ...). */
    fun saveField(value: String?, key: String) {
        PreferenceStore.instance.putPreference(context, value, key)
    }

    fun onFieldUpdated(value: String?, key: String) = saveField(value, key)

    fun saveGender(value: String?, key: String) {
        // Kept in gender as well as in the store, so the fragment holds the last saved choice.
        gender = value
        saveField(value, key)
    }
}
