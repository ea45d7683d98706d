/*
 * Applies a chosen tip amount to the services model and refreshes the checkout's tip options and
 * UI.
 */
package co.dorrotro.fragments

import co.dorrotro.ui.model.TipOption

class TipSelectionCallback(
    private val fragment: CheckoutFragment,
    private val tipOption: TipOption,
) : Function1<Double, Unit> {

    override fun invoke(value: Double) {
        fragment.servicesModel.tip = value
        val active = fragment.activeService
        val tipOptions = active.tipOptions
        // A value whose whole-number text is not a preset tip option is kept as a custom tip: 7.5
        // is checked as "7".
        if (tipOptions?.contains(value.toInt().toString()) != true) {
            tipOption.tipValue = value
            fragment.selectedTip = tipOption
        }
        fragment.refreshTipOptions()
        fragment.updateCheckoutUi(false)
    }
}
