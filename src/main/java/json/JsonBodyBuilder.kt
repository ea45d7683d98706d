/*
 * Collects keys into one JsonObject. put sets a single key, add copies the top-level fields of a
 * serialised object, and toElement first turns any value into a JSON element.
 */
package json

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/** Builds a JSON object request body by hand, key by key. */
class JsonBodyBuilder {
    val body: JsonObject = JsonObject()

    val json: JsonElement get() = body

    fun put(key: String, value: Any?): JsonBodyBuilder {
        // A repeated key replaces its earlier value, and null is stored as JSON null rather than
        // left out.
        body.add(key, toElement(value))
        return this
    }

    /** Adds every field of [value] (serialised by Gson) to the body. */
    fun add(value: Any?): JsonBodyBuilder {
        val tree = toElement(value)
        // Values that do not serialise to an object, such as a list or a string, add nothing to
        // the body.
        if (tree is JsonObject) tree.entrySet().forEach { body.add(it.key, it.value) }
        return this
    }

    override fun toString(): String = body.toString()

    companion object {
        private val gson = Gson()

        @JvmStatic
        fun create(): JsonBodyBuilder = JsonBodyBuilder()

        @JvmStatic
        fun newBuilder(): JsonBodyBuilder = JsonBodyBuilder()

        @JvmStatic
        fun toElement(value: Any?): JsonElement = when (value) {
            null -> JsonNull.INSTANCE
            is JsonElement -> value
            is JsonBodyBuilder -> value.body
            is String -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            is Char -> JsonPrimitive(value)
            else -> gson.toJsonTree(value)
        }
    }
}
