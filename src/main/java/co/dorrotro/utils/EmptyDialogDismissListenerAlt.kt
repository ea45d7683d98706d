/*
 * Ignores every dismiss type; for callers that need a listener but no reaction.
 */
package co.dorrotro.utils

class EmptyDialogDismissListenerAlt : CollectionDialogCheckHelper.DialogDismissListener {
    override fun onDialogDismissed(dialogDismissType: CollectionDialogCheckHelper.CollectionClickDialogType) {
    }
}
