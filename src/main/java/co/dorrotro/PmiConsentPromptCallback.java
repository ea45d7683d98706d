/*
 * Resumes a repeat order after the birthdate prompt, routing by the consent state held on the
 * activity's services model. The entered birthdate is saved first, and an invalid birthdate
 * reopens the prompt with DefaultDialogCallback. With a valid birthdate, a model with no consent
 * flag set gets a second prompt backed by NameCheckConsentCallback. A PMI user, or one who gave
 * consent, goes through the full-name check. One who only declined goes straight to
 * validateAndRepeatOrder.
 */
package co.dorrotro;

import android.content.Context;

import co.dorrotro.libs.alertdialog.FullNameDialog;
import co.dorrotro.libs.alertdialog.PromptDialog;
import co.dorrotro.pojos.services.ServiceObject;
import co.dorrotro.ui.model.EventManager;
import co.dorrotro.ui.model.ServicesModel;

import app.home.PreferenceStore;

import java.util.List;

import kotlin.text.Regex;

import strings.StringUtils;

public final class PmiConsentPromptCallback implements PromptDialog.InputConfirmListener {
    public final MainActivity activity;
    public final String fullName;
    public final boolean cancelable;
    public final boolean forceRetry;
    public final List serviceList;
    public final EventManager.RepeatOrderEvent repeatOrderEvent;
    public final ServiceObject serviceObject;

    public PmiConsentPromptCallback(MainActivity activity, PromptDialog promptDialog, String fullName, List serviceList, EventManager.RepeatOrderEvent repeatOrderEvent, ServiceObject serviceObject, boolean cancelable, boolean forceRetry) {
        this.activity = activity;
        this.fullName = fullName;
        this.serviceList = serviceList;
        this.repeatOrderEvent = repeatOrderEvent;
        this.serviceObject = serviceObject;
        this.cancelable = cancelable;
        this.forceRetry = forceRetry;
    }

    @Override
    public void onConfirm(String birthdate, Boolean isChecked) {
        // The birthdate is stored under "birthdate" before the check and whatever the check's
        // result.
        PreferenceStore.INSTANCE.putPreference(activity.getContext(), birthdate, "birthdate");
        if(!MainActivity.isBirthdateInvalid()) {
            ServicesModel servicesModel = activity.servicesModel;
            // If none of the three flags is set, control goes to the consent prompt in the last
            // branch instead.
            if(servicesModel.pmiConsentNotGiven || servicesModel.pmiConsentGiven || servicesModel.isPMIUser) {
                // This point is reached only with at least one flag true. If neither isPMIUser nor
                // pmiConsentGiven holds, pmiConsentNotGiven is the true one and no name check is
                // done.
                if(servicesModel.isPMIUser || servicesModel.pmiConsentGiven) {
                    // This is the inverse of the single-word test in the consent callbacks. An
                    // empty name, or one with a space, is split and checked. A non-empty name with
                    // no space, e.g. "Samira", goes to the else branch and the full-name dialog.
                    if(fullName.length() <= 0 || StringUtils.contains(fullName, " ", false)) {
                        // A full name needs at least two parts of three or more characters each
                        List arr = (new Regex("\\s+")).split(fullName, 0);
                        // Two parts of at least three characters are needed. "Sam Lee" proceeds,
                        // "Jo Smith" opens the dialog, and an empty name yields one empty part and
                        // opens it too.
                        if(arr.size() < 2 || ((String)arr.get(0)).length() < 3 || ((String)arr.get(1)).length() < 3) {
                            new FullNameDialog(activity, 2);
                            RepeatOrderRegisterClickListener4 registerListener = new RepeatOrderRegisterClickListener4(activity, serviceList, repeatOrderEvent, serviceObject);
                            NoOpDialogClickListener2 cancelListener = new NoOpDialogClickListener2();
                            // Here the fourth argument is true and the cancel listener is a no-op,
                            // unlike the consent callbacks, which pass false and a repeat-order
                            // confirm listener.
                            FullNameDialog.showFullNameDialog(activity, registerListener, true, true, cancelListener);
                        } else {
                            activity.validateAndRepeatOrder(serviceList, repeatOrderEvent, serviceObject);
                        }
                    } else {
                        new FullNameDialog(activity, 2);
                        RepeatOrderRegisterClickListener3 registerListener = new RepeatOrderRegisterClickListener3(activity, serviceList, repeatOrderEvent, serviceObject);
                        NoOpDialogClickListener cancelListener = new NoOpDialogClickListener();
                        FullNameDialog.showFullNameDialog(activity, registerListener, true, true, cancelListener);
                    }
                } else {
                    activity.validateAndRepeatOrder(serviceList, repeatOrderEvent, serviceObject);
                }
            } else {
                // Unlike the invalid-birthdate case, this passes the activity itself and TRUE as
                // the third argument. The follow-up callback carries the name and flags so the
                // name check can run once consent is answered.
                PromptDialog.showDialog(activity, Boolean.FALSE, Boolean.TRUE, new NameCheckConsentCallback(fullName, activity, serviceList, repeatOrderEvent, serviceObject, cancelable, forceRetry));
            }
        } else {
            Context context = activity.getContext();
            PromptDialog.showDialog(context, Boolean.FALSE, Boolean.FALSE, new DefaultDialogCallback());
        }

    }
}
