/*
 * Confirm-button handler for PromptDialog that chooses its action from the dialog's current state,
 * so one button can submit, verify, or acknowledge.
 */
package co.dorrotro.libs.alertdialog;

import android.view.View;

import co.dorrotro.R;
import co.dorrotro.api.Api;
import app.home.DebouncedClickListener;

public final class ConfirmInputClickListener extends DebouncedClickListener {
    public final PromptDialog.InputConfirmListener callback;
    public final PromptDialog dialog;

    public ConfirmInputClickListener(PromptDialog promptDialog, PromptDialog.InputConfirmListener inputConfirmListener) {
        this.dialog = promptDialog;
        this.callback = inputConfirmListener;
    }

    @Override
    public final void onSafeClick(View view) {
        PromptDialog promptDialog = this.dialog;
        // A visible checkbox marks the include-other-products prompt. This test comes first
        // because that prompt's button also reads button_confirm.
        if (promptDialog.checkBox.getVisibility() == View.VISIBLE) {
            this.callback.onConfirm(promptDialog.dateField.getText().toString(), promptDialog.checkBox.isChecked());
            this.dialog.dismiss();
        } else if (this.dialog.confirmButton.getText().toString().equals(this.dialog.context.getString(R.string.button_confirm))) {
            Api.Companion.getInstance().dateOfBirthAPICall(this.dialog.context, this.dialog.dateField.getText().toString(), new DateOfBirthResultCallback(this));
        } else {
            // Acknowledgement path: reports the date text with false, then closes.
            this.callback.onConfirm(this.dialog.dateField.getText().toString(), false);
            this.dialog.dismiss();
        }
    }
}
