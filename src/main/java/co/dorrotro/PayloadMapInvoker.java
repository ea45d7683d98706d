/*
 * Turns a one-shot payload into a no-argument action. When run, it calls the payload's
 * dataCallback with a map holding the activity and the payload's data.
 */
package co.dorrotro;

import co.dorrotro.base.activity.MyAppCompatActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PayloadMapInvoker implements Function0 {
    public final MyAppCompatActivity.OneShotRunnablePayload payload;
    public final MainActivity activity;

    public PayloadMapInvoker(MyAppCompatActivity.OneShotRunnablePayload payload, MainActivity activity) {
        this.payload = payload;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        Function1 method = payload.dataCallback;
        // A LinkedHashMap keeps insertion order, so iteration yields the activity under "0xcafe"
        // before the data under "0xbabe". The callback must read these exact keys.
        Map payloadData = new LinkedHashMap();
        payloadData.put("0xcafe", activity);
        payloadData.put("0xbabe", payload.data);
        // dataCallback is invoked without a null check, so the payload must have one set.
        method.invoke(payloadData);
        return Unit.INSTANCE;
    }
}
