/*
 * Handles the server reply to a gender change made from the account sheet. It hides the loader,
 * then stores the chosen gender and closes the sheet when the reply's "message" field compares
 * equal to "valid", or shows a long toast otherwise.
 */
package co.dorrotro.fragments;

import android.widget.Toast;

import co.dorrotro.utils.Utilities;

import com.android.volley.Response;

import org.json.JSONObject;

import strings.StringUtils;

public final class GenderUpdateListener implements Response.Listener {
    public final AccountInfoFragment sheet;
    public final String gender;

    public GenderUpdateListener(AccountInfoFragment sheet, String gender) {
        this.sheet = sheet;
        this.gender = gender;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        Utilities.hideLoader();
        // Only a compare result of 0 counts as success.
        int result = StringUtils.compare(Utilities.getJsonString("message", json), "valid");
        AccountInfoFragment sheet = this.sheet;
        if (result == 0) {
            sheet.saveGender(gender, "gender");
            sheet.dismiss();
        } else {
            Utilities.hideLoader();
            Toast.makeText(sheet.getContext(), sheet.getString(2132018273), 1).show();
        }
        kotlinx.coroutines.Dispatchers dispatchers = kotlinx.coroutines.Dispatchers.INSTANCE;
        // The coroutine is launched on the main dispatcher after both branches, so it starts
        // whether the update succeeded or not.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new AccountInfoSheetUpdateGenderReqClosure1x1());
    }
}
