/*
 * Works out the user's country from the network country code, falling back to the device locale,
 * then loads the country list and matches it by ISO code. The matching country, or null on any
 * failure, goes to a CountryResolveCallback built from the given callback, activity and manager.
 */
package co.dorrotro.utils

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import app.callbacks.CountrySelectedCallback
import co.dorrotro.activities.BaseActivity
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.jvm.internal.Ref

class CountryLookupRunnable(
    private val source: Any?,
    private val context: Context,
    private val payload: Any?,
    private val mode: Int
) : Runnable {

    override fun run() {
        // The Facebook gatekeeper-fetch case (mode != 0) is left out: it calls Facebook SDK internals and the Facebook SDK is not in the build.

        // mode == 0 時 source 為 CountryManager
        val manager = source as CountryManager
        // These casts sit outside the try, so context must be a BaseActivity and payload a
        // CountrySelectedCallback, or run throws.
        val activity = context as BaseActivity
        val callback = payload as CountrySelectedCallback

        val handler = CountryResolveCallback(callback, activity, manager)

        val logger: Logger = Logger.getLogger(CountryManager::class.java.name)
        try {
            val telephonyManager = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val iso = Ref.ObjectRef<String>()
            iso.element = telephonyManager.networkCountryIso

            // An empty or blank network code falls back to the country of the first configured
            // locale, or of the single locale before API 24.
            if (iso.element == null || (iso.element?.length ?: 0) == 0 || iso.element.isBlank()) {
                iso.element = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    activity.resources.configuration.locales[0].country
                } else {
                    activity.resources.configuration.locale.country
                }
            }

            if ((iso.element?.length ?: 0) == 0) {
                throw Exception("failed to determine. user country code.")
            }

            // The code is passed as a Ref, so IsoCountryMatcher reads it when the list arrives;
            // any exception thrown inside the try ends in handler.invoke(null).
            manager.fetchCountries(activity, IsoCountryMatcher(handler, iso))
        } catch (e: Exception) {
            logger.log(Level.SEVERE, "Failed to get user country.-> $e")
            e.printStackTrace()
            handler.invoke(null)
        }
    }
}
