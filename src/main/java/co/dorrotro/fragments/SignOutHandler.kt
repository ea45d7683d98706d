/*
 * Resets session-bound state on HomeFragment when invoked and ignores its Boolean argument. It
 * clears referral data, the cart, address, location and payment choices, sets up ads and the
 * analytics identity again, and runs then empties the queued HomeFragment.cachedItems. The steps
 * run in a fixed order on the shared servicesModel and end by hiding the loader.
 */
package co.dorrotro.fragments

import co.dorrotro.MainActivity
import co.dorrotro.analytics.Segment
import co.dorrotro.pojos.UserInfo
import co.dorrotro.ui.model.EventManager
import co.dorrotro.utils.Utilities
import app.home.InterstitialAds
import app.home.PreferenceStore

class SignOutHandler(val owner: HomeFragment.CountryPair) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        val fragment = owner.fragment
        fragment.servicesModel.walletsDataAvailableLiveData.postValue(true)
        val servicesModel = fragment.servicesModel
        servicesModel.referralLink = null
        servicesModel.referralCode = null

        val activity = fragment.requireActivity()
        InterstitialAds.registerInterstitialAds(activity)
        val applicationContext = fragment.requireContext().applicationContext
        InterstitialAds.initializeInterstitialAds(applicationContext)

        fragment.setupChatButton()
        // An analytics identify failure is printed and swallowed, so the rest of the reset still
        // runs.
        try {
            val context = fragment.requireContext()

            val userId = UserInfo.uid
            val fullName = UserInfo.name
            val phone = UserInfo.phone
            val email = UserInfo.email
            val doubleOptIn = UserInfo.doubleOptIn
            Segment.identify(context, userId, fullName, phone, email, doubleOptIn)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        servicesModel.clearCart(true)
        servicesModel.currentAddress = null
        servicesModel.currentLocation = null

        val defaultLocation = fragment.getString(2132018177)
        fragment.updateLocationLabel(defaultLocation)
        servicesModel.paymentOption = null

        val preferenceStore = PreferenceStore

        preferenceStore.putAppPreference("", "selectedPaymentMode")
        preferenceStore.putPreference(fragment.context, "", "paymentOption")

        // The recent orders list is cleared in place only when it is a MutableList, and is
        // otherwise left as it is.
        val ordersList = fragment.viewModel.recentOrdersLiveData.value as? MutableList<*>
        ordersList?.clear()

        fragment.observeActiveOrder()
        // Throws if the fragment's activity isn't a MainActivity.
        val mainActivity = fragment.activity as MainActivity
        mainActivity.refreshActiveOrders(null)
        // Queued actions run before the clear, so none is dropped without running.
        for (action in HomeFragment.cachedItems as ArrayList<Runnable>) {
            action.run()
        }
        HomeFragment.cachedItems.clear()
        servicesModel.countryBeingChanged = false
        EventManager.instance.makeAnApiRequest(51966, null)
        Utilities.hideLoader()
        return
    }
}
