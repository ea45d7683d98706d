/*
 * For type 0, a true Boolean result applies the basket value deal; any other type replaces the
 * dialog's selected names with the result list.
 */
package co.dorrotro.fragments

import co.dorrotro.libs.alertdialog.CategorySearchDialog

class FragmentCallback(private val arg: Any, private val type: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (type) {
            0 -> if (result as Boolean) (arg as BasketFragment).applyBasketValueDeal(false, true)
            else -> (arg as CategorySearchDialog).selectedNames.run { clear(); addAll(result as List<String>) }
        }
    }
}
