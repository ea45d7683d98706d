/*
 * Debounced submit handler for TextInputDialog that passes the current input text to the listener.
 */
package co.dorrotro.libs.alertdialog;

import android.view.View;

import app.home.DebouncedClickListener;

public final class TextSubmitClickListener extends DebouncedClickListener {
    public final TextInputDialog dialog;
    public final TextInputDialog.TextSubmitListener callback;

    public TextSubmitClickListener(TextInputDialog textInputDialog, TextInputDialog.TextSubmitListener textSubmitListener) {
        this.dialog = textInputDialog;
        this.callback = textSubmitListener;
    }

    @Override
    public final void onSafeClick(View view) {
        // The dialog is not dismissed here; closing is left to the listener.
        this.callback.onClick(this.dialog.inputField.getText().toString());
    }
}
