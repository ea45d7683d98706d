/*
 * Creates one Volley queue on the application context, lazily and under double-checked locking.
 * All three add methods hand the request to that same queue and return it.
 */
package network

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/** The app's single Volley request queue. */
class VolleyRequestQueue private constructor(context: Context) {
    // HurlStack: what Volley picks on every supported Android version (its pre-Gingerbread branch needs Apache HttpClient)
    val requestQueue: RequestQueue = Volley.newRequestQueue(context.applicationContext ?: context, com.android.volley.toolbox.HurlStack())

    fun <T> addToRequestQueue(request: Request<T>): Request<T> = requestQueue.add(request)

    fun <T> addRequest(request: Request<T>): Request<T> = requestQueue.add(request)

    fun <T> add(request: Request<T>): Request<T> = requestQueue.add(request)

    companion object {
        @Volatile
        private var instance: VolleyRequestQueue? = null

        @JvmStatic
        fun getInstance(context: Context?): VolleyRequestQueue =
            instance ?: synchronized(this) {
                // The context is needed only by the first call; later calls return the existing
                // queue even when they pass null.
                instance ?: VolleyRequestQueue(context ?: error("no context for the request queue")).also { instance = it }
            }
    }
}
