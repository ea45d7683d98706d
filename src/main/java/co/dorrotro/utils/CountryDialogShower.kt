/*
 * When called with list data, fills a loading address dialog with it as pairs, routes item picks
 * to a CountryClickHandler built from the listener, then shows the dialog.
 */
package co.dorrotro.utils

import android.content.Context
import app.callbacks.CountryChangeListener
import co.dorrotro.libs.alertdialog.LoadingAddressDialog

class CountryDialogShower(private val manager: CountryManager,
                          private val context: Context,
                          private val listener: CountryChangeListener) : Function1<List<*>, Unit> {
    override fun invoke(dialogData: List<*>) {

        val dialog = LoadingAddressDialog(context, true)
        dialog.setItems(dialogData as List<Pair<Any, Int>>)
        dialog.onItemSelected = CountryClickHandler(listener, 0) as (Any) -> Unit
        dialog.show()
    }
}
