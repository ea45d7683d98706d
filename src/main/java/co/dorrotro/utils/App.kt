/*
 * Lists the messaging apps the code can hand off to, each supplying its package name, URL scheme
 * and a link that opens a chat with one contact.
 */
package co.dorrotro.utils

enum class App {
    Whatsapp {
        override val scheme: String
            get() = "whatsapp://"

        override val packageName: String
            get() = "com.whatsapp"

        override fun messageUri(phone: String): String {
            return "https://wa.me/${phone}"
        }
    },

    Facebook {
        override val scheme: String
            get() = "fb://"

        override val packageName: String
            get() = "com.facebook.katana"

        // Overrides by position, so the same argument slot carries a user id for this constant.
        override fun messageUri(userId: String): String {
            return "fb-messenger://user/${userId}"
        }
    };

    abstract val packageName: String
    abstract val scheme: String
    abstract fun messageUri(phone: String): String
}
