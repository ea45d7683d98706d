/*
 * Function that casts its argument to CountryChangeEventData and passes it to the delegate,
 * returning Unit instead of the delegate's result; any other argument type throws
 * ClassCastException.
 */
package co.dorrotro.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultForwarder implements Function1 {
    public final Function1 delegate;


    public ResultForwarder(Function1 delegate) {
        this.delegate = delegate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CountryManager.SelectedCountryHelper.CountryChangeEventData countryChangeEventData = (CountryManager.SelectedCountryHelper.CountryChangeEventData) obj;
        delegate.invoke(countryChangeEventData);
        return Unit.INSTANCE;
    }
}
