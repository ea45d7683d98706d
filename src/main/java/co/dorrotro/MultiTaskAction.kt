/*
 * No-argument task chosen by kind that returns its result. Kind 0 creates an app update manager
 * for the main activity, kind 1 builds an Api from an ApiConfig, and any other value returns
 * whatever sendVerificationCode gives on the phone auth activity.
 */
package co.dorrotro

import co.dorrotro.api.Api
import co.dorrotro.ui.auth.phoneAuth.PhoneAuthActivity
import co.dorrotro.utils.Utilities
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

internal class MultiTaskAction (private val target : Any,
                                private val kind : Int) : () -> Any {

    override fun invoke() : Any {
        return when (kind) {
            0 -> {
                val activity : MainActivity = target as MainActivity
                activity.run { AppUpdateManagerFactory.create(this) }
            }
            1 -> Api.create(target as Utilities.ApiConfig)
            else -> (target as PhoneAuthActivity).sendVerificationCode()
        }
    }
}
