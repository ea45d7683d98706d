/*
 * One click listener serves four screens and picks its behavior by action: 0 toggles a currency
 * popup on CheckoutFragment, 1 reveals HomeFragment's list, 2 raises a ProductFragment quantity,
 * and any other value steps a WorldCupBannerPresenter back one match. target is cast to the type
 * its action expects, so a mismatched pair throws ClassCastException.
 */
package co.dorrotro.fragments

import adapters.StringListAdapter
import android.view.View
import co.dorrotro.pojos.services.WorldCupMatchData
import app.home.WorldCupBannerPresenter

class FragmentClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val checkoutFragment = target as CheckoutFragment
                val popupWindow = checkoutFragment.progressDialog
                // A tap while the popup is open closes it instead of reopening it.
                if (popupWindow != null && popupWindow.isShowing) {
                    val popup = checkoutFragment.progressDialog
                    popup?.dismiss()
                    return
                }
                val strings = checkoutFragment.servicesModel.currencyDenomination.data
                var popupAnchor = checkoutFragment.progressDialog
                // The popup is built once and kept in progressDialog, so later clicks reuse it.
                // The clicked view must be non-null, and the popup copies its width.
                if (popupAnchor == null) {
                    val context = checkoutFragment.requireContext()
                    val popupWindow = androidx.appcompat.widget.ListPopupWindow(context)
                    val width = v!!.width
                    popupWindow.width = width
                    // -2 is Android's WRAP_CONTENT, so the height fits the currency list.
                    popupWindow.height = -2
                    popupWindow.anchorView = v
                    popupWindow.setOnDismissListener(CurrencyPopupDismissListener(checkoutFragment))
                    popupWindow.setAdapter(
                        StringListAdapter(
                            checkoutFragment.requireContext(),
                            strings,
                            CurrencySelectionCallback(popupWindow, checkoutFragment)
                        )
                    )
                    popupAnchor = popupWindow
                    checkoutFragment.progressDialog = popupWindow
                }

                // The popup is shown only when it isn't already visible, and then the
                // choose-currency button icon is swapped.
                if (popupAnchor != null && !popupAnchor.isShowing) {
                    popupAnchor.show()
                    val binding = checkoutFragment.binding
                    val usdContainer = binding.usdChangeContainer
                    val button = usdContainer!!.buttonChooseCurrency
                    val resources = checkoutFragment.resources
                    button.icon = androidx.core.content.res.ResourcesCompat.getDrawable(resources, 2131231464, null)
                }
                return
            }
            1 -> {
                // Hides the tapped view and rootLayout and shows the list. It attaches the adapter
                // and flags it loaded before notifyDataSetChanged rebinds the rows.
                v?.visibility = View.INVISIBLE
                val homeFragment = target as HomeFragment
                homeFragment.binding.recyclerView.visibility = View.VISIBLE
                homeFragment.rootLayout!!.visibility = View.GONE
                val recyclerView = homeFragment.binding.recyclerView
                val adapter = homeFragment.getHomePageAdapter()
                recyclerView.adapter = adapter
                val listAdapter = homeFragment.getHomePageAdapter()
                listAdapter.isLoaded = true
                listAdapter.notifyDataSetChanged()
                return
            }
            2 -> {
                (target as ProductFragment).increaseQuantity()
                return
            }
            else -> {
                val presenter = target as WorldCupBannerPresenter
                // Steps back one match: with previousIndex 2, match 2 is shown, currentIndex
                // becomes 3 and previousIndex becomes 1.
                if (presenter.hasPrevious()) {
                    val match =
                        presenter.matches[presenter.previousIndex] as WorldCupMatchData
                    val index = presenter.previousIndex
                    presenter.currentIndex = index + 1
                    presenter.previousIndex = index - 1
                    presenter.currentMatch = match
                    presenter.showMatch(match)
                }
                // Both button states are refreshed from hasPrevious and hasNext, even when no step
                // happened.
                presenter.setButtonEnabled(false, !presenter.hasPrevious())
                presenter.setButtonEnabled(true, !presenter.hasNext())
                return
            }
        }
    }
}
