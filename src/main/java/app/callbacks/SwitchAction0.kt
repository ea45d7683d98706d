/*
 * Packs three small actions into one no-argument callback keyed by caseId, with target and extra
 * cast anew for each case. Case 0 reports a login event for users in one region and then completes
 * a callback. Case 1 runs a one-shot payload against the main activity, and any other id shows the
 * gift dialog from the home fragment.
 */
package app.callbacks

import androidx.appcompat.app.AppCompatActivity
import logging.ErrorLogger as EventLogger
import co.dorrotro.MainActivity
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.fragments.HomeFragment
import co.dorrotro.noknokwingifts.GiftItem
import co.dorrotro.pojos.UserInfo
import co.dorrotro.utils.CountryManager.SelectedCountryHelper as AppRegion
import co.dorrotro.utils.Worker
import promo.WonPromoDialog as GiftDialog

/**
 * No-argument callback whose behaviour is chosen by [caseId].
 */
class SwitchAction0(
    private val caseId: Int,
    private val target: Any,
    private val extra: Any,
) : () -> Unit {

    override fun invoke() {
        when(caseId){
            0 ->{
                val worker = target as Worker
                val onSuccess = extra as (UserInfo?) -> Unit
                try {
                    // Only Ghana users are reported, tagged with their uid, email and push token.
                    if (AppRegion.isGhana()) {
                        EventLogger.report(
                            listOf(
                                "externalId" to UserInfo.uid,
                                "email" to UserInfo.email,
                                "pushToken" to UserInfo.pushToken
                            ),
                            "Ghana User Login To app.",
                            Throwable("Gh usr login")
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Because this sits in finally, onSuccess(null) is scheduled on the main
                    // thread whether or not reporting threw.
                    worker.executeInMainThread(
                        {
                            onSuccess(null)
                        }
                    )
                }
            }
            1 ->{
                val payload = target as MyAppCompatActivity.OneShotRunnablePayload
                val parameters = extra as MainActivity
                payload.action?.invoke(mutableMapOf("0xcafe" to parameters))
            }
            else -> {
                val fragment = target as HomeFragment
                // The dialog's Worker is tied to the fragment's view lifecycle, so the fragment's
                // view must exist when this runs.
                GiftDialog(
                    fragment.requireActivity() as AppCompatActivity,
                    Worker(fragment.viewLifecycleOwner.lifecycle),
                    true,
                    extra as GiftItem
                ).show()
            }
        }

    }
    
}
