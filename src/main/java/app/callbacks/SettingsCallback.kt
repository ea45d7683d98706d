/*
 * Handles three settings-related results, chosen by kind. Kind 0 applies a newly chosen Locale to
 * a BaseActivity and restarts it with its own intent, but only when the language changes. Kind 1
 * decides whether a ProfileFragment shows its wallets; in the Lebanon dual-currency setup with no
 * currency list yet, it first marks the wallets against USD. Any other kind handles a redeemed
 * PromoResultBean in WalletFragment: it tracks the coupon, closes the dialog, shows the
 * description and flags the model.
 */
package app.callbacks

import android.view.View
import co.dorrotro.R
import co.dorrotro.activities.BaseActivity
import co.dorrotro.analytics.Segment
import co.dorrotro.fragments.ProfileFragment
import co.dorrotro.fragments.WalletFragment
import co.dorrotro.pojos.services.PromoResultBean
import co.dorrotro.utils.CountryManager
import co.dorrotro.utils.Utilities
import java.util.Locale

class SettingsCallback(val target: Any?, val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Only the language code is compared, so a change of country alone, such as en-US
                // to en-GB, does not restart the screen.
                val newLocale = value as Locale?
                if (newLocale!!.language != (target as BaseActivity).servicesModel.locale.language) {
                    // Log and track the new language selection
                    Segment.languageSelected(newLocale.language)

                    // Update the app's locale and settings
                    co.dorrotro.utils.LocaleUtils.setAppLocale(target, newLocale)

                    // Refresh the activity to apply the new language settings
                    target.finish()
                    // Finishing and then starting the same intent rebuilds the screen after
                    // setAppLocale has run.
                    target.startActivity(target.intent)
                }
            }

            1 -> {
                val shouldShowWallet = value as Boolean
                val profileFragment = target as ProfileFragment
                if (shouldShowWallet) {
                    // Every branch of this nest ends in showWallets; only the Lebanon,
                    // dual-currency, no-currency-list case marks the wallets against USD first.
                    if (CountryManager.SelectedCountryHelper.isLebanon()) {
                        val model = profileFragment.servicesModel
                        if (model.enableDualCurrency) {
                            if (model.availableCurrencies == null) {
                                // Mark wallets as primary or secondary based on currency settings
                                model.markWalletsAsPrimaryOrSecondary("USD")
                                profileFragment.showWallets()
                            } else {
                                profileFragment.showWallets()
                            }
                        } else {
                            profileFragment.showWallets()
                        }
                    } else {
                        profileFragment.showWallets()
                    }
                } else {
                    // A false value hides the wallet layout and leaves wallet data untouched.
                    profileFragment.binding.walletLayout.visibility = View.GONE
                }
            }

            else -> {
                val result = value as PromoResultBean
                // With no uid, the promo code doubles as the id, so couponEntered receives the
                // code twice; a null promoCode throws at the force-unwrap.
                if (result.uid == null) {
                    result.uid = result.promoCode
                }

                // Track the entered coupon
                Segment.couponEntered(null, result.uid!!, result.promoCode!!)

                // Handle UI updates after redeeming the promo code
                val walletFragment = target as WalletFragment
                walletFragment.dialog?.dismiss()
                // The message dialog needs a live view, while the redeemed flag and bindings below
                // are updated regardless.
                if (walletFragment.view != null) {
                    Utilities.showMessageDialog(
                        walletFragment.getString(R.string.reservation_redeem_code_title),
                        result.description
                    )
                }
                walletFragment.servicesModel.hasPromoCodeRedeemed = true
                // executePendingBindings applies binding changes immediately rather than at the
                // next frame.
                walletFragment.binding.executePendingBindings()
            }

        }

    }
}
