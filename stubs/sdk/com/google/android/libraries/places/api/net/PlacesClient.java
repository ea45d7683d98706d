// Stand-in for Google Places' client (places is not usable: needs Compose and a newer Kotlin): it asks the place search of the
// app's server stand-in (stubs/backend, maps/api/place/...), found at the app's base URL, in place of Google's.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PlacesClient {
    /** The places whose name or area hold the query's words. */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return ask(() -> {
            List<AutocompletePrediction> found = new ArrayList<>();
            for (JsonElement e : get("autocomplete/json?input=" + URLEncoder.encode(request.getQuery(), "UTF-8")).getAsJsonArray("predictions")) {
                JsonObject p = e.getAsJsonObject();
                found.add(new AutocompletePrediction(p.get("placeId").getAsString(), p.get("name").getAsString(), p.get("area").getAsString()));
            }
            return new FindAutocompletePredictionsResponse(found);
        });
    }

    /** The place with its location. */
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return ask(() -> {
            JsonObject p = get("details/json?place_id=" + URLEncoder.encode(request.getPlaceId(), "UTF-8")).getAsJsonObject("result");
            return new FetchPlaceResponse(new Place(new LatLng(p.get("lat").getAsDouble(), p.get("lon").getAsDouble())));
        });
    }

    private static JsonObject get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(co.dorrotro.utils.AppEnvironment.getBaseUrl() + "maps/api/place/" + path).openConnection();
        // A failed search ends the task with IOException, not with an ApiException as in Places.
        if (c.getResponseCode() != 200) throw new java.io.IOException("Place search answered " + c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Runs [work] off the main thread; the task's listeners are called on the main thread. */
    private static <T> Task<T> ask(Callable<T> work) {
        TaskCompletionSource<T> result = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                result.setResult(work.call());
            } catch (Exception e) {
                result.setException(e);
            }
        }).start();
        return result.getTask();
    }
}
