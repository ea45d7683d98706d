package co.dorrotro.api

import android.widget.Toast

import co.dorrotro.R
import co.dorrotro.fragments.AccountInfoFragment
import co.dorrotro.fragments.UserAddressesFragment
import co.dorrotro.utils.Utilities

import com.android.volley.Response
import com.android.volley.VolleyError

import kotlin.text.Charsets

import app.home.ItemSelectionCallback

/**
 * callback must be a Function2 for onResponse, a UserAddressesFragment.AdapterHolder for
 * onItemSelected, and an AccountInfoFragment for errors, or the casts throw.
 */
class ResponseHandler2(private val callback: Any, private val type: Int) : Response.Listener<Any?>,
        Response.ErrorListener, ItemSelectionCallback<Any?> {
    override fun onResponse(now: Any?) {
        Api.handlePromoCodeOnlyResponse(now, callback as Function2<*, *, *>)
    }

    // The Firebase Sessions event-encoding and In-App Messaging campaign cases are left out: they use Firebase internals and minified names no served library exposes.

    override fun onItemSelected(extra: Any?) {
        (callback as UserAddressesFragment.AdapterHolder).owner.adapter.notifyDataSetChanged()
    }

    override fun onErrorResponse(error: VolleyError) {
        // The progress dialog is hidden first so it is never left open after a failure.
        Utilities.hideProgressDialog()
        timber.log.Timber.e(error)
        callback as AccountInfoFragment
        Toast.makeText(callback.context, callback.getString(R.string.operation_not_allowed), Toast.LENGTH_SHORT).show()
    }
}
