/*
 * One deferred action whose meaning is chosen by kind, with three untyped slots cast differently
 * in each branch. Kind 0 resolves a URI through Adjust, using a resolver bound to the activity and
 * a Worker. Kind 1 opens a related-brand recommendation collection. Any other kind calls a
 * two-argument function with the brands and the response data. Branches 0 and 1 return Unit, while
 * the last returns the callback's own result.
 */
package app.callbacks

import android.net.Uri
import co.dorrotro.MainActivity
import co.dorrotro.activities.BaseActivity
import co.dorrotro.api.Api
import co.dorrotro.noknokwingifts.ResponseData
import co.dorrotro.pojos.CollectionData
import co.dorrotro.ui.model.ViewRouter
import co.dorrotro.utils.Worker
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink

class DeferredAction2(
    val payload: Any?,
    val extra: Any?,
    val data: Any?,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {

        // Each branch casts payload, extra and data before doing any work, so a kind that does not
        // match the stored objects throws ClassCastException first.
        when (kind) {
            0 -> {
                val activity = extra as BaseActivity
                val applicationContext = activity.applicationContext
                val deepLinkResolver = DeepLinkResolver(activity, data as Worker)
                AdjustDeeplink(payload as Uri).also { adjustDeeplink ->
                    Adjust.processAndResolveDeeplink(adjustDeeplink, applicationContext, ActivityCallbackHandler(deepLinkResolver))
                }
                return Unit
            }
            1 -> {
                val mainActivity = payload as MainActivity
                ViewRouter.getInstance().viewProductCollection(
                    mainActivity,
                    data as ArrayList<Any?>,
                    CollectionData("related_brand", extra as String?, CollectionData.Type.RECOMMENDATION),
                    true
                )
                return Unit
            }
            else -> {
                val userCallback = payload as Function2<*, *, *>
                val brands = extra as ArrayList<*>
                val response = data as ResponseData

                @Suppress("UNCHECKED_CAST")
                return (userCallback as (Any?, Any?) -> Any?).invoke(
                    brands,
                    response
                )
            }
        }
    }
}
