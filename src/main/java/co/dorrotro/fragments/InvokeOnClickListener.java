/*
 * Click listener that runs the wrapped no-argument function on each click, whichever view was
 * clicked.
 */
package co.dorrotro.fragments;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class InvokeOnClickListener implements View.OnClickListener {
    public final Function0 action;

    public InvokeOnClickListener(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        MutableLiveData<Boolean> liveData = HomeFragment.stateLiveData;
        this.action.invoke();
    }
}
