/*
 * Handles the server's reply after a birthdate is submitted: it reads the "message" field of the
 * JSON response and turns it into a status code. On status 0 it logs "saved" and stores the
 * birthdate through PreferenceStore with the "birthdate" argument. Any other status shows an error
 * toast. A throw in either step is caught and ends the callback without rethrowing.
 */
package co.dorrotro.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import co.dorrotro.R;

import com.android.volley.Response;

import kotlin.Result;
import kotlin.ResultKt;

import org.json.JSONObject;

import app.home.PreferenceStore;
import logging.ErrorLogger;
import strings.StringUtils;

public final class BirthdateResponseListener implements Response.Listener {
    public final BirthdatePickerFragment fragment;
    public final Context context;
    public final String birthdate;

    public BirthdateResponseListener(BirthdatePickerFragment birthdatePickerFragment, Context context, String birthdate) {
        this.fragment = birthdatePickerFragment;
        this.context = context;
        this.birthdate = birthdate;
    }

    @Override
    public void onResponse(Object response) {
        Fragment fragment = this.fragment;
        String birthdate = this.birthdate;
        JSONObject json = (JSONObject) response;
        int status;
        try {
            Result.Companion companion = Result.Companion;
            // If reading or parsing the message throws, the method returns here, so neither the
            // preference write nor the toast happens.
            status = StringUtils.parseStatus(Utilities.getStringFromJson("message", json), "valid");
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure(e);
            return;
        }
        Context context = this.context;
        try {
            if (status == 0) {
                ErrorLogger.instance.log("saved");
                PreferenceStore.INSTANCE.putPreference(context, birthdate, "birthdate");
            } else {
                // The duration argument 1 is Toast.LENGTH_LONG.
                Toast.makeText(context, context.getString(R.string.something_went_wrong_error), 1).show();
            }
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure(e);
        }
    }
}
