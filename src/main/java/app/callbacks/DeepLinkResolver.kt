/*
 * Turns a resolved attribution link into a deferred link and stores it for the app to act on. The
 * upper-cased adj_label parameter picks the link type and the parameters that fill its id, name or
 * promo code. Shared parameters such as title and description then override the type defaults, and
 * a marketing title holding a product path can replace the whole link. A built link is put on the
 * services model, saved as JSON and followed by an update listener on the main thread. An unknown
 * label or any exception only logs an error.
 */
package app.callbacks

import android.net.Uri
import app.home.PreferenceStore
import co.dorrotro.CrashReporter
import co.dorrotro.R
import co.dorrotro.activities.BaseActivity
import co.dorrotro.pojos.DifferedLink
import co.dorrotro.utils.Worker
import co.dorrotro.utils.isNotNullOrEmpty
import com.google.gson.Gson
import logging.ErrorLogger
import tracking.LinkTracker
import kotlin.jvm.functions.Function1

class DeepLinkResolver(val activity: BaseActivity, val worker: Worker) : Function1<String, Unit> {

    override fun invoke(resolvedLink: String) {
        ErrorLogger.instance.log("Adjust Resolved Link", resolvedLink)
        val context = activity.getApplicationContext()
        var differedLink1: DifferedLink? = null
        try {
            val adjaction = Uri.parse(resolvedLink)
            val action: String? = adjaction.getQueryParameter("adj_label")
            val actionUpper: String? = action?.uppercase()
            // Because of uppercase(), labels match in any case. A missing adj_label gives null and
            // falls to the else branch, so no link is built.
            var differedLink: DifferedLink? = when (actionUpper) {
                "SUPPORT" -> DifferedLink(DifferedLink.DifferedLinkType.SUPPORT)
                "STORE", "VIEWSTORE" -> {
                    val storeDiff = DifferedLink(DifferedLink.DifferedLinkType.STORE)
                    val id = adjaction.getQueryParameter("storeId")
                    // The specific parameter wins over the generic one: for ?storeId=5&id=9 the id
                    // is 5, and with only id=9 it is 9.
                    storeDiff.id = (id ?: adjaction.getQueryParameter("id"))
                    storeDiff
                }
                "PRODUCT", "VIEWPRODUCT" -> {
                    val prodDiff = DifferedLink(DifferedLink.DifferedLinkType.PRODUCT)
                    val id = adjaction.getQueryParameter("productId")
                    prodDiff.id = (id ?: adjaction.getQueryParameter("id"))
                    prodDiff
                }
                "PROMO" -> {
                    val promoDiff = DifferedLink(DifferedLink.DifferedLinkType.PROMO)
                    val id = adjaction.getQueryParameter("promoCode")
                    promoDiff.promoCode = (id ?: adjaction.getQueryParameter("code"))
                    promoDiff
                }
                "BRAND" -> {
                    val brandDiff = DifferedLink(DifferedLink.DifferedLinkType.BRAND)
                    val id = adjaction.getQueryParameter("brandName")
                    brandDiff.brandName = (id ?: adjaction.getQueryParameter("name"))
                    val brandId = adjaction.getQueryParameter("brandId")
                    brandDiff.id = (brandId ?: adjaction.getQueryParameter("id"))
                    brandDiff
                }
                "GROUP" -> {
                    val groupDiff = DifferedLink(DifferedLink.DifferedLinkType.GROUP)
                    val id = adjaction.getQueryParameter("groupId")
                    groupDiff.id = (id ?: adjaction.getQueryParameter("id"))
                    groupDiff
                }
                "INVITE" -> {
                    val inviteDiff = DifferedLink(DifferedLink.DifferedLinkType.INVITE)
                    val id = adjaction.getQueryParameter("referringUserUid")
                    inviteDiff.id = (id ?: adjaction.getQueryParameter("id"))
                    val title = adjaction.getQueryParameter("title")
                    // Invite links fall back to string resources for the title and text when the
                    // link carries none.
                    inviteDiff.title = (
                        title ?: context.getString(
                            R.string.default_invite_title
                        )
                    )
                    val desc = adjaction.getQueryParameter("description")
                    inviteDiff.text = (
                        desc ?: context.getString(
                            R.string.default_invite_desc
                        )
                    )
                    inviteDiff
                }
                else -> null
            }
            if (differedLink != null) {
                val title = adjaction.getQueryParameter("title")
                // Title, description and promoCode override only when present. imageUrl,
                // actionLabel and url are assigned unconditionally, so they become null when
                // absent.
                differedLink.title = (title ?: differedLink.title)
                val description = adjaction.getQueryParameter("description")
                differedLink.text = (description ?: differedLink.text)
                differedLink.imageUrl = (adjaction.getQueryParameter("imageUrl"))
                differedLink.promoCode = (adjaction.getQueryParameter("promoCode") ?: differedLink.promoCode)
                differedLink.actionLabel = (adjaction.getQueryParameter("actionLabel"))
                differedLink.actionUrl = (adjaction.getQueryParameter("url"))
                // identifier replaces any id set by the type branch, even when the parameter has
                // an empty value.
                if (adjaction.getQueryParameterNames().contains("identifier")) differedLink.id = (
                    adjaction.getQueryParameter(
                        "identifier"
                    )
                )
                if (adjaction.getQueryParameterNames().contains("\$marketing_title")) {
                    var marketingTitle: String? =
                        adjaction.getQueryParameter("\$marketing_title")
                    if (marketingTitle != null) {
                        // Backslashes are stripped before searching, so an escaped \/product\/42
                        // still matches.
                        marketingTitle = marketingTitle.replace("\\", "")
                    }

                    if (marketingTitle.isNotNullOrEmpty()) {
                        // A marketing title pointing at "/product/<id>" turns the link into a product link
                        val startIndex: Int? =
                            marketingTitle?.indexOf("/product/")
                        // 9 is the length of "/product/", so endIndex points just past it. For
                        // "promo/product/42", startIndex is 5, endIndex is 14 and the id is "42".
                        // The length check skips a title that ends exactly at that slash.
                        val endIndex = startIndex?.plus(9)
                        if (
                            startIndex != null &&
                            endIndex != null &&
                            startIndex > -1 &&
                            endIndex < marketingTitle!!.length
                        ) {
                            val productId = marketingTitle.substring(endIndex)
                            // The replacement discards every field set earlier and keeps only the
                            // product id.
                            differedLink = DifferedLink(DifferedLink.DifferedLinkType.PRODUCT)
                            differedLink.id = (productId)
                        }
                    }
                }

                // Tracking runs only for links that matched a known label.
                LinkTracker.trackLink(context, adjaction)
            }
            // Assigned as the last step of the try, so an exception anywhere before it leaves
            // differedLink1 null.
            differedLink1 = differedLink
        } catch (e: java.lang.Exception) {
            CrashReporter.reportException(e)
        }

        if (differedLink1 != null) {
            val servicesModel = activity.servicesModel
            // The link is kept in memory on the services model and also saved as JSON under the
            // differedLink preference key.
            servicesModel.differedLink = differedLink1
            servicesModel.isDeferredLink = true
            PreferenceStore.instance
                .putPreference(activity, Gson().toJson(differedLink1), "differedLink")
            worker.executeInMainThread(AppUpdateListener())
        } else ErrorLogger.instance.log("Deep link error")
    }
}
