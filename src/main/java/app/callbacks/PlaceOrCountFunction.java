/*
 * Serves two unrelated two-argument callbacks, chosen by kind. Kind 0 forwards a picked LatLng and
 * label to the address screen with no third value. Any other kind passes an order count response
 * and an error to Api.forwardOrderCountResponse, with the target as the result callback.
 */
package app.callbacks;

import co.dorrotro.activities.CreateEddressActivity;
import co.dorrotro.api.Api;
import co.dorrotro.api.Market;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlaceOrCountFunction implements Function2 {
    public final Object target;
    public final int kind;

    public PlaceOrCountFunction(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = target;
        switch (kind) {
            case 0:
                LatLng latLng = (LatLng) obj;
                String str = (String) obj2;
                int i = CreateEddressActivity.INIT_FLAG;
                ((CreateEddressActivity) obj3).onLocationPicked(latLng, str, null);
                return null;
            default:
                return Api.forwardOrderCountResponse((Function1) obj3, (Market.OrderCountResponse) obj, (Throwable) obj2);
        }
    }
}
