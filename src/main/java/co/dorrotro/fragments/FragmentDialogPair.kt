package co.dorrotro.fragments

import co.dorrotro.libs.alertdialog.CancelReasonDialog

/**
 * Pair holder for [OrderDetailsFragment] and [CancelReasonDialog].
 */
class FragmentDialogPair(
    val fragment: OrderDetailsFragment,
    val dialog: CancelReasonDialog
)
