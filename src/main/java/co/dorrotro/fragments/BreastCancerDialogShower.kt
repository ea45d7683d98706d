/*
 * Shows the donation products dialog on the basket screen only when donation items and cart are
 * both non-empty, the shown flag is false and no dialog token exists. The dialog is created once,
 * bound to the view lifecycle through a Worker, and kept on the fragment.
 */
package co.dorrotro.fragments

import co.dorrotro.cancerawarness.BreastCancerAwarnessProductsDialog
import co.dorrotro.utils.Worker

class BreastCancerDialogShower(val fragment: BasketFragment) : Function0<Unit> {
    override fun invoke() {
        val model = fragment.servicesModel
        if (model.donationsItems.isNotEmpty() && model.cart.isNotEmpty() && !model.breastCancerDialogShwon && model.breastCancerDialogToken == null) {
            if (fragment.breastCancerDialog == null) {
                val requireContext = fragment.requireContext()
                val lifecycle = fragment.getViewLifecycleOwner().lifecycle
                val worker = Worker(lifecycle)
                val breastCancerAwarnessProductsDialog = BreastCancerAwarnessProductsDialog(requireContext, worker, model.donationsItems, CallbackResultHandler(fragment))
                fragment.breastCancerDialog = breastCancerAwarnessProductsDialog
            }
            val breastCancerDialog = fragment.breastCancerDialog
            // Skipped while the kept dialog is already showing, so repeated calls do not show it
            // twice.
            if (breastCancerDialog == null || !breastCancerDialog.isShown) {
                val breastCancerDialog2 = fragment.breastCancerDialog
                breastCancerDialog2?.show()
            }
        }
    }
}
