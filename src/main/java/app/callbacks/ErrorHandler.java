/*
 * Handles failures for two screens in one class. As a Volley error listener it treats the activity
 * as a SettingsActivity, logs the error and shows a generic toast. As a Play services failure
 * listener it treats the activity as a CreateEddressActivity. The activity passed in must match
 * the callback that fires, or the cast fails.
 */
package app.callbacks;

import android.widget.Toast;

import co.dorrotro.R;
import co.dorrotro.activities.CreateEddressActivity;
import co.dorrotro.activities.SettingsActivity;
import co.dorrotro.base.activity.MyAppCompatActivity;
import logging.ErrorLogger;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

public final class ErrorHandler implements OnFailureListener, Response.ErrorListener {
    public final MyAppCompatActivity activity;

    public ErrorHandler(MyAppCompatActivity myAppCompatActivity) {
        activity = myAppCompatActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        int i = SettingsActivity.INIT_FLAG;
        ErrorLogger.INSTANCE.logDebug(volleyError);
        Toast.makeText(((SettingsActivity) activity).getContext(), ((SettingsActivity) activity).getString(R.string.something_went_wrong), 0).show();
    }

    @Override
    public void onFailure(Exception exc) {
        int i = CreateEddressActivity.INIT_FLAG;
        CreateEddressActivity createEddressActivity = (CreateEddressActivity) this.activity;
        createEddressActivity.getClass();
        // Only ApiException failures are logged and followed by a ReorderTask on the UI thread;
        // any other exception is ignored without a trace.
        if (exc instanceof ApiException) {
            ApiException apiException = (ApiException) exc;
            ErrorLogger.INSTANCE.logError(apiException);
            createEddressActivity.runOnUiThread(new ReorderTask(createEddressActivity, 0));
        }
    }
}
