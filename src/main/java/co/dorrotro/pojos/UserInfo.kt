/*
 * Exposes the signed-in user's stored profile and session values as static properties read from
 * the shared PreferenceStore instance. Nothing is cached: every property access performs a fresh
 * preference lookup, so values reflect whatever was last written to the store. Only
 * freshChatRestorationId can be written back through this class.
 */
package co.dorrotro.pojos

import app.home.PreferenceStore
import strings.StringUtils as StringUtils2
class UserInfo {

    companion object {

        val authProvider: String
            get() = PreferenceStore.instance.getStringPreference("authProvider").toString()

        val doubleOptIn: Boolean
            get() = PreferenceStore.instance.getBooleanPreference("doubleOptIn")

        val email: String
            get() = PreferenceStore.instance.getStringPreference("email").toString()

        val enableWhatsAppVerification: String
            get() =
                PreferenceStore.instance.getStringPreference("enableWhatsAppVerification").toString()

        /**
         * The getter turns both a missing and a blank stored value into null, so callers check a
         * single absent case.
         */
        var freshChatRestorationId: String?
            get() {
                PreferenceStore.instance.getStringPreference("freshChatRestorationId").let { restorationId ->
                    return if (restorationId == null || StringUtils2.isBlank(restorationId)) null else restorationId
                }
            }
            set(freshChatRestorationId) {
                // The value goes first and the key second.
                PreferenceStore.instance.putAppPreference(
                    freshChatRestorationId, "freshChatRestorationId"
                )
            }

        val jwtToken: String
            get() = PreferenceStore.instance.getStringPreference("jwtToken").toString()

        val language: String
            get() = PreferenceStore.instance.language.toString()

        /**
         * The stored key names differ from the property names here and for phone and pushToken.
         */
        val name: String
            get() = PreferenceStore.instance.getStringPreference("fullName").toString()

        val phone: String
            get() = PreferenceStore.instance.getStringPreference("phoneNumber").toString()

        val pushToken: String
            get() = PreferenceStore.instance.getStringPreference("token").toString()

        val uid: String
            get() = PreferenceStore.instance.getStringPreference("uid").toString()

        /**
         * This re-reads all three preferences on each call and returns true only when name, email
         * and phone are all non-blank.
         */
        fun isValid(): Boolean {
            return !StringUtils2.isBlank(name) &&
                    !StringUtils2.isBlank(email) &&
                    !StringUtils2.isBlank(phone)
        }
    }
}
