package co.dorrotro.fragments;

import androidx.lifecycle.w_2;

import co.dorrotro.pojos.pmiregisteruser.PMIRegisterUserResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegisterUserResponseCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PMIRegisterUserResponse pMIRegisterUserResponse = (PMIRegisterUserResponse) obj;
        w_2<Boolean> liveData = HomeFragment.stateLiveData;
        return Unit.INSTANCE;
    }
}
