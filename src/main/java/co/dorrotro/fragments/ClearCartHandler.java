package co.dorrotro.fragments;

import androidx.fragment.app.FragmentActivity;

import co.dorrotro.ui.model.ServicesModel;

/** The basket was cleared when leaving [StoreFragment]: the back step goes on. */
public final class ClearCartHandler implements ServicesModel.ResultCallback {
    private final StoreFragment fragment;

    public ClearCartHandler(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        FragmentActivity activity = fragment.getActivity();
        // Anything but true (false, null or another value) keeps the screen; a detached fragment
        // has no activity to go back with.
        if (Boolean.TRUE.equals(result) && activity != null) {
            activity.onBackPressed();
        }
    }
}
