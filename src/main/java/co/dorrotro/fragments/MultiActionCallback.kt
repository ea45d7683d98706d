/*
 * Bundles several small actions behind one Function0 and picks one by kind: refreshing checkout
 * billing fields with a snackbar, recording account deletion, closing an address sheet and
 * reporting the saved address, saving and publishing a gift game state, or loading a shake
 * animation.
 */
package co.dorrotro.fragments

import android.view.animation.AnimationUtils

import helpers.SharedPrefs as KeyValueStore
import co.dorrotro.MainActivity
import co.dorrotro.analytics.Segment
import co.dorrotro.libs.alertdialog.AddressDetailsSheet
import co.dorrotro.ui.model.ViewRouter
import com.google.gson.Gson
import giftgame.GiftGameState.HomeUiState as GiftGameState
import co.dorrotro.verification.PhoneVerificationFragment

/**
 * Shared callback whose [kind] selects the action that runs on [receiver].
 * Every action returns `Unit` except the last, which returns the loaded animation.
 */
class MultiActionCallback(
    val receiver: Any?,
    val kind: Int
) : Function0<Any?> {

    /**
     * Any kind above 3 falls into the animation branch, and each branch casts receiver to its own
     * type, so kind and receiver must match.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val fragment = receiver as CheckoutFragment
            fragment.binding.billingInfoCompany.text = fragment.servicesModel.billingName
            fragment.binding.billingInfoVat.text = fragment.servicesModel.billingVat
            ViewRouter.getInstance()
                .showSnack(fragment.activity as MainActivity?, 2132017277)
            Unit
        }

        1 -> {
            Segment.deleteAccount(
                (receiver as ProfileFragment).activity as MainActivity
            )
            Unit
        }

        2 -> {
            val sheet = receiver as AddressDetailsSheet
            // The confirm button is re-enabled before dismissal, and the listener then gets the
            // sheet's selected address.
            sheet.confirmButton.isEnabled = true
            sheet.dismiss()
            sheet.clickListener.onAddressSaved(sheet.selectedAddress)
            Unit
        }

        3 -> {
            // The state is serialized with Gson and stored before it is published to
            // GiftGameState.current, so the stored copy and the observed value match.
            val state = GiftGameState(receiver as String?, 24, true, false)
            val json = Gson().toJson(state)
            KeyValueStore.instance.put(json, "key09")
            GiftGameState.current.value = state
            Unit
        }

        else -> AnimationUtils.loadAnimation(
            (receiver as PhoneVerificationFragment).requireContext(),
            co.dorrotro.R.anim.shake_animation
        )
    }

}
