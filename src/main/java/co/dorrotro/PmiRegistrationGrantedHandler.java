/*
 * Raw Function1 callback for a PMIRegisterUserResponse that records consent on the shared services
 * model, then continues the captured order with the same list, event and service object it was
 * built with.
 */
package co.dorrotro;

import co.dorrotro.pojos.pmiregisteruser.PMIRegisterUserResponse;
import co.dorrotro.pojos.services.ServiceObject;
import co.dorrotro.ui.model.EventManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PmiRegistrationGrantedHandler implements Function1 {
    public final MainActivity activity;
    public final List serviceList;
    public final ServiceObject serviceObject;
    public final EventManager.RepeatOrderEvent repeatOrderEvent;

    public PmiRegistrationGrantedHandler(MainActivity activity, List serviceList, EventManager.RepeatOrderEvent repeatOrderEvent, ServiceObject serviceObject) {
        this.activity = activity;
        this.serviceList = serviceList;
        this.repeatOrderEvent = repeatOrderEvent;
        this.serviceObject = serviceObject;
    }

    @Override
    public Object invoke(Object value) {
        PMIRegisterUserResponse it = (PMIRegisterUserResponse)value;
        // Order matters here: the consent flag must be true before validateAndRepeatOrder runs.
        // The response fields are never read, and a wrong argument type fails at the cast.
        activity.servicesModel.pmiConsentGiven = Boolean.TRUE;
        activity.validateAndRepeatOrder(serviceList, repeatOrderEvent, serviceObject);
        return Unit.INSTANCE;
    }
}
