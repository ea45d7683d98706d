package logging

import android.util.Log

/**
 * The app's log of errors and notable events. Crash reporting is a hosted service that can't be
 * reached here, so everything goes to logcat under the tag "Dorrotro".
 */
object ErrorLogger {
    private const val TAG = "Dorrotro"

    /**
     * A field and a getter for Java callers; both give this one object.
     */
    @JvmField
    val instance: ErrorLogger = this

    @JvmStatic
    fun getInstance(): ErrorLogger = this

    /** Logs a message, or a throwable with its stack trace, followed by any details. */
    @JvmStatic
    fun log(message: Any?, vararg details: Any?) {
        if (message is Throwable) {
            // A throwable goes in as the log's exception, with only the details as text.
            Log.w(TAG, join(null, details), message)
        } else {
            // A null message is dropped and the details follow, space separated: log("a", 1, null)
            // gives "a 1 null".
            Log.i(TAG, join(message, details))
        }
    }

    @JvmStatic
    fun logDebug(message: Any?) {
        // A null message logs the text "null".
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun logError(message: Any?) {
        if (message is Throwable) Log.e(TAG, message.toString(), message) else Log.e(TAG, message.toString())
    }

    @JvmStatic
    fun error(message: String?, vararg args: Any?) {
        Log.e(TAG, format(message, args))
    }

    @JvmStatic
    fun warn(message: String?, vararg args: Any?) {
        Log.w(TAG, format(message, args))
    }

    /** Reports a non-fatal error. */
    @JvmStatic
    fun report(error: Any?) {
        logError(error)
    }

    /** Reports a non-fatal error with the properties that describe it. */
    @JvmStatic
    fun report(properties: List<Pair<String, Any?>>, message: String, error: Throwable) {
        // Message, then key=value pairs: [("id", 7)] gives "msg id=7".
        Log.e(TAG, message + " " + properties.joinToString(", ") { "${it.first}=${it.second}" }, error)
    }

    @JvmStatic
    fun recordException(error: Throwable) {
        Log.e(TAG, error.toString(), error)
    }

    private fun join(message: Any?, details: Array<out Any?>): String =
        (listOfNotNull(message) + details.toList()).joinToString(" ")

    /**
     * Arguments are applied only when given, so a message with a stray % is logged as is without
     * them; a bad pattern with arguments throws.
     */
    private fun format(message: String?, args: Array<out Any?>): String =
        if (message == null) "null" else if (args.isEmpty()) message else String.format(message, *args)
}
