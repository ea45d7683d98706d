/*
 * Collects three sign-in related callbacks behind one owner reference, and the owner's type must
 * match the callback that is invoked. A Google sign-in activity result starts BaseActivity with
 * the ID token. A full-name dialog submission is forwarded to ServicesModel. A Branch init result
 * is turned into a DifferedLink by handleDifferedLink, which picks a link type from the referring
 * params and fills the shared fields. It then stores the link in the model and, as JSON, in
 * preferences; when no link is found, it falls back to the activity's own deep-link handling.
 */
package app.callbacks

import android.content.Intent
import androidx.activity.result.ActivityResult
import app.home.PreferenceStore
import co.dorrotro.CrashReporter
import co.dorrotro.activities.BaseActivity
import co.dorrotro.libs.alertdialog.FullNameDialog
import co.dorrotro.pojos.DifferedLink
import co.dorrotro.ui.auth.mainauth.AuthLoginActivity
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.CommonUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.gson.Gson
import java.util.Locale
import org.json.JSONObject

class SignInResultHandler(val owner: Any?, val kind: Int) :
    androidx.activity.result.ActivityResultCallback<ActivityResult>,
    FullNameDialog.NameSubmitListener,
    io.branch.referral.Branch.BranchReferralInitListener {

    override fun onInitFinished(referringParams: JSONObject?, error: io.branch.referral.BranchError?) =
        handleDifferedLink(referringParams, error)

    override fun onActivityResult(result: ActivityResult) {
        val activityResult = result as ActivityResult
        // -1 is Activity.RESULT_OK; a cancelled or failed sign-in does nothing.
        if (activityResult.resultCode == -1) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(activityResult.data)
            val activity = owner as AuthLoginActivity
            val intent = Intent(activity, BaseActivity::class.java).apply {
                // Reading task.result throws when the Google sign-in task did not succeed.
                putExtra("googleIdToken", task.result.idToken)
                putExtra("CallBack", activity.callbackCode)
            }
            activity.startActivity(intent)
        }
    }

    fun handleDifferedLink(response: JSONObject?, error: io.branch.referral.BranchError?) {
        val activity = owner as BaseActivity
        var deferredLink: DifferedLink? = null
        // A Branch error or missing params skips parsing entirely and goes to handleDeepLink.
        if (error == null && response != null) {
            try {
                // Order of priority: an explicit type wins, then a referring user uid (an invite),
                // then a marketing title that holds a product path.
                if (response.has("type")) {
                    val type = try {
                        // The value is uppercased with Locale.ROOT, so "brand" maps to BRAND on
                        // any device locale. An unknown type returns from the whole method, which
                        // skips the fallback and the haveDeferredLinkToConsume update below.
                        DifferedLink.DifferedLinkType.valueOf(
                            response.get("type").toString().uppercase(Locale.ROOT)
                        )
                    } catch (e: Exception) {
                        return
                    }
                    deferredLink = DifferedLink(type)
                    when (type) {
                        DifferedLink.DifferedLinkType.BRAND, DifferedLink.DifferedLinkType.MENU -> {
                            // getString throws JSONException when the key is absent. The outer
                            // catch logs it, and this link is never stored.
                            val string = response.getString("name")
                            if (string != null && string.isNotEmpty()) {
                                deferredLink.brandName = (string)
                            }
                            deferredLink.id = (response.getString("id"))
                        }
                        DifferedLink.DifferedLinkType.STORE,
                        DifferedLink.DifferedLinkType.PRODUCT -> deferredLink.id = (response.getString("id"))
                        DifferedLink.DifferedLinkType.GROUP -> deferredLink.id = (response.getString("id"))
                        DifferedLink.DifferedLinkType.PROMO -> deferredLink.promoCode = (response.getString("promoCode"))
                        else -> {}
                    }
                } else if (response.has("referringUserUid")) {
                    deferredLink = DifferedLink(DifferedLink.DifferedLinkType.INVITE).apply {
                        this.title = (activity.getString(2132019093))
                        this.title = (activity.getString(2132019092))
                        this.id = (response.getString("referringUserUid"))
                    }
                } else if (response.has("\$marketing_title")) {
                    val marketingTitle =
                        response.getString("\$marketing_title").replace("\\", "")
                    if (CommonUtils.isNotNullOrEmpty(marketingTitle)) {
                        // The product id follows the "/product/" path segment
                        val index = marketingTitle.indexOf("/product/", 0, false)
                        val substring = index + "/product/".length
                        if (index > -1 && substring < marketingTitle.length) {
                            val id = marketingTitle.substring(substring)
                            deferredLink = DifferedLink(DifferedLink.DifferedLinkType.PRODUCT).apply {
                                this.id = (id)
                            }
                        }
                    }
                }

                val link = deferredLink
                if (link != null) {
                    // These keys override whatever the type-specific branches set, so identifier
                    // replaces id and promoCode is applied again.
                    if (response.has("identifier")) {
                        link.id = (response.getString("identifier"))
                    }
                    if (response.has("title")) {
                        link.title = (response.getString("title"))
                    }
                    if (response.has("description")) {
                        link.text = (response.getString("description"))
                    }
                    if (response.has("imageUrl")) {
                        link.imageUrl = (response.getString("imageUrl"))
                    }
                    if (response.has("promoCode")) {
                        link.promoCode = (response.getString("promoCode"))
                    }
                    if (response.has("actionLabel")) {
                        link.actionLabel = (response.getString("actionLabel"))
                    }
                    if (response.has("url")) {
                        link.actionUrl = (response.getString("url"))
                    }
                    // The link is kept in memory and saved as Gson JSON under the differedLink
                    // preference before the event manager is told to consume it.
                    activity.servicesModel.differedLink = link
                    val json = Gson().toJson(link)
                    PreferenceStore.putPreference(activity.context, json, "differedLink")
                    EventManager.instance.consumeDifferedLink()
                    activity.setBranchCampaign(response)
                } else {
                    // Params that produce no usable link fall back to the activity's own deep-link
                    // handling.
                    activity.handleDeepLink()
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
                CrashReporter.logThrowable(null, null, e2)
            }
        } else {
            activity.handleDeepLink()
        }

        val model = activity.servicesModel
        // This runs after every path except the early return, so a link already left in the model
        // also raises the flag.
        if (model.differedLink != null) {
            model.haveDeferredLinkToConsume.set(true)
        }
    }

    override fun onClick(text: String?) {
        // Here owner must be the ServicesModel; the submitted text, which may be null, is passed
        // on to submitFullName.
        val model = owner as ServicesModel
        ServicesModel.submitFullName(model, text)
    }

    // The FirebaseUI sign-in failure cases are left out: they call FirebaseUI's internal WelcomeBackPasswordHandler / SocialProviderResponseHandler, which no served library has.
}
