/*
 * Handles a credibility result for type 0 and renders collection elements as text otherwise.
 */
package app.callbacks

import co.dorrotro.activities.BaseActivity
import co.dorrotro.pojos.CredibilityResponseBean
import notifications.NotificationDispatcher

class ResultCallback2(val target: Any, val type: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val activity = this.target as BaseActivity
                val resultObject = p1 as CredibilityResponseBean?
                val dispatcher = NotificationDispatcher.getInstance(activity.applicationContext)
                val listener = AppUpdateSuccessListener()
                // The lock guards only the submit; the task later posts loaded as true from the
                // executor thread and calls the update listener with null and false.
                synchronized(dispatcher) { dispatcher.executor.submit { dispatcher.loaded.postValue(true); listener(null, false) } }
                activity.runOnUiThread(CredibilityRunnable(resultObject, activity))
                return Unit
            }

            else -> {
                // A collection that contains itself prints a marker instead of recursing.
                return if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
            }
        }
    }
}
