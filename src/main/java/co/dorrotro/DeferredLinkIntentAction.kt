/*
 * Turns an intent carrying an explicit deferred link into a DifferedLink, installs it in the
 * services model, stores it as JSON under "differedLink" and then has ConsumeDeferredLinkAction
 * run on the main thread. Intents without the "explicit" flag set to true are ignored.
 */
package co.dorrotro

import android.content.Intent
import co.dorrotro.pojos.DifferedLink
import co.dorrotro.pojos.DifferedLink.DifferedLinkType
import co.dorrotro.utils.Worker
import com.google.gson.Gson

internal class DeferredLinkIntentAction(private val intent: Intent,
                                        private val activity: MainActivity,
                                        private val worker: Worker) : () -> Unit {
    override fun invoke() {
        if (intent.getBooleanExtra("explicit", false)) {
            val id = intent.getStringExtra("id")
            val type = DifferedLinkType.type(intent.getStringExtra("type"))
            val name = intent.getStringExtra("name")
            val promoCode = intent.getStringExtra("promoCode")
            val link = DifferedLink(type).apply {
                this.id = id
                this.promoCode = promoCode
                this.actionUrl = intent.getStringExtra("url")
                // Only BRAND and MENU links keep the name extra, as brandName; other types leave
                // it unset.
                when (type) {
                    DifferedLinkType.BRAND, DifferedLinkType.MENU -> brandName = name
                    else -> {}
                }
            }
            activity.servicesModel.run {
                differedLink = link
                haveDeferredLinkToConsume.set(true)
            }
            // The model and the stored copy are both set before the consume action is handed to
            // the worker.
            activity.storeValue(Gson().toJson(link), "differedLink")

            //process the deferred link
            worker.executeInMainThread(ConsumeDeferredLinkAction() as () -> Unit)
        }
    }
}
