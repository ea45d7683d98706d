/*
 * No-argument function that reads the order details day-of-week formatter and returns Unit, with
 * no other effect.
 */
package co.dorrotro.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoggerFunction implements Function0 {
    @Override
    public final Object invoke() {
        org.joda.time.format.DateTimeFormatter format = OrderDetailsFragment.DAY_OF_WEEK_FORMAT;
        return Unit.INSTANCE;
    }
}
