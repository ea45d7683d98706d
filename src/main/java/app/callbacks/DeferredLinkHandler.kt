package app.callbacks

import android.content.Intent
import app.home.PreferenceStore
import co.dorrotro.activities.BaseActivity
import co.dorrotro.pojos.DifferedLink
import co.dorrotro.pojos.DifferedLink.DifferedLinkType
import co.dorrotro.utils.Worker
import com.google.gson.Gson

/**
 * This does nothing unless the intent carries explicit=true.
 */
class DeferredLinkHandler(
    val intent: Intent,
    val activity: BaseActivity,
    val worker: Worker
) : Function0<Unit> {

    override fun invoke() {
        // Check if the app was opened via a deferred link intent
        if (intent.getBooleanExtra("explicit", false)) {
            val id = intent.getStringExtra("id")
            // The type comes from the "type" extra. The "name" extra is kept as brandName only for
            // BRAND and MENU links.
            val type = DifferedLinkType.type(intent.getStringExtra("type"))
            val brand = intent.getStringExtra("name")
            val promoCode = intent.getStringExtra("promoCode")

            // Create a DifferedLink object with extracted data
            val differedLink = DifferedLink(type).apply {
                this.id = id
                this.promoCode = promoCode
                this.actionUrl = intent.getStringExtra("url")
                if (type == DifferedLinkType.BRAND || type == DifferedLinkType.MENU) {
                    brandName = brand
                }
            }

            // Save the deferred link in the services model
            val model = activity.servicesModel
            model.differedLink = differedLink
            // differedLink is assigned before the flag is set, so the link is in place when the
            // flag is read.
            model.haveDeferredLinkToConsume.set(true)

            // Serialize the deferred link to JSON and persist it in preferences
            val json = Gson().toJson(differedLink)
            // The JSON copy is written to preferences under the "differedLink" name, so it
            // outlives the in-memory model.
            PreferenceStore.putPreference(activity.context, json, "differedLink")

            // Hand the follow-up task to the worker
            worker.executeInMainThread(
                NetworkObserver(0)
            )
        }
    }

}
