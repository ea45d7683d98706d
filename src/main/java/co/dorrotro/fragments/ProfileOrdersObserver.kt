/*
 * Shows the orders view only for a non-empty list, while a null or empty list hides it as GONE.
 */
package co.dorrotro.fragments

import android.view.View
import androidx.lifecycle.Observer

class ProfileOrdersObserver(val fragment: ProfileFragment) : Observer<Any?> {
    public override fun onChanged(value: Any?) {
        val data = value as List<*>?
        fragment.binding.orders.visibility =
            if (data == null || data.isEmpty()) View.GONE else View.VISIBLE
    }
}
