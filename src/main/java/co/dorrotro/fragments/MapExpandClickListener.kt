package co.dorrotro.fragments

import android.view.View

import app.home.DebouncedClickListener
import androidx.core.content.ContextCompat as ColorResolver
import co.dorrotro.MainActivity
import co.dorrotro.utils.Utilities

/**
 * Debounced click listener that expands the map within [OrderDetailsFragment].
 *
 * On click, the map settings are updated (failures are ignored), the map's own location layer
 * is enabled when fine location is granted, and the map fragment's view height is set to
 * [Utilities.screenHeight]. The map view is moved from the map parent into the map layout;
 * scroll view, ETA label, header and speed dial are hidden and the close button is shown.
 */
class MapExpandClickListener(val fragment: OrderDetailsFragment) : DebouncedClickListener() {

    override fun onSafeClick(v: View) {
        // With no MainActivity host the click does nothing, so the later non-null cast cannot
        // fail.
        if (fragment.activity as MainActivity? == null) {
            return
        }
        fragment.isMapExpanded = true
        try {
            fragment.getMapWrapper().uiSettings.setAllGesturesEnabled(true)
            fragment.getMapWrapper().uiSettings.setMapToolbarEnabled(true)
            fragment.getMapWrapper().uiSettings.setRotateGesturesEnabled(true)
            // The location layer is turned off here and back on only when fine location is
            // granted.
            fragment.getMapWrapper().setMyLocationEnabled(false)
            fragment.getMapWrapper().uiSettings.setCompassEnabled(false)
        } catch (ignored: Throwable) {
        }
        val activity = fragment.activity as MainActivity
        // 0 is PackageManager.PERMISSION_GRANTED.
        val isFinePermGranted = ColorResolver.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == 0
        if (isFinePermGranted) {
            fragment.getMapWrapper().setMyLocationEnabled(true)
        }
        val mapFragmentView = fragment.mapFragment.view
        if (mapFragmentView != null) {
            val lp = mapFragmentView.layoutParams
            if (lp != null) {
                lp.height = Utilities.screenHeight
            }
        }
        // The view must leave its parent before being added elsewhere, or addView throws. Index 0
        // draws it beneath the layout's other children.
        fragment.binding.mapParent.removeView(fragment.binding.mapView)
        fragment.binding.mapLayout.addView(fragment.binding.mapView, 0)
        fragment.binding.scrollView.visibility = View.GONE
        fragment.binding.closeButton.visibility = View.VISIBLE
        fragment.binding.etaLabel.visibility = View.GONE
        fragment.binding.headerView.visibility = View.GONE
        fragment.binding.speedDial.visibility = View.GONE
    }
}
