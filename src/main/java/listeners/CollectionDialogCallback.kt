package listeners

import co.dorrotro.utils.CollectionDialogCheckHelper

/** Told when the dialogs shown before opening a collection have been answered. */
interface CollectionDialogCallback : CollectionDialogCheckHelper.DialogDismissListener
