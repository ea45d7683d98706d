/*
 * Callback for a register-user response that casts the argument to the response type and returns
 * Unit with no other effect; an argument of another type throws ClassCastException.
 */
package co.dorrotro.fragments;

import androidx.lifecycle.MutableLiveData;

import co.dorrotro.pojos.pmiregisteruser.PMIRegisterUserResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegisterUserResponseCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PMIRegisterUserResponse pMIRegisterUserResponse = (PMIRegisterUserResponse) obj;
        MutableLiveData<Boolean> liveData = HomeFragment.stateLiveData;
        return Unit.INSTANCE;
    }
}
