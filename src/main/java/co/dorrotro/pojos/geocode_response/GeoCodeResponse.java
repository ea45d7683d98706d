package co.dorrotro.pojos.geocode_response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** Answer of the geocoding service for a point: its results, each with its address types and formatted address. */
public class GeoCodeResponse {
    /**
     * Empty when the key is absent; an explicit null in the answer still makes it null.
     */
    private List<Result> results = new ArrayList<>();
    private String status;

    public List<Result> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }

    public static class Result {
        private List<String> types = new ArrayList<>();
        /**
         * Gson reads "formatted_address"; an empty string when absent, null when explicitly null.
         */
        @SerializedName("formatted_address")
        private String formattedAddress = "";

        public List<String> getTypes() {
            return types;
        }

        public String getFormattedAddress() {
            return formattedAddress;
        }
    }
}
