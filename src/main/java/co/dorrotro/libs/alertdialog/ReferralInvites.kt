/*
 * Fetches a referral code and link at most once, caches them in the shared ServicesModel, and
 * shows them in a promo-code dialog. fetchReferralLink calls AppInviteLoader only when no link is
 * cached. It stores the link and promo code from the loader's result and then calls
 * showReferralDialog; otherwise it shows the dialog right away. The loading path casts the
 * activity to MyAppCompatActivity.
 */
package co.dorrotro.libs.alertdialog

import co.dorrotro.R

import androidx.fragment.app.FragmentActivity
import app.callbacks.ActivityCallbackHandler
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.pojos.services.AppInviteResultBean
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.AppInviteLoader
import android.widget.TextView
import network.ChatMessageWrapper as ApiResponse

/**
 * Class for creating referral invite dialog
 *
 */
class ReferralInvites {
    companion object {
        @JvmField
        val servicesModel : ServicesModel = ServicesModel.instance()
        /**
         * This function will fetch referral promo code, link and display them in a dialog.
         *
         * @param activity MyAppCompatActivity.
         */
        @JvmStatic
        fun fetchReferralLink(activity: FragmentActivity) {
            // The cache check looks only at the link, so a cached link with no code skips loading
            // and the dialog shows the link.
            if (servicesModel.referralLink == null) {
                val appInviteLoader = AppInviteLoader(activity as MyAppCompatActivity)
                appInviteLoader.addLoadListener(object : AppInviteLoader.HomeLoadListener {
                    override fun onResult(result: Any?) {
                        val appInviteResultBean = result as AppInviteResultBean
                        servicesModel.referralLink = appInviteResultBean.inviteLink
                        servicesModel.referralCode = appInviteResultBean.promoCode
                        showReferralDialog(activity)
                    }

                    // Only onResult leads to the dialog; this callback does nothing.
                    override fun onLoad(activityResponse: ApiResponse?) {}
                })
                appInviteLoader.load()
            } else {
                showReferralDialog(activity)
            }
        }

        /**
         * This function will display the referral promo code (or the link if there is no code)
         * along with the referral description in a dialog.
         *
         * @param activity Activity.
         */
        @JvmStatic
        fun showReferralDialog(activity: FragmentActivity){
            // Returns early for a finishing activity, which matters when this runs from the loader
            // callback after the screen has begun closing.
            if(activity.isFinishing) return
            // Falls back to the default invite text when the model has no description.
            val desc = servicesModel.referralDescription?: activity.getString(R.string.invite_default_desc)
            val promoCodeDialog = PromoCodeDialog(activity, 1)
            promoCodeDialog.promoCodeText = promoCodeDialog.contentView.findViewById(R.id.promo_code_field) as TextView
            promoCodeDialog.promoCodeText?.setOnClickListener(PromoCodeCopyListener(activity, promoCodeDialog))
            promoCodeDialog.setTitle(activity.getString(R.string.referral_title))
            promoCodeDialog.setConfirmText(activity.getString(R.string.share))
            promoCodeDialog.setCloseText(activity.getString(R.string.cancel))
            // The promo code is preferred and the link shown only without one; if both are null,
            // the field keeps its layout text.
            val code: String? = servicesModel.referralCode ?: servicesModel.referralLink
            code?.also { promoCodeDialog.promoCodeText?.text = it }
            promoCodeDialog.setMessage(desc)
            // The Share button's action is handed to ActivityCallbackHandler for this activity.
            promoCodeDialog.setConfirmAction(ActivityCallbackHandler(activity))
            promoCodeDialog.show2()
        }
    }
}
