package co.dorrotro

import androidx.lifecycle.Observer

/** The stored notifications changed: [MainActivity] shows its bottom bar again with the unread state. */
class NetworkObserver(private val activity: MainActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // The Boolean is ignored; the whole bar is worked out again.
        activity.updateNavBarVisibility()
    }
}
