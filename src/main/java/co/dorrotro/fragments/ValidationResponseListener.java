package co.dorrotro.fragments;

import android.os.Bundle;
import android.widget.Toast;

import strings.StringUtils;

import co.dorrotro.R;
import co.dorrotro.ui.model.EventManager;
import co.dorrotro.utils.Utilities;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Volley listener for the full-name update; handler must be an AccountInfoFragment and payload the
 * submitted name as a String.
 */
public final class ValidationResponseListener implements com.android.volley.Response.Listener {
    public final Object handler;
    public final Object payload;

    public ValidationResponseListener(Object obj, Object obj2) {
        this.handler = obj;
        this.payload = obj2;
    }

    // The Facebook login case (PlatformServiceClient.CompletedListener) is left out: it calls Facebook SDK internals, and the Facebook SDK is not in the build.

    @Override 
    public final void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // Hide the loader before branching so it goes away on both outcomes.
        Utilities.hideLoader();
        String message = Utilities.getJsonString("message", jSONObject);
        String description = Utilities.getJsonString("description", jSONObject);
        Object obj2 = this.handler;
        // On "valid" the name is saved before the fragment is dismissed; any other message shows a
        // short toast and leaves it open.
        if (StringUtils.compare(message, "valid") == 0) {
            // Fall back to the submitted name when the server returns no description
            if (description.length() == 0) {
                description = (String) this.payload;
            }
            ((AccountInfoFragment) obj2).saveField(description, "fullName");
            ((AccountInfoFragment) obj2).dismiss();
        } else {
            Toast.makeText(((AccountInfoFragment) obj2).getContext(), ((AccountInfoFragment) obj2).getString(R.string.server_failure_msg), 0).show();
            Utilities.hideLoader();
        }
        // Runs after both outcomes, so user info is redisplayed even when the update failed.
        EventManager.Companion.getInstance().displayUserInfo();
    }
}
