/*
 * Wraps a display language name and its Locale as a ListItem. The language text serves as both
 * identifier and label, so two options with the same name share an identifier. Icon colorizing is
 * always off.
 */
package co.dorrotro.pojos

import co.dorrotro.ui.model.ListItem
import java.util.Locale

class LanguageOption(_language: String, _locale: Locale) : ListItem() {
    var language: String
    var locale: Locale
    override val identifier: String
        get() = language
    override val itemLabel: String
        get() = language
    override val colorizeIcon: Boolean
        get() = false

    /**
     * Copies the constructor arguments into the mutable properties.
     */
    init {
        language = _language
        locale = _locale
    }
}
