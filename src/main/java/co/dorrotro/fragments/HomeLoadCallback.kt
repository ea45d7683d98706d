/*
 * Finishes a home page load for HomeFragment. On a result it refills the home and search lists
 * from ServicesModel and sets the search, welcome and change-store views by boolean resources. It
 * then updates the cart, deferred link, delivery and promise times, opens the address popup or
 * in-app messages, and shows any home alert. Last, it passes the load flag to callback. On error
 * it reports false, hides the loader and clears isFetching.
 */
package co.dorrotro.fragments

import co.dorrotro.MainActivity
import co.dorrotro.analytics.Segment
import co.dorrotro.pojos.AddressObject
import co.dorrotro.pojos.AlertDisplayType
import co.dorrotro.pojos.Alerts
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.HomeLoader as AsyncRequest
import co.dorrotro.utils.Utilities
import ui.HomeListAdapter
import co.dorrotro.libs.alertdialog.PlainDialog
import app.sysabex.NoOpClickListener
import network.ChatMessageWrapper
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

class HomeLoadCallback(
    val callback: Function1<Boolean, Unit>,
    val fragment: HomeFragment
) : AsyncRequest.HomeLoadListener {
    override fun onResult(o: Any?) {
        val isLoaded: Boolean? = o as Boolean?
        if (fragment.isUnavailable()) {
            return
        }

        fragment.isFetching = false

        val homePageAdapter: HomeListAdapter = fragment.getHomePageAdapter()
        val model: ServicesModel = fragment.servicesModel
        // Both adapters get the same homePage items. The search adapter is optional and skipped
        // when null.
        homePageAdapter.setItems(model.homePage.items)
        val searchAdapter: HomeListAdapter? = fragment.searchAdapter
        if (searchAdapter != null) {
            searchAdapter.setItems(model.homePage.items)
        }

        // With no services the cart is cleared. Otherwise the search bar is shown unless a boolean
        // resource hides it, and any exception from that step is swallowed so the rest of the load
        // still runs.
        if (model.servicesMap.isEmpty()) {
            model.clearCart(false)
        } else {
            try {
                if (!fragment.getResources()
                        .getBoolean(2131034221)
                ) {
                    fragment.binding.searchLayout.setVisibility(View.VISIBLE)
                } else {
                    fragment.binding.searchLayout.setVisibility(View.GONE)
                }
            } catch (e: Exception) {
                //Ignore this
            }
        }
        // The welcome text is first made visible and then hidden again when the message is null or
        // empty, so an empty message leaves it hidden.
        if (fragment.getResources()
                .getBoolean(2131034220)
        ) {
            fragment.binding.welcomeText.setVisibility(View.VISIBLE)
            val message: String? = model.welcomeMessage
            if (message == null || message.length == 0) {
                fragment.binding.welcomeText
                    .setVisibility(View.GONE)
            } else {
                fragment.binding.welcomeText.setText(model.welcomeMessage)
            }
        }
        // The change-store row is only touched when nearByStores is non-null and this flag is
        // false. Otherwise it keeps its previous visibility. It shows only with at least one
        // nearby store and a second flag set, labelled with the active service's label.
        if (model.nearByStores != null && !fragment.getResources()
                .getBoolean(2131034177)
        ) {
            if (model.nearByStores.size > 0 && fragment.getResources()
                    .getBoolean(2131034194)
            ) {
                fragment.binding.changeStoreLayout.setVisibility(View.VISIBLE)
                val activeService: ServiceObject? = model.activeService
                fragment.binding.storeName.setText(activeService?.label)
            } else {
                fragment.binding.changeStoreLayout.setVisibility(View.GONE)
            }
        }
        EventManager.Companion.getInstance().updateCart()
        EventManager.Companion.getInstance().consumeDifferedLink()

        fragment.updateDeliveryTime()
        fragment.updatePromiseTime()
        // An invalid address with saved locations opens the address popup. Every other case shows
        // in-app messages, provided the fragment still has an activity.
        if (!model.isValidAddress()) {
            val locations: List<AddressObject> = model.getMyLocations()
            if (!locations.isEmpty()) {
                fragment.viewRouter
                    .showAddressPopup(fragment.getActivity(), 2132019258, null, false, true, false)
            } else {
                val activity: MainActivity? = fragment.getActivity() as MainActivity?
                if (activity != null) {
                    Segment.showInAppMessages(activity)
                }
            }
        } else {
            val activity: MainActivity? = fragment.getActivity() as MainActivity?
            if (activity != null) {
                Segment.showInAppMessages(activity)
            }
        }
        // A home alert opens a PlainDialog whose link view gets a NoOpClickListener. With a url,
        // the message is wrapped in an HTML anchor made clickable by LinkMovementMethod; without
        // one, the link view is hidden.
        val alert: Alerts? = model.getAlerts(AlertDisplayType.HOME.key)
        if (alert != null) {
            val dialog: co.dorrotro.libs.alertdialog.PlainDialog =
                co.dorrotro.libs.alertdialog.PlainDialog(fragment.requireActivity(), 4)
            val linkView: TextView = dialog.contentView.findViewById<View>(2131428354) as TextView
            linkView.setOnClickListener(NoOpClickListener())

            dialog.setTitle(alert.title)
            dialog.setMessage(alert.description)
            val message: String? = alert.message
            val url: String? = alert.url
            if (url != null) {
                linkView.visibility = View.VISIBLE
                val postTitle: String = "<a href='" + url + "'>" + message + "</a>"
                linkView.text = Html.fromHtml(postTitle)
                linkView.movementMethod = LinkMovementMethod.getInstance()
            } else {
                linkView.visibility = View.GONE
            }
            dialog.setCloseText(fragment.requireActivity().getString(2132018216))
            dialog.show()
        }
        // A null load result is reported as false.
        callback.invoke(if (isLoaded != null) isLoaded else false)
    }

    override fun onError(errorResource: ChatMessageWrapper) {
        callback.invoke(false)
        Utilities.hideLoader()
        fragment.isFetching = false
    }
}
