/*
 * A dismiss listener that ignores every dismiss type, for callers that need no reaction.
 */
package co.dorrotro.utils

class EmptyDialogDismissListener : CollectionDialogCheckHelper.DialogDismissListener {
    override fun onDialogDismissed(dialogDismissType: CollectionDialogCheckHelper.CollectionClickDialogType) {
    }
}
