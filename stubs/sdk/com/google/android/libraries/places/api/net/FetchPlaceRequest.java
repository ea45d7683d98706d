// Stand-in for Google Places' FetchPlaceRequest (places is not usable: needs Compose and a newer Kotlin): the place asked for and its fields.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public class FetchPlaceRequest {
    private final String placeId;

    private FetchPlaceRequest(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public static FetchPlaceRequest newInstance(String placeId, List<Place.Field> fields) {
        // This stub ignores fields, whereas Places returns only the fields asked for.
        return new FetchPlaceRequest(placeId);
    }
}
