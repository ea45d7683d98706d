/*
 * A click listener whose action depends on id. Id 0 opens the URL held in a Ref.ObjectRef with an
 * ACTION_VIEW intent, started from a profile screen. Any other id shows a wallet-deductions dialog
 * for one basket item.
 */
package co.dorrotro.fragments

import android.content.Intent
import android.net.Uri
import android.view.View
import app.ui.adapters.BasketAdapter
import co.dorrotro.libs.MultipleWalletEntryDialog
import co.dorrotro.ui.model.BasketItem
import kotlin.jvm.internal.Ref

class ClickActionListener(private val id: Int, private val arg: Any, private val arg3: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                // The string is read from the Ref at click time, so a value written into it after
                // the listener is built is the one that gets opened.
                val uri = Uri.parse((arg as Ref.ObjectRef<String>).element)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                (arg3 as ProfileFragment).startActivity(intent)
            }

            else -> {
                val basketAdapter = arg as BasketAdapter
                val basketItem = arg3 as BasketItem

                MultipleWalletEntryDialog(
                    basketAdapter.context,
                    basketItem.deductionsFromWallets
                ).apply {
                    showDeductions(false)
                    show()
                }
            }
        }
    }
}
