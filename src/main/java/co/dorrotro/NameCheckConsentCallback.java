/*
 * Handles the answer to a consent prompt raised during a repeat order. A checked box leads to a
 * check of the captured full name. A single-word name, or one whose first two parts are too short,
 * opens the full-name dialog with repeat-order listeners, while a valid name goes straight to
 * validateAndRepeatOrder. An unchecked box records pmiConsentNotGiven on the shared services model
 * and then continues with the order.
 */
package co.dorrotro;

import co.dorrotro.libs.alertdialog.FullNameDialog;
import co.dorrotro.libs.alertdialog.PromptDialog;
import co.dorrotro.pojos.services.ServiceObject;
import co.dorrotro.ui.model.EventManager;

import java.util.List;

import kotlin.text.Regex;

import strings.StringUtils;

public final class NameCheckConsentCallback implements PromptDialog.InputConfirmListener {
    public final String fullName;
    public final MainActivity activity;
    public final List serviceList;
    public final boolean cancelable;
    public final boolean forceRetry;
    public final EventManager.RepeatOrderEvent repeatOrderEvent;
    public final ServiceObject serviceObject;

    public NameCheckConsentCallback(String fullName, MainActivity activity, List serviceList, EventManager.RepeatOrderEvent repeatOrderEvent, ServiceObject serviceObject, boolean cancelable, boolean forceRetry) {
        this.fullName = fullName;
        this.activity = activity;
        this.serviceList = serviceList;
        this.repeatOrderEvent = repeatOrderEvent;
        this.serviceObject = serviceObject;
        this.cancelable = cancelable;
        this.forceRetry = forceRetry;
    }

    @Override
    public void onConfirm(String birthdate, Boolean flag) {
        // flag must not be null, because unboxing a null Boolean throws NullPointerException.
        boolean pmiConsentChecked = flag.booleanValue();
        if(pmiConsentChecked) {
            // A non-empty name with no space is a single word, e.g. "Samira", and goes straight to
            // the full-name dialog. An empty name falls through to the split below.
            if(fullName.length() > 0 && !StringUtils.contains(fullName, " ", false)) {
                new FullNameDialog(activity, 2);
                RepeatOrderRegisterClickListener registerListener = new RepeatOrderRegisterClickListener(activity, serviceList, repeatOrderEvent, serviceObject);
                RepeatOrderConfirmListener confirmListener = new RepeatOrderConfirmListener(activity, cancelable, forceRetry, serviceList, repeatOrderEvent, serviceObject);
                // Both listeners capture the same order data, but only the confirm listener also
                // receives the cancelable and forceRetry flags.
                FullNameDialog.showFullNameDialog(activity, registerListener, true, false, confirmListener);
            } else {
                // A full name needs at least two parts of three or more characters each
                List arr = (new Regex("\\s+")).split(fullName, 0);
                // Only the first two parts are checked. "Al Smith" fails because "Al" has 2
                // characters, while "Sam Lee" passes. A leading space gives an empty first part
                // and fails, and an empty name splits into one empty part and fails on size.
                if(arr.size() < 2 || ((String)arr.get(0)).length() < 3 || ((String)arr.get(1)).length() < 3) {
                    new FullNameDialog(activity, 2);
                    RepeatOrderRegisterClickListener2 registerListener = new RepeatOrderRegisterClickListener2(activity, serviceList, repeatOrderEvent, serviceObject);
                    RepeatOrderConfirmListener2 confirmListener = new RepeatOrderConfirmListener2(activity, cancelable, forceRetry, serviceList, repeatOrderEvent, serviceObject);
                    FullNameDialog.showFullNameDialog(activity, registerListener, true, false, confirmListener);
                } else {
                    activity.validateAndRepeatOrder(serviceList, repeatOrderEvent, serviceObject);
                }
            }
        } else {
            // The decline is stored on the activity's shared services model before the order is
            // validated, so anything reading that flag afterwards sees it.
            activity.servicesModel.pmiConsentNotGiven = Boolean.TRUE;
            activity.validateAndRepeatOrder(serviceList, repeatOrderEvent, serviceObject);
        }

    }
}
