/*
 * General service dialog on the dialog_services layout, with one action button and one dismiss
 * text view. Most accessors are aliases for those two views: getConfirmButton, getPositiveButton
 * and getPrimaryButton return the same button, and the three close-button getters return the same
 * text view. Actions go through ActionThenDismissListener or ActionThenDismissAltListener, which
 * run the callback and then dismiss. Mode 4 turns the dialog into a close-only notice each time it
 * is shown.
 */
package co.dorrotro.libs.alertdialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.dorrotro.R;
import co.dorrotro.ui.model.ServicesModel;

public class ServicesAlertDialog extends BaseDialog<ServicesAlertDialog> {
    public final Button actionButton;
    public final TextView dismissView;
    public final ImageView iconView;
    public final TextView infoView;
    /**
     * In this class only show2 reads it, so it can change at any time before showing; the default
     * is -1.
     */
    public Integer mode;
    /**
     * Shared instance taken from ServicesModel.instance() at construction.
     */
    public final ServicesModel servicesModel;
    public String selectedValue;
    /**
     * Last listener given to setConfirmAction, returned by getConfirmAction; null until then.
     */
    private ServiceConfirmListener confirmAction;

    public ServicesAlertDialog(Context context) {
        super(context);
        this.servicesModel = ServicesModel.instance();
        this.mode = -1;
        this.selectedValue = null;
        this.actionButton = (Button) this.contentView.findViewById(R.id.action_button);
        this.dismissView = (TextView) this.contentView.findViewById(R.id.action_dismiss);
        this.iconView = (ImageView) this.contentView.findViewById(R.id.icon_view);
        this.infoView = (TextView) this.contentView.findViewById(R.id.dialog_message);
        // Only the constructor allows for a missing action_dismiss view. The setters below use
        // dismissView directly and need the layout to include it.
        if (this.dismissView != null) {
            this.dismissView.setOnClickListener(new DismissClickListener(this));
        }
    }

    public ServicesAlertDialog(Context context, Integer num) {
        this(context);
        this.mode = num;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_services;
    }

    @Override
    public final AlertDialog show2() {
        // In mode 4 the action button is hidden and the dismiss view becomes a visible Close
        // button; this is reapplied on every show.
        if (Integer.valueOf(4).equals(this.mode)) {
            this.actionButton.setVisibility(View.GONE);
            setCloseText(this.context.getString(R.string.btn_close));
            setCloseVisible(true); // the layout starts it gone
        }
        return super.show2();
    }

    // The same buttons and actions under the names the callers use.
    public final TextView getDismissButton() {
        return this.dismissView;
    }

    public final TextView getCloseButton() {
        return this.dismissView;
    }

    public final TextView getNegativeButton() {
        return this.dismissView;
    }

    public final Button getConfirmButton() {
        return this.actionButton;
    }

    public final Button getPositiveButton() {
        return this.actionButton;
    }

    public final Button getPrimaryButton() {
        return this.actionButton;
    }

    public final String getActionText() {
        return this.actionButton.getText().toString();
    }

    public final void setActionText(String str) {
        setConfirmText(str);
    }

    public final String getDismissText() {
        return this.dismissView.getText().toString();
    }

    public final void setDismissText(String str) {
        setCloseText(str);
    }

    public final boolean getCloseVisible() {
        return this.dismissView.getVisibility() == View.VISIBLE;
    }

    public final void setNegativeButtonVisible(boolean z) {
        setCloseVisible(z);
    }

    public final void setDismissible(boolean z) {
        // Changes only cancelling by back press or outside touch. setCloseable also shows or hides
        // the close view.
        setCancelable(z);
    }

    public final void setCloseable(boolean z) {
        setCancelable(z);
        setCloseVisible(z);
    }

    public final void setDialogTitle(String str) {
        setTitle(str);
    }

    public final void setDialogMessage(String str) {
        setMessage(str);
    }

    public final ServiceConfirmListener getConfirmAction() {
        return this.confirmAction;
    }

    public final void setListener(ServiceConfirmListener serviceConfirmListener) {
        setConfirmAction(serviceConfirmListener);
    }

    /**
     * This compiles because DialogActions.OnClickListener is a ServiceConfirmListener, so the
     * listener takes the same store-and-wire path.
     */
    public final void setConfirmClickListener(DialogActions.OnClickListener onClickListener) {
        setConfirmAction(onClickListener);
    }

    public final void showDialog() {
        show2();
    }

    public final void dismissDialog() {
        dismiss();
    }

    public final void setDismissAction(ServiceConfirmListener serviceConfirmListener) {
        // Replaces the constructor's DismissClickListener, so the close view now runs the callback
        // before dismissing.
        this.dismissView.setOnClickListener(new ActionThenDismissAltListener(this, serviceConfirmListener));
    }

    public final void setCloseText(String str) {
        this.dismissView.setText(str);
    }

    public final void setConfirmAction(ServiceConfirmListener serviceConfirmListener) {
        // The listener is both stored and wired, so getConfirmAction can return it; each call
        // replaces the previous listener.
        this.confirmAction = serviceConfirmListener;
        this.actionButton.setOnClickListener(new ActionThenDismissListener(this, serviceConfirmListener));
    }

    public final void setConfirmText(String str) {
        this.actionButton.setText(str);
    }

    public final void setCloseVisible(boolean z) {
        // GONE removes the view's space from the layout, unlike INVISIBLE.
        this.dismissView.setVisibility(z ? View.VISIBLE : View.GONE);
    }
}
