/*
 * Message dialog on the dialog_message layout, built non-cancelable so that only code can close
 * it.
 */
package co.dorrotro.libs.alertdialog;

import android.content.Context;

import co.dorrotro.R;

public final class SimpleDialog extends BaseDialog<SimpleDialog> {
    @Override
    public final int getLayoutId() {
        return R.layout.dialog_message;
    }

    public SimpleDialog(Context context) {
        super(context);
        setCancelable(false);
    }
}
