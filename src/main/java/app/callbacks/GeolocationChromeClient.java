package app.callbacks;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * No prompt is ever shown; each request is answered as soon as it arrives.
 */
public final class GeolocationChromeClient extends WebChromeClient {
    // Grants geolocation to the requesting origin without remembering the choice.
    @Override
    public final void onGeolocationPermissionsShowPrompt(String str, GeolocationPermissions.Callback callback) {
        callback.invoke(str, true, false);
    }
}
