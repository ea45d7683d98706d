/*
 * Initialises views for one of two activities, chosen by type. For a SettingsActivity it fills the
 * name, email and phone fields from stored user values and attaches focus, key and editor-action
 * listeners to each, then returns Unit. For a PhoneAuthActivity it only loads and returns the
 * button alpha animation, so callers must cast the Any? result to whatever their branch returns.
 */
package app.callbacks

import android.view.animation.AnimationUtils
import co.dorrotro.R
import co.dorrotro.activities.SettingsActivity
import co.dorrotro.ui.auth.phoneAuth.PhoneAuthActivity
import co.dorrotro.activities.SettingsActivity as CompatActivity
import app.callbacks.PhoneFocusListener as PhoneNumberFocusListener

class SettingsFieldSetup(val target: CompatActivity, val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                target as SettingsActivity
                //setup edit text to not allow new line to be entered
                target.binding.nameField.setSingleLine()
                target.binding.emailField.setSingleLine()
                // nameValue is reused for all three fields, and each read replaces the previous
                // value before it is set.
                var nameValue = target.getUserValue("fullName")
                target.binding.nameField.setText(nameValue)
                target.binding.nameField.setOnFocusChangeListener(NameFocusListener(target))
                target.binding.nameField.setOnKeyListener(NameKeyListener(target))
                target.binding.nameField.setOnEditorActionListener(SettingsEditorListener(target, 0))

                nameValue = target.getUserValue("email")
                // A stored email equal to the text "null", in any letter case, is shown as an
                // empty field.
                if (nameValue.compareTo("null", true) == 0) nameValue = ""
                target.binding.emailField.setText(nameValue)
                target.binding.emailField.setOnFocusChangeListener(EmailFocusListener(target))
                target.binding.emailField.setOnKeyListener(EmailKeyListener(target))
                target.binding.emailField.setOnEditorActionListener(EmailEditorListener(target))

                nameValue = target.getUserValue("phoneNumber")
                target.binding.phoneNumberField.setText(nameValue)
                target.binding.phoneNumberField.setOnFocusChangeListener(PhoneNumberFocusListener(target))
                target.binding.phoneNumberField.setOnKeyListener(PhoneNumberKeyListener(target))
                target.binding.phoneNumberField.setOnEditorActionListener(PhoneNumberEditorListener(target))
                // Unit is returned so that this branch still yields a value for the when
                // expression.
                Unit
            } // SettingsActivity
            else -> {// PhoneAuthActivity
                AnimationUtils.loadAnimation((target as PhoneAuthActivity), R.anim.button_alpha_animation)
            }
        }
    }
}
