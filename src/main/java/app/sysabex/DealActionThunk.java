/*
 * Holds one of two deferred actions in a no-argument Kotlin function, picked by kind. Kind 0 makes
 * a TabHandler select a DiscountModel. Any other kind unpacks a
 * MyAppCompatActivity.OneShotRunnablePayload and builds a two-entry map holding a MainActivity and
 * the payload's data. It then passes that map to the payload's own callback.
 */
package app.sysabex;

import androidx.lifecycle.MutableLiveData;

import co.dorrotro.MainActivity;
import co.dorrotro.base.activity.MyAppCompatActivity;
import co.dorrotro.dealdiscounts.TabHandler;
import co.dorrotro.dealdiscounts.model.DiscountModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DealActionThunk implements Function0 {

    /**
     * With 0, first is a TabHandler and second a DiscountModel; with any other value, first is the
     * payload and second the MainActivity.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public DealActionThunk(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        Object second = this.second;
        Object first = this.first;

        switch (this.kind) {
            case 0:
                {
                    // companion read; the value is unused
                    Object companion = TabHandler.Companion;
                    ((TabHandler) first).selectDeal((DiscountModel) second);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // static read; the value is unused
                    MutableLiveData<String> liveData = MainActivity.Companion.getOrderLiveData();
                    MyAppCompatActivity.OneShotRunnablePayload payload = (MyAppCompatActivity.OneShotRunnablePayload) first;
                    Function1 callback = payload.callback;
                    // LinkedHashMap keeps insertion order, so iterating the map yields the
                    // activity entry before the data entry. The data entry sits under the key that
                    // BundleExtras and IntentExtras read a DiscountModel from.
                    Map<String, Object> map = new LinkedHashMap<>();
                    map.put("0xcafe", (MainActivity) second);
                    map.put("0xbabe", payload.data);
                    callback.invoke(map);
                    return Unit.INSTANCE;
                }
        }
    }
}
