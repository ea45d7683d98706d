/*
 * Adapts a three-argument Kotlin function to the address screen. It casts the arguments to a
 * LatLng and two strings, passes them to onLocationPicked and returns null. The string arguments
 * may be null, because the casts allow null.
 */
package app.callbacks;

import co.dorrotro.activities.CreateEddressActivity;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.functions.Function3;

public final class EddressLocationCallback implements Function3 {
    public final CreateEddressActivity activity;

    public EddressLocationCallback(CreateEddressActivity createEddressActivity) {
        activity = createEddressActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LatLng latLng = (LatLng) obj;
        String str = (String) obj2;
        String str2 = (String) obj3;
        int i2 = CreateEddressActivity.INIT_FLAG;
        activity.onLocationPicked(latLng, str, str2);
        return null;
    }
}
