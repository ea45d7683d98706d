/*
 * Handles the server's JSON reply to a gender change made from a UserDetailsSheet. On a "valid"
 * message, the chosen gender is stored in PreferenceStore under the key "gender"; otherwise a long
 * toast shows a server error. In both cases it then launches a coroutine on the main dispatcher.
 */
package co.dorrotro.fragments;

import android.widget.Toast;

import strings.StringUtils;

import co.dorrotro.R;
import co.dorrotro.utils.Utilities;

import org.json.JSONObject;

public final class GenderUpdateListener2 implements com.android.volley.Response.Listener {
    public final String gender;
    public final UserDetailsSheet sheet;

    public GenderUpdateListener2(UserDetailsSheet userDetailsSheet, String str) {
        this.sheet = userDetailsSheet;
        this.gender = str;
    }

    @Override 
    public final void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        String message = Utilities.getJsonString("message", jSONObject);
        UserDetailsSheet userDetailsSheet = this.sheet;
        // Only an exact "valid" message counts as success; every other message takes the error
        // branch and leaves the stored gender unchanged.
        if (StringUtils.compare(message, "valid") == 0) {
            app.home.PreferenceStore.INSTANCE.putPreference(userDetailsSheet.getContext(), this.gender, "gender");
        } else {
            // A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(userDetailsSheet.getContext(), userDetailsSheet.getString(R.string.gender_server_error_msg), 1).show();
        }
        // Runs after either branch, on a new scope bound to the main dispatcher with the default
        // start mode.
        kotlinx.coroutines.Dispatchers dispatchers = kotlinx.coroutines.Dispatchers.INSTANCE;
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new UserDetailsSheetOnViewCreatedReqClosure3x1x1x1());
    }
}
