/*
 * Reads the app's language list from a string array of comma-separated entries and switches or
 * restores the app locale. It saves the chosen language code and mirrors the locale into
 * ServicesModel.
 */
package co.dorrotro.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import androidx.fragment.app.FragmentActivity
import co.dorrotro.R
import co.dorrotro.pojos.LanguageOption
import co.dorrotro.ui.model.ServicesModel
import app.home.PreferenceStore
import java.util.Locale

object LocaleUtils {

    fun parseLanguageOptions(context: FragmentActivity): ArrayList<LanguageOption> {
        val finals = context.resources.getStringArray(R.array.languages)
        val list = arrayListOf<LanguageOption>()
        for (f in finals) {
            val finalPart: Array<String> =
                f.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            list.add(
                LanguageOption(
                    finalPart[0], Locale(finalPart[1])
                )
            )
        }
        return list
    }

    fun setAppLocale(context: Context, locale: Locale) {
        PreferenceStore.putVersionPreference(locale.language, "my_language")
        val config = Configuration(context.resources.getConfiguration())
        val resources: Resources = context.resources
        val dm: DisplayMetrics = resources.getDisplayMetrics()
        ServicesModel.instance().locale = locale
        // Devices above API 24 use setLocale, while older ones assign the locale field; both then
        // push the configuration into the existing Resources.
        if (Build.VERSION.SDK_INT > 24) {
            config.setLocale(locale)
            context.createConfigurationContext(config)
            resources.updateConfiguration(config, dm)
        } else {
            config.locale = locale
            resources.updateConfiguration(config, dm)
        }
    }

    fun applyStoredLocale(context: Context, handShakeReceived: Boolean) {
        val finals = context.resources.getStringArray(R.array.languages)
        var finalPart: List<String>
        // With one entry or none there is no choice to restore, so nothing changes.
        if (finals.size > 1) {
            val language = PreferenceStore.language
            // A missing or blank stored language, or a received handshake, falls back to the first
            // entry's language code, which is then looked up among all entries.
            if (language == null || language.isBlank() || handShakeReceived) {
                finalPart = finals[0].split(",")
                setAppLocale(
                    context, finals.map { f ->
                        val finalPart = f.split(",")
                        Locale(finalPart[1])
                    }.firstOrNull { it.language == finalPart[1] }!!
                )
            } else {
                // Otherwise only ServicesModel gets the stored locale, while resources and
                // preferences are left as they are. The !! throws if no entry has the stored code.
                ServicesModel.instance().locale =
                    finals.map { f ->
                        val finalPart = f.split(",")
                        Locale(finalPart[1])
                    }.firstOrNull { it.language == language }!!
            }
        }
    }
}
