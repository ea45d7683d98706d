/*
 * Routes a click to one of three targets picked by clickType: 0 applies a basket value deal on a
 * BasketFragment, 1 selects the first option of an options dialog, and any other value toggles a
 * secondary wallet account in a MultipleWalletEntryDialog. The target is cast to the type its
 * clickType implies, so a mismatched pair throws ClassCastException.
 */
package co.dorrotro.fragments

import android.util.SparseArray
import android.view.View
import co.dorrotro.libs.MultipleWalletEntryDialog
import co.dorrotro.libs.alertdialog.OrderDialog as OptionsAlertDialog
import co.dorrotro.pojos.WalletAccount

// Click listener shared by several screens, the action is chosen by clickType
class ActionClickListener(private val target: Any, private val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> (target as BasketFragment).applyBasketValueDeal(isFirstBasket = false, hasLastBasketAvailableDiscount = true)
            1 -> (target as OptionsAlertDialog).selectOption((target as OptionsAlertDialog).optionOneButton)
            else -> {
                val type = MultipleWalletEntryDialog.WalletType.Secondary
                val dialog = target as MultipleWalletEntryDialog
                dialog.toggleSelection(type)
                // Selections are keyed by the wallet type's ordinal, so each type holds at most
                // one account.
                val key = type.ordinal
                // The clicked view must carry its WalletAccount as its tag; a null view or another
                // tag type throws.
                val account = view!!.tag as WalletAccount
                val selectedAccounts: SparseArray<WalletAccount> = dialog.selectedAccounts
                // Tapping the already selected account clears it, otherwise it becomes the selection
                val index = selectedAccounts.indexOfKey(key)
                if (index >= 0 && account == selectedAccounts.valueAt(index)) {
                    selectedAccounts.removeAt(index)
                } else {
                    selectedAccounts.put(key, account)
                }
            }
        }
    }
}
