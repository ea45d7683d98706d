package app.callbacks

import android.content.Intent
import android.view.View
import app.home.ProductListAdapter
import app.ui.adapters.CustomizationAdapter
import co.dorrotro.activities.SettingsActivity
import co.dorrotro.fragments.HomeFragment
import co.dorrotro.pojos.services.ProductCustomizationItem
import co.dorrotro.R
import co.dorrotro.utils.CountryDialogPresenter
import co.dorrotro.utils.CountryFlagPairCollector
import co.dorrotro.verification.PhoneVerificationFragment
import dialogs.AlertDialogBuilder

/** Click listener shared by several screens; [type] is the place that creates it. */
class ActionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Types 0, 2, 3 and 4 are matched; every other value is a product row.
        when (type) {
            0 -> { // SettingsActivity: the active network row opens the country choice
                val activity = target as SettingsActivity
                val manager = activity.countryTracker
                // Read before the dialog opens, so the listener gets the country as it was.
                val previous = co.dorrotro.utils.CountryManager.SelectedCountryHelper.getSelectedCountry()
                manager.fetchCountries(activity, CountryFlagPairCollector(CountryDialogPresenter(manager, activity, false, DialogSelectionCallback { country ->
                    activity.binding.operationTextView.text = activity.getString(R.string.active_network) + " : " + country.name
                    CountryChangeListener(previous, activity).accept(country) // recorded: home reloads for the new country
                }), ArrayList(), manager))
            }
            2 -> if (target is HomeFragment) { // HomeFragment: chat button when the in-app chat is off
                val activity = target.requireActivity()
                // A missing support number still opens the dialer, with an empty number.
                activity.startActivity(Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + (target.servicesModel.supportPhoneNumber ?: ""))))
            } else { // CustomizationAdapter: "add" of a quantity item
                val holder = target as CustomizationAdapter.ItemViewHolder
                val adapter = holder.bindingAdapter as CustomizationAdapter
                val item = adapter.getItem(holder.bindingAdapterPosition) as ProductCustomizationItem
                // Starts at the minimum when it is above 1; e.g. minQuantity 3 gives 3, while 0 or
                // 1 gives 1.
                item.quantity = if (item.hasQuantity && item.minQuantity > 1) item.minQuantity else 1
                item.isSelected = true
                adapter.customizationHandler?.onItemSelected(item)
                // Only this row is redrawn, to show it selected with its quantity.
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
            }
            3 -> (target as AlertDialogBuilder).dismiss() // ok button of the gift game's message
            4 -> (target as PhoneVerificationFragment).dismiss() // back button of the code sheet
            else -> { // ProductListAdapter: select button of a product row
                val holder = target as ProductListAdapter<*>.ProductHolder<*>
                val adapter = holder.bindingAdapter as ProductListAdapter<*>
                val position = holder.bindingAdapterPosition
                // With no item at that position, e.g. during an update, the click is ignored.
                val item = adapter.getItemAt(position) ?: return
                adapter.itemClickListener?.dispatchClick(item, position)
            }
        }
    }
}
