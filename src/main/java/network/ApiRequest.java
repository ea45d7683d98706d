/*
 * Builds and sends one JSON request to the app's server. Callers set public fields or setters,
 * several of which are aliases of one field, then call send or one of its aliases. send copies the
 * listeners, the response class and the host screen into an ApiTask. It then queues a
 * StringRequest whose answers go to that task. The task parses the text and drops the result when
 * its fragment is detached or its activity is finishing. Otherwise it hands the result to whatever
 * listener the caller gave, matching typed interfaces first and then methods found by reflection.
 */
package network;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import co.dorrotro.ui.model.ServicesModel;
import co.dorrotro.utils.AppEnvironment;
import helpers.SharedPrefs;
import json.JsonBodyBuilder;

/**
 * A request to the app's server over Volley: POST/GET/PUT (Volley's method codes, given to
 * {@link #execute(int)}) of a JSON body to {@code <base URL><basePath><endpoint>}, its answer parsed
 * by Gson into {@link #responseClass} and handed to the success listener, or a
 * {@link ChatMessageWrapper} handed to the error listener.
 */
public class ApiRequest<T> {
    /**
     * Placed in front of endpoints that do not already start with api/, v1/ or market/; see
     * fullUrl.
     */
    public static final String DEFAULT_BASE_PATH = "api/market/app/";
    public static final int DEFAULT_TIMEOUT_SECONDS = 30;
    private static final Gson GSON = new Gson();

    /** Error answer of a request. */
    public interface ErrorListener {
        void onError(ChatMessageWrapper error);
    }

    /** Error answer of a request (dialog-bound callers). */
    public interface DialogCallback {
        void onError(ChatMessageWrapper error);
    }

    /** Error answer of a request, delivered as a result; implementors take it in either method. */
    public interface Callback {
        /**
         * Both methods do nothing by default. deliverError calls onResult and then onResponse, so
         * an implementor that overrides both hears each error twice.
         */
        default void onResult(ChatMessageWrapper result) {
        }

        default void onResponse(ChatMessageWrapper result) {
        }
    }

    /** Same as {@link Callback}, under the name some callers use. */
    public interface Listener extends Callback {
    }

    /** Error answer of a request, delivered as a result. */
    public interface ResultListener {
        void onResult(ChatMessageWrapper message);
    }

    public String basePath = DEFAULT_BASE_PATH;
    public String endpoint = "";
    public Object body;
    public String token;
    public Object tag;
    public Class<?> responseClass;
    public Class<?> responseType;

    /**
     * At send, the first non-null of onSuccess, responseListener, responseHandler, listener and
     * callback, in that order, becomes the success listener.
     */
    public Response.Listener<T> onSuccess;
    public Object responseListener;
    public Object responseHandler;
    public Object listener;
    public Object callback;

    /**
     * Errors follow the same rule: onError, then errorListener, then errorCallback.
     */
    public Object onError;
    public Object errorListener;
    public Object errorCallback;

    public boolean showProgress;
    public String progressMessage;
    /** Seconds; 0 takes {@link #DEFAULT_TIMEOUT_SECONDS}. */
    public int timeout;
    /**
     * Read only when timeout is not positive.
     */
    public int timeoutSeconds;
    /**
     * Passed to DefaultRetryPolicy as the maximum number of retries, so 0 means a single attempt.
     */
    public int retryCount;
    public int requestCode;
    /**
     * Read only by context(), after activity and before fragment.
     */
    public Object owner;
    public boolean cacheEnabled;
    public Object fragment;
    public Object activity;
    public int method = Request.Method.POST;
    public Object gsonParser;

    public ApiRequest() {
    }

    public static <T> ApiRequest<T> create(String endpoint) {
        ApiRequest<T> request = new ApiRequest<>();
        request.setEndpoint(endpoint);
        return request;
    }

    public void setBasePath(String basePath) {
        // Null is stored as empty, which fullUrl treats as having no base path.
        this.basePath = basePath == null ? "" : basePath;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint == null ? "" : endpoint;
    }

    /** An endpoint that carries its own query string. */
    public void setEndpointWithQuery(String endpointWithQuery) {
        setEndpoint(endpointWithQuery);
    }

    public void setPath(String path) {
        setEndpoint(path);
    }

    /**
     * Returns the endpoint as set, not the address that is sent; fullUrl builds that address.
     */
    public String getUrl() {
        return endpoint;
    }

    public void setUrl(String url) {
        setEndpoint(url);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    /**
     * setJsonBody and setParams fill the same field as setBody. bodyText decides how it is
     * written.
     */
    public void setJsonBody(Object body) {
        this.body = body;
    }

    /** A parameter object, sent as its Gson serialisation. */
    public void setParams(Object params) {
        this.body = params;
    }

    public String getLoadingMessage() {
        return progressMessage;
    }

    public void setLoadingMessage(String message) {
        this.progressMessage = message;
    }

    public String getLoaderMessage() {
        return progressMessage;
    }

    public void setLoaderMessage(String message) {
        this.progressMessage = message;
    }

    public boolean getShowLoader() {
        return showProgress;
    }

    public void setShowLoader(boolean show) {
        this.showProgress = show;
    }

    public Object getHostFragment() {
        return fragment;
    }

    public void setHostFragment(Object fragment) {
        this.fragment = fragment;
    }

    public Object getHostActivity() {
        return activity;
    }

    public void setHostActivity(Object activity) {
        this.activity = activity;
    }

    /** The full address: the base URL of {@link AppEnvironment}, the base path and the endpoint. */
    public String fullUrl() {
        // Example: the endpoint "/orders/5" becomes "orders/5", gets the default "api/market/app/"
        // in front and reaches AppEnvironment.url as "api/market/app/orders/5". The endpoint
        // "/api/x" keeps no prefix and stays "api/x".
        String path = endpoint.startsWith("/") ? endpoint.substring(1) : endpoint;
        if (!path.startsWith("api/") && !path.startsWith("v1/") && !path.startsWith("market/")) {
            String base = basePath == null ? "" : basePath;
            // A base path without a trailing slash gets one, so "shop" and "x" join as "shop/x".
            if (!base.isEmpty() && !base.endsWith("/")) base = base + "/";
            path = base + path;
        }
        return AppEnvironment.url(path);
    }

    /** The body as JSON text; null when there is none. */
    public String bodyText() {
        Object b = body;
        if (b == null) return null;
        if (b instanceof String) return (String) b;
        // These JSON types are sent as their own toString text; anything else is serialized by
        // Gson.
        if (b instanceof JsonElement || b instanceof JSONObject || b instanceof JSONArray || b instanceof JsonBodyBuilder) return b.toString();
        return GSON.toJson(b);
    }

    /**
     * execute, enqueue and start all just call send.
     */
    public void execute(int method) {
        send(method);
    }

    public void enqueue(int method) {
        send(method);
    }

    public void start(int method) {
        send(method);
    }

    /** Sends the request with Volley's {@code method} (0 GET, 1 POST, 2 PUT, 3 DELETE). */
    public void send(int method) {
        this.method = method;
        final ApiTask task = new ApiTask();
        task.method = method;
        // responseClass wins over responseType. With neither set, parse hands back the raw text.
        task.responseClass = responseClass != null ? responseClass : responseType;
        task.cacheEnabled = cacheEnabled;
        task.listener = firstNonNull(onSuccess, responseListener, responseHandler, listener, callback);
        task.errorListener = firstNonNull(onError, errorListener, errorCallback);
        task.fragment = fragment;
        task.activity = activity;
        // The body text and the token are fixed here. Changing the fields after send does not
        // change this request.
        final String text = bodyText();
        // An explicit token wins over the stored "jwtToken" preference. A null or empty token
        // sends no Authorization header.
        final String bearer = token != null ? token : SharedPrefs.getString("jwtToken");
        StringRequest request = new StringRequest(method, fullUrl(), task::execute, task::fail) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                if (bearer != null && !bearer.isEmpty()) headers.put("Authorization", "Bearer " + bearer);
                return headers;
            }
        };
        // Example: timeout 0 and timeoutSeconds 10 give 10 s, that is 10000 ms. Both at 0 give 30
        // s.
        int seconds = timeout > 0 ? timeout : timeoutSeconds > 0 ? timeoutSeconds : DEFAULT_TIMEOUT_SECONDS;
        request.setRetryPolicy(new DefaultRetryPolicy(seconds * 1000, retryCount, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(cacheEnabled);
        // A tag lets queued requests be cancelled as a group through Volley.
        if (tag != null) request.setTag(tag);
        VolleyRequestQueue.getInstance(context()).addToRequestQueue(request);
    }

    private Context context() {
        // Searches activity, then owner, then fragment, and takes the first Context or attached
        // Fragment. Failing those, it uses the services model's app context. The result is always
        // an application context.
        for (Object o : new Object[]{activity, owner, fragment}) {
            if (o instanceof Context) return ((Context) o).getApplicationContext();
            if (o instanceof Fragment && ((Fragment) o).getContext() != null) return ((Fragment) o).requireContext().getApplicationContext();
        }
        return ServicesModel.instance().appContext;
    }

    private static Object firstNonNull(Object... values) {
        for (Object v : values) if (v != null) return v;
        return null;
    }

    /** Parses an answer into {@link #responseClass} and hands it to the listeners, unless their screen is gone. */
    public static class ApiTask {
        public int method = Request.Method.POST;
        public Class<?> responseClass;
        public boolean cacheEnabled;
        public Object errorListener;
        public Object listener;
        public Object fragment;
        public Object activity;

        public void execute(String... params) {
            // Volley passes the answer text as the only argument. No argument is treated as a null
            // answer.
            String raw = params == null || params.length == 0 ? null : params[0];
            Object result;
            try {
                result = parse(raw, responseClass);
            } catch (RuntimeException e) {
                // A parse failure becomes an error with code 0, the exception message and the raw
                // text, and goes to the error listener instead.
                ChatMessageWrapper error = new ChatMessageWrapper(0, e.getMessage(), "Unreadable answer");
                error.text = raw;
                deliverError(error);
                return;
            }
            // Without a live host the result is dropped silently.
            if (!hostAlive()) return;
            // A Response.Listener gets onResponse. Any other listener is searched for onResponse,
            // onResult or onSuccess taking the value.
            deliver(listener, result, Response.Listener.class, "onResponse", "onResult", "onSuccess");
        }

        public void fail(VolleyError error) {
            deliverError(ChatMessageWrapper.from(error));
        }

        private void deliverError(ChatMessageWrapper error) {
            // With no error listener or no live host, the error is dropped.
            if (!hostAlive() || errorListener == null) return;
            Object l = errorListener;
            // The typed interfaces are checked in this order, so a listener that implements
            // several hears only through the first match.
            if (l instanceof ErrorListener) ((ErrorListener) l).onError(error);
            else if (l instanceof DialogCallback) ((DialogCallback) l).onError(error);
            else if (l instanceof Callback) {
                ((Callback) l).onResult(error);
                ((Callback) l).onResponse(error);
            }
            else if (l instanceof ResultListener) ((ResultListener) l).onResult(error);
            else deliver(l, error, null, "onError", "onResult", "onReceived", "onErrorResponse");
        }

        private boolean hostAlive() {
            if (fragment instanceof Fragment && !((Fragment) fragment).isAdded()) return false;
            return !(activity instanceof Activity && ((Activity) activity).isFinishing());
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private static void deliver(Object target, Object value, Class<?> type, String... names) {
            if (target == null) return;
            // Only the success path passes Response.Listener.class, so an error listener that is
            // also a Response.Listener still goes through the name search.
            if (type == Response.Listener.class && target instanceof Response.Listener) {
                ((Response.Listener) target).onResponse(value);
                return;
            }
            // A listener of another callback interface: its one-argument method that takes the value.
            for (String name : names) {
                // Names are tried in the given order. For each name, the first public
                // one-parameter method that accepts the value wins; a null value matches any such
                // method. With no match, nothing is called.
                for (Method m : target.getClass().getMethods()) {
                    if (m.getName().equals(name) && m.getParameterTypes().length == 1
                            && (value == null || m.getParameterTypes()[0].isInstance(value))) {
                        try {
                            m.invoke(target, value);
                        } catch (ReflectiveOperationException e) {
                            // An exception thrown inside the listener arrives wrapped and is
                            // rethrown unchecked on the thread delivering the answer.
                            throw new IllegalStateException(e);
                        }
                        return;
                    }
                }
            }
        }

        static Object parse(String raw, Class<?> type) {
            // With no type or with String, the raw text is returned as it is, even when it is null
            // or empty.
            if (type == null || type == String.class) return raw;
            // For any other type, an empty answer is delivered as a null result.
            if (raw == null || raw.isEmpty()) return null;
            if (type == JSONObject.class) {
                try {
                    return new JSONObject(raw);
                } catch (org.json.JSONException e) {
                    // Wrapped unchecked so that execute's RuntimeException catch turns it into an
                    // error answer.
                    throw new IllegalArgumentException(e);
                }
            }
            // Malformed JSON makes Gson throw a RuntimeException, which execute handles the same
            // way.
            return GSON.fromJson(raw, type);
        }
    }
}
