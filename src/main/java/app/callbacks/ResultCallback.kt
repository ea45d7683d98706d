/*
 * Serves two callers, chosen by kind. Kind 0 turns a permission-request result map into one
 * boolean, true if coarse or fine location was granted, and passes it to the target callback. Any
 * other kind shows or hides an optional ImageView from a boolean.
 */
package app.callbacks

import android.view.View
import android.widget.ImageView

class ResultCallback(val target: Any?, val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(permissions: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val permissions = permissions as Map<String, Boolean>?
                @Suppress("UNCHECKED_CAST")
                val callback = target as Function1<Boolean, Unit>
                if (permissions == null) {
                    callback.invoke(false)
                }
                // Either grant is enough: coarse true and fine false gives true. A missing key
                // counts as not granted.
                val res = permissions!!["android.permission.ACCESS_COARSE_LOCATION"] == true ||
                        permissions["android.permission.ACCESS_FINE_LOCATION"] == true
                callback.invoke(res)
            }

            else -> {
                val show = permissions as Boolean
                val wrapper = target as ImageView?
                if (show) {
                    wrapper?.visibility = View.VISIBLE
                } else {
                    wrapper?.visibility = View.GONE
                }
            }
        }
    }

}
