/*
 * Contract for types that can render themselves as a Gson JsonObject.
 */
package co.dorrotro.pojos;

import com.google.gson.JsonObject;

public interface JsonConvertible
{
    JsonObject toJson();
}
