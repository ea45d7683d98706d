/*
 * Address list dialog that always greys virtual addresses and sets the title for each state before
 * showing.
 */
package co.dorrotro.libs.alertdialog

import co.dorrotro.R

import android.content.Context

class LoadingAddressDialog(
    windowContext: Context,
    cancelable: Boolean
) : AddressListDialog(windowContext, cancelable, true) {

    fun showLoading() {
        titleView?.setText(R.string.fetching_addresses)
        // Calls the base show directly so the override below does not replace the loading title
        // with choose_address.
        super.show()
    }

    fun showError() {
        titleView?.setText(R.string.error_fetching_addresses)
        super.show()
    }

    override fun getContainerLayout(): Int = R.layout.dialog_save_address

    override fun show(): Pair<Boolean, Throwable?> {
        titleView?.setText(R.string.choose_address)
        return super.show()
    }
}
