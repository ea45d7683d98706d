/*
 * Base response fields shared by payload classes; toString renders the object as JSON with Gson.
 */
package co.dorrotro.pojos;

import com.google.gson.Gson;

public class ResponseBean {

    public String message;
    public String description;
    public Long lastUpdated;
    public Object data;

    @Override
    public String toString() {
        // Gson serializes the runtime class, so subclass fields appear in the output too.
        return new Gson().toJson(this);
    }


}
