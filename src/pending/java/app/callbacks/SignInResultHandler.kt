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
import com.firebase.ui.auth.viewmodel.email.WelcomeBackPasswordHandler
import com.firebase.ui.auth.viewmodel.idp.SocialProviderResponseHandler
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.OnFailureListener
import com.google.gson.Gson
import java.util.Locale
import org.json.JSONObject

class SignInResultHandler(val owner: Any?, val kind: Int) :
    androidx.activity.result.ActivityResultCallback<Any?>,
    FullNameDialog.NameSubmitListener,
    OnFailureListener {

    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        if (activityResult.resultCode == -1) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(activityResult.data)
            val activity = owner as AuthLoginActivity
            val intent = Intent(activity, BaseActivity::class.java).apply {
                putExtra("googleIdToken", task.result.idToken)
                putExtra("CallBack", activity.callbackCode)
            }
            activity.startActivity(intent)
        }
    }

    fun handleDifferedLink(response: JSONObject?, error: J6.d_2?) {
        val activity = owner as BaseActivity
        var deferredLink: DifferedLink? = null
        if (error == null && response != null) {
            try {
                if (response.has("type")) {
                    val type = try {
                        DifferedLink.DifferedLinkType.valueOf(
                            response.get("type").toString().uppercase(Locale.ROOT)
                        )
                    } catch (e: Exception) {
                        return
                    }
                    deferredLink = DifferedLink(type)
                    when (type) {
                        DifferedLink.DifferedLinkType.BRAND -> {
                            val string = response.getString("name")
                            if (string != null && string.isNotEmpty()) {
                                deferredLink.setBrandName(string)
                            }
                            deferredLink.setId(response.getString("id"))
                        }
                        DifferedLink.DifferedLinkType.STORE,
                        DifferedLink.DifferedLinkType.PRODUCT -> deferredLink.setId(response.getString("id"))
                        DifferedLink.DifferedLinkType.GROUP -> deferredLink.setId(response.getString("id"))
                        DifferedLink.DifferedLinkType.PROMO -> deferredLink.setPromoCode(response.getString("promoCode"))
                        else -> {}
                    }
                } else if (response.has("referringUserUid")) {
                    deferredLink = DifferedLink(DifferedLink.DifferedLinkType.INVITE).apply {
                        setTitle(activity.getString(2132019093))
                        setTitle(activity.getString(2132019092))
                        setId(response.getString("referringUserUid"))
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
                                setId(id)
                            }
                        }
                    }
                }

                val link = deferredLink
                if (link != null) {
                    if (response.has("identifier")) {
                        link.setId(response.getString("identifier"))
                    }
                    if (response.has("title")) {
                        link.setTitle(response.getString("title"))
                    }
                    if (response.has("description")) {
                        link.setText(response.getString("description"))
                    }
                    if (response.has("imageUrl")) {
                        link.setImageUrl(response.getString("imageUrl"))
                    }
                    if (response.has("promoCode")) {
                        link.setPromoCode(response.getString("promoCode"))
                    }
                    if (response.has("actionLabel")) {
                        link.setActionLabel(response.getString("actionLabel"))
                    }
                    if (response.has("url")) {
                        link.setActionUrl(response.getString("url"))
                    }
                    activity.servicesModel.differedLink = link
                    val json = Gson().toJson(link)
                    PreferenceStore.putString(activity.context, json, "differedLink")
                    EventManager.instance.consumeDifferedLink()
                    activity.setBranchCampaign(response)
                } else {
                    activity.handleDeepLink()
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
                CrashReporter.logException(e2)
            }
        } else {
            activity.handleDeepLink()
        }

        val model = activity.servicesModel
        if (model.differedLink != null) {
            model.haveDeferredLinkToConsume.set(true)
        }
    }

    override fun onClick(text: String?) {
        val model = owner as ServicesModel
        ServicesModel.submitFullName(model, text)
    }

    override fun onFailure(error: Exception) {
        when (kind) {
            3 -> WelcomeBackPasswordHandler.d(owner as WelcomeBackPasswordHandler, error)
            else -> SocialProviderResponseHandler.e(owner as SocialProviderResponseHandler, error)
        }
    }
}
