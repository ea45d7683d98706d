/*
 * Builds a value on demand. Kind 0 gives Segment.fromActivity for an Activity target. Any other
 * kind gives the orderDetailsMap SupportMapFragment from a CourierFragment's child fragments.
 */
package co.dorrotro.analytics

import android.app.Activity

import co.dorrotro.R
import co.dorrotro.fragments.CourierFragment

import com.google.android.gms.maps.SupportMapFragment

class LazyProvider(val target: Any, val kind: Int) : Function0<Any> {
   override fun invoke(): Any {
      when (kind) {
         0 -> return Segment.fromActivity(target as Activity)
         else -> {
            // The target must be a CourierFragment, and the fragment under orderDetailsMap must be
            // a SupportMapFragment, or the casts throw ClassCastException.
            val mapFragment = (target as CourierFragment).getChildFragmentManager().findFragmentById(R.id.orderDetailsMap) as SupportMapFragment
            return mapFragment
         }
      }
   }
}
