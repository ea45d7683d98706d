package co.dorrotro.fragments

/** The verified phone number [pendingValue] was saved: the account screen shows it, no longer as a pending change. */
class CountryResultCallback(private val fragment: AccountInfoFragment, private val pendingValue: String) : () -> Unit {
    override fun invoke() {
        // Cleared even when the view is gone, so the pending flag never outlives the save.
        fragment.phoneChanged = false
        if (fragment.view != null) {
            fragment.binding.phoneNumberField.setText(pendingValue)
        }
    }
}
