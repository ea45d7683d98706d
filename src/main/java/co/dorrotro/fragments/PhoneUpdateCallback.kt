package co.dorrotro.fragments

/** The new phone number was saved on the server: it is kept locally too. */
class PhoneUpdateCallback(private val fragment: AccountInfoFragment, private val phoneNumber: String) : () -> Unit {
    override fun invoke() {
        // Each call builds a new SwitchedFunction0 of kind 0; nothing is kept between calls.
        SwitchedFunction0(fragment, phoneNumber, 0).invoke()
    }
}
