/*
 * Location callback for the home screen. A non-null fix is stored as the exact current location in
 * the shared services model. The location and the atomic flag are then passed on to the one-shot
 * location listener.
 */
package co.dorrotro.fragments;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationUpdateCallback implements Function2 {
    public final HomeFragment fragment;
    public final OnceLocationListener listener;

    public LocationUpdateCallback(HomeFragment homeFragment, OnceLocationListener onceLocationListener) {
        this.fragment = homeFragment;
        this.listener = onceLocationListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Location location = (Location) obj;
        AtomicBoolean atomicBoolean = (AtomicBoolean) obj2;
        MutableLiveData<Boolean> liveData = HomeFragment.stateLiveData;
        // A null location leaves the stored exact location unchanged but is still forwarded, so
        // the listener must handle null.
        if (location != null) {
            co.dorrotro.ui.model.ServicesModel.instance().exactCurrentLocation = new LatLng(location.getLatitude(), location.getLongitude());
        }
        this.listener.invoke(location, atomicBoolean);
        return Unit.INSTANCE;
    }
}
