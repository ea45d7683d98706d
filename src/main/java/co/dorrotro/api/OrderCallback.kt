/*
 * Adapts one host object to two listener roles. API results are forwarded to
 * Api.handleRequestResult with the host cast as a two-argument function, and a language picked in
 * a list dialog switches the host activity's locale and restarts it.
 */
package co.dorrotro.api

import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.libs.alertdialog.ListDialog
import co.dorrotro.pojos.LanguageOption
import co.dorrotro.pojos.UserInfo
import co.dorrotro.utils.Utilities

import network.ApiRequest
import network.ChatMessageWrapper

class OrderCallback(private val host: Any?) : ApiRequest.ResultListener, ListDialog.OnItemSelectedListener<Any?> {
    override fun onResult(message: ChatMessageWrapper) {
        Api.handleRequestResult(host as Function2<*, *, *>, message)
    }

    override fun onItemSelected(extra: Any?) {
        val languageOption: LanguageOption = extra as LanguageOption
        // When the chosen language already matches, the restart is skipped.
        if (UserInfo.language != languageOption.locale.language) {
            host as MyAppCompatActivity
            host.setAppLocale(host, languageOption.locale)
            Utilities.restartActivity(host)
        }
    }
}
