/*
 * Base for the package's dialogs. The constructor inflates the subclass layout into an AppCompat
 * AlertDialog, clears its window title and background, and finds the shared title and message
 * views. Subclasses supply getLayoutId and look up their own views after super returns. show and
 * dismiss skip a finishing Activity and log failures instead of throwing.
 */
package co.dorrotro.libs.alertdialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.dorrotro.R;
import logging.ErrorLogger;

public abstract class BaseDialog<T extends BaseDialog> {
    /**
     * Assigned last in the constructor; show2 and dismiss read it to detect a finishing Activity.
     */
    public final Context context;
    public final AlertDialog dialog;
    public final View contentView;
    public final TextView messageView;
    public int textColor;
    /**
     * Mirrors the last setCancelable value; true matches the builder's default.
     */
    private boolean cancelable = true;
    public final TextView titleView;

    /**
     * Called from the constructor before subclass fields are initialized, so it must return a
     * constant layout id and read no subclass state.
     */
    public abstract int getLayoutId();

    public void dismiss() {
        // Closes only when there is a context, that context is not a finishing Activity, and the
        // dialog is showing; otherwise the call does nothing.
        if (this.context != null && ((!(this.context instanceof Activity) || !((Activity) this.context).isFinishing()) && isShowing())) {
            try {
                this.dialog.dismiss();
                this.dialog.hide();
            } catch (Exception e) {
                // A failure while closing is logged and not rethrown.
                ErrorLogger.INSTANCE.error(" Error removing dialog", new Object[0]);
            }
        }
    }

    public final boolean isShowing() {
        return this.dialog != null && this.dialog.isShowing();
    }

    public BaseDialog(Context context2) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context2);
        // Inflates with the builder's themed context and no parent, then hands the view to the
        // builder.
        this.contentView = LayoutInflater.from(builder.getContext()).inflate(getLayoutId(), null);
        builder.setView(this.contentView);
        this.dialog = builder.create();
        if (this.dialog.getWindow() != null) {
            // Color 0 is fully transparent, so only the layout's own background is drawn.
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Feature 1 is Window.FEATURE_NO_TITLE, which removes the window's own title bar.
            this.dialog.getWindow().requestFeature(1);
            // Dims the screen behind the dialog to 75 percent.
            this.dialog.getWindow().setDimAmount(0.75f);
        }
        this.titleView = (TextView) this.contentView.findViewById(R.id.dialog_title);
        if (this.textColor != 0) {
            this.titleView.setTextColor(this.textColor);
        }
        this.messageView = (TextView) this.contentView.findViewById(R.id.dialog_message);
        this.context = context2;
    }

    public final View getRootView() {
        return this.contentView;
    }

    public final boolean isCancelable() {
        return this.cancelable;
    }

    public final CharSequence getTitle() {
        return this.titleView != null ? this.titleView.getText() : null;
    }

    public final CharSequence getMessage() {
        return this.messageView != null ? this.messageView.getText() : null;
    }

    /**
     * Applies the flag to both back-press and outside-touch cancelling, and records it for
     * isCancelable.
     */
    public final void setCancelable(boolean z) {
        this.cancelable = z;
        this.dialog.setCancelable(z);
        this.dialog.setCanceledOnTouchOutside(z);
    }

    public final void setMessage(CharSequence charSequence) {
        if (this.messageView != null) {
            // Setting text also makes the view visible, for layouts that start it hidden.
            this.messageView.setText(charSequence);
            this.messageView.setVisibility(View.VISIBLE);
        }
    }

    public final void setTitle(CharSequence charSequence) {
        if (this.titleView != null) {
            // Setting text also makes the title visible, as with setMessage.
            this.titleView.setText(charSequence);
            this.titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delegates to show2, so a subclass override of show2 also covers show.
     */
    public AlertDialog show() {
        return show2();
    }

    public AlertDialog show2() {
        try {
            if (this.dialog == null) {
                return null;
            }
            // A dialog already on screen is hidden and then shown again by the steps below.
            if (this.dialog.isShowing()) {
                this.dialog.hide();
            }
            if (this.context instanceof Activity) {
                // A finishing Activity cannot host the window, so the show is skipped and the
                // dialog is returned unshown.
                if (!((Activity) this.context).isFinishing()) {
                    this.dialog.show();
                }
            } else {
                this.dialog.show();
            }
            if (this.dialog.getWindow() != null) {
                // The transparent background is applied again after showing.
                this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
        } catch (Exception e) {
            // Failures are logged as warnings, and the dialog is still returned.
            ErrorLogger.INSTANCE.warn(e.getLocalizedMessage(), new Object[0]);
        }
        return this.dialog;
    }

    /**
     * Callback for ServicesAlertDialog actions; it receives the dialog before the dialog is
     * dismissed.
     */
    public interface ServiceConfirmListener {
        void onConfirm(ServicesAlertDialog servicesAlertDialog);
    }
}
