package co.dorrotro.fragments;

import androidx.lifecycle.w_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanNoOpCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        w_2<Boolean> liveData = HomeFragment.stateLiveData;
        return Unit.INSTANCE;
    }
}
