/*
 * Routes EventBus log calls to Android's log under the tag "EventBus", skipping Level.OFF; the
 * form that takes a throwable appends its stack trace. Levels become Android priorities through
 * integer thresholds. The companion also holds HashedArray extensions: one allocates paired hash
 * and value arrays, and the other finds a key within sorted hashes. computeValue chooses between
 * two calls according to kind.
 */
package org.velmetia.logging

import android.util.Log
import collections.HashedArray
import com.google.android.gms.internal.measurement.zzpb
import com.google.android.gms.internal.measurement.zzrj
import config.Flags
import config.ValueSupplier
import containers.ContainerHelpers
import org.greenrobot.eventbus.Logger
import java.util.ConcurrentModificationException
import java.util.logging.Level

// Serves as the EventBus logger and, depending on kind, as a supplier of measurement values.
class EventBusLogger(@JvmField val kind: Int) : Logger, ValueSupplier {
    override fun log(level: Level, message: String, t: Throwable) {
        if (level != Level.OFF) {
            Log.println(
                toAndroidPriority(level),
                TAG,
                message + "\n" + Log.getStackTraceString(t)
            )
        }
    }

    companion object {
        private const val TAG = "EventBus"

        @JvmStatic
        fun toAndroidPriority(level: Level): Int = when {
            level.intValue() < 500 -> Log.VERBOSE
            level.intValue() < 800 -> Log.DEBUG
            level.intValue() < 900 -> Log.INFO
            level.intValue() < 1000 -> Log.WARN
            else -> Log.ERROR
        }

        @JvmStatic
        fun HashedArray.allocArrays(capacity: Int) {
            // Both arrays get the same capacity, so hashes[i] stays paired with array[i].
            hashes = IntArray(capacity)
            array = arrayOfNulls<Any>(capacity)
        }

        // Finds the key among the entries sharing its hash; a miss returns the inverted insertion point.
        @JvmStatic
        fun HashedArray.indexOf(key: Any?, hash: Int): Int {
            val count = size
            if (count == 0) {
                return -1
            }
            var index: Int
            try {
                // An index error here means size and the arrays disagree, and it is reported as
                // concurrent modification.
                index = ContainerHelpers.binarySearch(size, hash, hashes)
            } catch (e: IndexOutOfBoundsException) {
                throw ConcurrentModificationException()
            }
            // No entry has this hash, so the search's negative result goes back unchanged.
            if (index < 0) {
                return index
            }
            if (key == array[index]) {
                return index
            }
            // Equal hashes sit next to each other, so the scan goes forward and then backward from
            // the hit. For example, with hashes [3,5,5,7], a search for an absent key with hash 5
            // ends with end at 3 and returns ~3, which is -4.
            var end = index + 1
            while (end < count && hashes[end] == hash) {
                if (key == array[end]) {
                    return end
                }
                end++
            }
            index--
            while (index >= 0 && hashes[index] == hash) {
                if (key == array[index]) {
                    return index
                }
                index--
            }
            return end.inv()
        }
    }

    override fun log(level: Level, message: String) {
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), TAG, message)
        }
    }

    /**
     * Kind 2 selects the first call and every other kind the second.
     */
    override fun computeValue(): Any? = when (kind) {
        2 -> {
            val flagList = Flags.all
            zzrj.zzh()
        }
        else -> {
            val flagList = Flags.all
            zzpb.zzQ()
        }
    }
}
