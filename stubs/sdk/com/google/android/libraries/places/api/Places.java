// Stand-in for Google Places' entry point (places is not usable: needs Compose and a newer Kotlin): makes the client.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private Places() {
    }

    public static PlacesClient createClient(Context context) {
        // This stub never checks initialization, unlike Places, which throws until
        // Places.initialize runs.
        return new PlacesClient();
    }
}
