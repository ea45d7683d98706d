package network;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

/**
 * The error a request to the app's server ends with: the server's error body
 * ({"code":…, "title":…, "message":…, "description":…, "data":…}) or the network failure.
 */
public class ChatMessageWrapper {
    public int code;
    public String title;
    public String message;
    public String description;
    public Object data;
    /** The raw text of the error: the response body, or the status and the failure's message. */
    public transient String text;

    public ChatMessageWrapper() {
    }

    public ChatMessageWrapper(int code, String message, String description) {
        this.code = code;
        this.message = message;
        this.description = description;
    }

    public static ChatMessageWrapper from(VolleyError error) {
        NetworkResponse response = error == null ? null : error.networkResponse;
        // Null when there is no response or it has no body, as with a timeout or no connection.
        String raw = response == null || response.data == null ? null : new String(response.data, StandardCharsets.UTF_8);
        ChatMessageWrapper wrapper = null;
        if (raw != null) {
            try {
                // A body that is not JSON makes Gson throw; an empty body makes it return null.
                // Both fall through to the empty wrapper below.
                wrapper = new Gson().fromJson(raw, ChatMessageWrapper.class);
            } catch (RuntimeException ignored) {
                // not a JSON error body
            }
        }
        if (wrapper == null) wrapper = new ChatMessageWrapper();
        // The HTTP status always replaces any "code" the body carried.
        if (response != null) wrapper.code = response.statusCode;
        String failure = error == null ? null : (error.getMessage() != null ? error.getMessage() : error.getClass().getSimpleName());
        if (wrapper.message == null) wrapper.message = failure;
        // After from(), description is never null: it falls back to message, then "".
        if (wrapper.description == null) wrapper.description = wrapper.message != null ? wrapper.message : "";
        // Example: no response and a TimeoutError with no message gives code 0 and text "0
        // TimeoutError".
        wrapper.text = raw != null ? raw : wrapper.code + " " + (failure == null ? "" : failure);
        return wrapper;
    }

    @Override
    public String toString() {
        return "ChatMessageWrapper{code=" + code + ", message=" + message + ", description=" + description + "}";
    }
}
