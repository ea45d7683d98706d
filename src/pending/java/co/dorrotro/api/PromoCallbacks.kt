/*
 * Adapts one host object to three listener roles, casting it to whatever type each role needs.
 * Volley responses go to Api.handleAreebaSessionResponse, accept collects distinct non-empty
 * trigger strings and hands the set to the host, and submitted dialog text is validated as a promo
 * code for a WalletFragment host.
 */
package co.dorrotro.api

import android.text.TextUtils

import app.callbacks.SettingsCallback
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.fragments.WalletFragment
import co.dorrotro.libs.alertdialog.TextInputDialog

import com.android.volley.Response

import f7.b_2

class PromoCallbacks(private val host: Any?) : Response.Listener<Any?>, TextInputDialog.TextSubmitListener, b_2 {
    override fun onResponse(res: Any?) {
        Api.handleAreebaSessionResponse(res, host as Function1<*, *>)
    }

    override fun accept(t: Any?) {
        t as a6.e_2
        host as z5.b_2
        // A HashSet drops duplicate triggers.
        val triggers: HashSet<String> = HashSet()
        for (content in t.B()) {
            for (trigger in content.D()) {
                if (!TextUtils.isEmpty(trigger.x().y()))
                    triggers.add(trigger.x().y())
            }
        }
        if (triggers.size > 50) {
            M1.a_2.i("Too many contextual triggers defined - limiting to 50")
        }
        triggers.toString()
        M1.a_2.h()
        host.c.a(triggers)
    }

    override fun onClick(test: String?) {
        host as WalletFragment
        // The !! throws if the dialog submits null.
        Api.instance.validatePromoCode(host.requireActivity() as MyAppCompatActivity,
                true, test!!, null,
                true, SettingsCallback(host, 2))
    }
}
