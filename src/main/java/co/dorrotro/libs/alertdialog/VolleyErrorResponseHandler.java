/*
 * Volley error listener for a FullNameDialog request. It reports the error, shows a short error
 * toast, still passes the stored message to the submit listener, and then closes the dialog.
 */
package co.dorrotro.libs.alertdialog;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import co.dorrotro.R;
import logging.ErrorLogger;

public final class VolleyErrorResponseHandler implements Response.ErrorListener {
    public final FullNameDialog dialog;
    public final FullNameDialog.NameSubmitListener callback;
    public final String message;

    public VolleyErrorResponseHandler(FullNameDialog.NameSubmitListener nameSubmitListener, FullNameDialog fullNameDialog, String str) {
        this.dialog = fullNameDialog;
        this.callback = nameSubmitListener;
        this.message = str;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ErrorLogger.INSTANCE.report(volleyError);
        Toast.makeText(this.dialog.getContext2(), this.dialog.getContext2() != null ? this.dialog.getContext2().getString(R.string.error) : null, Toast.LENGTH_SHORT).show();
        // The listener runs even on failure, receiving the message given at construction rather
        // than anything from the response.
        this.callback.onClick(this.message);
        this.dialog.dismiss();
    }
}
