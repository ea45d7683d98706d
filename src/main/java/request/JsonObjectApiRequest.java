/*
 * A Volley JSON request to the app API, whose headers carry the saved JWT, read again each time
 * Volley asks.
 */
package request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import co.dorrotro.utils.AppEnvironment;
import helpers.SharedPrefs;
import network.ApiRequest;

/** A POST of a JSON object to {@code <base URL>api/market/app/<endpoint>}, answered with a JSON object. */
public class JsonObjectApiRequest extends JsonObjectRequest {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public JsonObjectApiRequest(String endpoint, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener) {
        // For example, endpoint "inventory" is appended to the default base path.
        super(Request.Method.POST, AppEnvironment.url(ApiRequest.DEFAULT_BASE_PATH + endpoint), body, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map on each call holds only Authorization. Without a token it is empty, and the
        // parent's headers are not added.
        Map<String, String> headers = new HashMap<>();
        String jwt = SharedPrefs.getString("jwtToken");
        if (jwt != null && !jwt.isEmpty()) headers.put("Authorization", "Bearer " + jwt);
        return headers;
    }
}
