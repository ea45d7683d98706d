package co.dorrotro.fragments

/** The user details were saved from [UserDetailsSheet] (kind 1: without a code, 4: with the WhatsApp code): the account is confirmed. */
class SheetCallback(private val sheet: UserDetailsSheet, private val kind: Int) : () -> Unit {
    override fun invoke() {
        AccountConfirmationAction(sheet).invoke()
    }
}
