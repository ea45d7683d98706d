package co.dorrotro.utils

import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.pojos.services.AppInviteResultBean
import com.android.volley.Request
import com.android.volley.Response
import network.ApiRequest
import network.ChatMessageWrapper

/** Loads the user's referral invite (link and promo code) from the server and tells its listeners. */
class AppInviteLoader(val activity: MyAppCompatActivity) {

    /**
     * Every added listener gets each callback. onLoad is the failure path, not a progress step.
     */
    interface HomeLoadListener {
        /** The invite loaded: an [AppInviteResultBean]. */
        fun onResult(result: Any?)

        /** The request failed with [activityResponse]. */
        fun onLoad(activityResponse: ChatMessageWrapper?)
    }

    /**
     * Listeners are never removed. A listener added twice is told twice.
     */
    private val listeners = mutableListOf<HomeLoadListener>()

    fun addLoadListener(listener: HomeLoadListener) {
        listeners.add(listener)
    }

    fun load() {
        // Each call sends a new GET. The result or the error reaches the listeners in the order
        // they were added.
        ApiRequest<AppInviteResultBean>().apply {
            setBasePath("api/market/app/")
            setEndpoint("users/invite")
            onSuccess = Response.Listener { result -> listeners.forEach { it.onResult(result) } }
            onError = ApiRequest.ErrorListener { error -> listeners.forEach { it.onLoad(error) } }
            responseClass = AppInviteResultBean::class.java
        }.enqueue(Request.Method.GET)
    }
}
