package co.dorrotro.api

import A2.f_2

import android.widget.Toast

import co.dorrotro.R
import co.dorrotro.fragments.AccountInfoFragment
import co.dorrotro.fragments.UserAddressesFragment
import co.dorrotro.utils.Utilities

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.firebase.sessions.SessionEvents
import com.google.firebase.sessions.k_2
import com.google.firebase.sessions.y_2
import com.google.internal.firebase.inappmessaging.v1.CampaignProto

import f7.c_2

import kotlin.text.Charsets

import app.home.ItemSelectionCallback

class ResponseHandler2(private val callback: Any, private val type: Int) : Response.Listener<Any?>,
        Response.ErrorListener, ItemSelectionCallback<Any?>, f_2, c_2 {
    override fun onResponse(now: Any?) {
        Api.handlePromoCodeOnlyResponse(now, callback as Function2<*, *, *>)
    }

    override fun apply(t: Any?): Any = when (type) {
        3 -> {
            t as y_2
            callback as k_2
            val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(t)
            t.a.name
            encoded.toByteArray(Charsets.UTF_8)
        }
        else -> {
            t as Boolean
            callback as CampaignProto.ThickContent
        }
    }

    override fun onItemSelected(extra: Any?) {
        (callback as UserAddressesFragment.AdapterHolder).owner.adapter.notifyDataSetChanged()
    }

    override fun onErrorResponse(error: VolleyError) {
        Utilities.hideProgressDialog()
        timber.log.Timber.e(error)
        callback as AccountInfoFragment
        Toast.makeText(callback.context, callback.getString(R.string.operation_not_allowed), Toast.LENGTH_SHORT).show()
    }
}
