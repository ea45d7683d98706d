/*
 * Sends non-fatal errors to Firebase Crashlytics with a log line and custom keys attached.
 * reportException sums up the first stack frame into an error key and passes it to
 * recordWithAttributes, which swallows any failure while reporting. logMessage wraps a text in a
 * Throwable and passes it to logThrowable, which takes at most one key and catches nothing. Both
 * recording methods are synchronized on this object and push pending reports right after
 * recording.
 */
package co.dorrotro

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.Pair

object CrashReporter {
    fun reportException(t: Exception) {
        val thread = Thread.currentThread()
        val stackTraceElements = t.stackTrace
        if (stackTraceElements != null && stackTraceElements.size > 0) {
            val stackTraceElement = stackTraceElements[0]
            val stackTraceData =
                ("StackTraceData " + stackTraceElement.fileName + " | " + stackTraceElement.className + " | "
                        + stackTraceElement.methodName + " | " + stackTraceElement.lineNumber + " | nativeMethod = "
                        + stackTraceElement.isNativeMethod)
            recordWithAttributes(
                listOf(
                    (Pair<String, String>("StackTrace", "Found")),
                    (Pair<String, String>("thread", thread.name)),
                    (Pair<String, String>("error", stackTraceData))
                ),
                "Error Thrown", t)
        } else {
            recordWithAttributes(listOf(
                Pair<String, String>("StackTrace", "none Found"),
                Pair<String, String>("thread", thread.name),
            ), "Error Thrown", t)
        }
    }

    fun logMessage(id: String?, userData: Pair<String, String>?, error: String) {
        logThrowable(id, userData, Throwable(error))
    }

    @Synchronized
    fun logThrowable(id: String?, userData: Pair<String, String>?, throwable: Throwable) {
        val analyticsManager = FirebaseCrashlytics.getInstance()
        if (id != null) analyticsManager.log(id)
        if (userData != null) {
            val type = userData.first
            val value = userData.second
            analyticsManager.setCustomKey(type, value)
        }
        // The log line and key are set before recordException so that they are attached to this
        // report.
        analyticsManager.recordException(throwable)
        analyticsManager.sendUnsentReports()
    }

    @Synchronized
    fun recordWithAttributes(
        userData: List<Pair<String, String>>?, id: String,
        throwable: Throwable
    ) {
        try {
            val analyticsManager = FirebaseCrashlytics.getInstance()
            analyticsManager.log(id)
            if (userData != null) {
                for (e in userData) {
                    val type = e.first
                    val value = e.second
                    analyticsManager.setCustomKey(type, value)
                }
            }
            analyticsManager.recordException(throwable)
            analyticsManager.sendUnsentReports()
        } catch (Throwable: Throwable) {
            // errors while reporting are ignored
        }
    }
}
