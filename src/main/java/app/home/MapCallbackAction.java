/*
 * Zero-argument Kotlin function that calls the stored callback with the stored map location and an
 * empty string as its second argument, then returns Unit.
 */
package app.home;

import app.callbacks.PlaceOrCountFunction;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MapCallbackAction implements Function0 {
    public final PlaceOrCountFunction callback;
    public final LatLng location;

    public MapCallbackAction(PlaceOrCountFunction callback, LatLng location) {
        this.callback = callback;
        this.location = location;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.callback.invoke(this.location, "");
        return Unit.INSTANCE;
    }
}
