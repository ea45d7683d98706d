package co.dorrotro.fragments

import androidx.lifecycle.Observer

/** New notifications or vouchers arrived: the indicators of [ProfileFragment] are updated. */
class NotificationStateObserver(private val fragment: ProfileFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // The value itself isn't read; any emission refreshes the indicators.
        fragment.updateNotificationIndicators()
    }
}
