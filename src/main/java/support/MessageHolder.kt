package support

import java.util.concurrent.atomic.AtomicInteger

/** Ids of the notifications the push service posts, one new id each. */
object MessageHolder {
    /**
     * Atomic, so concurrent pushes each get a distinct id. Counting starts from 0.
     */
    @JvmField
    val notificationCounter = AtomicInteger(0)
}
