/*
 * Resumes a repeat order after the user enters a birthdate in a prompt dialog. The entered value
 * is saved as the "birthdate" preference before anything else. The static birthdate check then
 * decides between running validateAndRepeatOrder with the captured list, event and service, or
 * showing the prompt again.
 */
package co.dorrotro;

import android.content.Context;

import co.dorrotro.libs.alertdialog.PromptDialog;
import co.dorrotro.pojos.services.ServiceObject;
import co.dorrotro.ui.model.EventManager;

import app.home.PreferenceStore;

import java.util.List;

public final class BirthdateProceedCallback implements PromptDialog.InputConfirmListener {
    public final MainActivity activity;
    public final ServiceObject serviceObject;
    public final List serviceList;
    public final EventManager.RepeatOrderEvent repeatOrderEvent;

    public BirthdateProceedCallback(MainActivity activity, List serviceList, EventManager.RepeatOrderEvent repeatOrderEvent, ServiceObject serviceObject, PromptDialog promptDialog) {
        this.activity = activity;
        this.serviceList = serviceList;
        this.repeatOrderEvent = repeatOrderEvent;
        this.serviceObject = serviceObject;
    }

    @Override
    public void onConfirm(String birthdate, Boolean isChecked) {
        PreferenceStore.INSTANCE.putPreference(activity.getContext(), birthdate, "birthdate");

        if(!MainActivity.isBirthdateInvalid()) {
            activity.validateAndRepeatOrder(serviceList, repeatOrderEvent, serviceObject);
        } else {
            Context context = activity.getContext();
            // On an invalid birthdate a fresh prompt opens with DefaultDialogCallback, whose
            // confirm does nothing, so this order is not resumed from that dialog.
            PromptDialog.showDialog(context, Boolean.FALSE, Boolean.FALSE, new DefaultDialogCallback());
        }

    }
}
