package dialogs

/**
 * Button action of a confirm dialog: reports the answer to [callback], true for kind 1
 * (the positive button), false otherwise.
 */
class DialogResultAction(private val callback: (Boolean) -> Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 1, such as 0 or 2, reports false.
        callback(kind == 1)
    }
}
