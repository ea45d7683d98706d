/*
 * Runs one of two deferred actions chosen by type. Type 0 opens the activity described by an
 * Intent and finishes the current one unless the keep-open flag is set. Any other type fills a
 * gift game dialog from the state's data and shows it only when promo codes exist. The dialog
 * branch loads images with Glide, sets texts, assigns the dialog's numbers and wires a view found
 * by id to a promo result function that receives the code argument.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import co.dorrotro.activities.BaseActivity
import co.dorrotro.analytics.Segment
import co.dorrotro.utils.CommonUtils
import co.dorrotro.utils.Utilities
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.security.SecureRandom
import java.util.Collections
import giftgame.GiftGameDialog
import giftgame.GiftGameState
import listeners.GiftGameClickListener
import co.dorrotro.api.PromoResultFunction

/**
 * owner and argument are cast per type: BaseActivity and Intent for 0, GiftGameState and a String
 * code otherwise.
 */
class GiftGameCallback(val type: Int, val owner: Any, val argument: Any?) : () -> Any? {

    override fun invoke(): Any? {
        return when(type) {
            0 -> {
                val activity = owner as BaseActivity
                activity.startActivity(argument as Intent?)

                if (!Utilities.keepActivityOpen) {
                    // Skipped when Utilities.keepActivityOpen is set, which leaves the current
                    // activity running.
                    activity.finish()
                }

                Unit
            }

            else -> {
                val state = owner as GiftGameState
                val code = argument as String?
                val dialog = GiftGameDialog(state.context, state.listener)
                val data = state.data
                dialog.data = data
                val iv = dialog.imageView
                if (iv != null) {
                    // The background is resized to the image view's current width and height, then
                    // circle-cropped by the dialog's own transform.
                    Glide.with(dialog.getWindowContext()).load(data.backgroundImage).apply(RequestOptions().override(iv.width, iv.height).transform(GiftGameDialog.CircleCropTransform())).into(iv)
                }

                val ln = dialog.labelView
                if (ln != null) {
                    ln.text = data.label
                }

                val dn = dialog.descriptionView
                if (dn != null) {
                    dn.text = data.description
                }

                // Texts are set whenever the views exist, but a view is made visible only when its
                // value is non-empty.
                if (CommonUtils.isNotNullOrEmpty(data.label) && ln != null) {
                    ln.visibility = View.VISIBLE
                }

                if (CommonUtils.isNotNullOrEmpty(data.description) && dn != null) {
                    dn.visibility = View.VISIBLE
                }

                val t = data.terms
                if (t != null) {
                    val tn = dialog.termsView
                    if (tn != null) {
                        tn.text = t
                    }
                }

                // Each of the nine image slots gets the same default image with the same
                // placeholder. A null URL leaves all nine untouched, and a missing slot view
                // throws on the !! assertion.
                var url = data.defaultImage
                if (url != null) {
                    Glide.with(dialog.getWindowContext()).load(url).placeholder(2131231398).into(dialog.image1!!)
                }

                url = data.defaultImage
                if (url != null) {
                    Glide.with(dialog.getWindowContext()).load(url).placeholder(2131231398).into(dialog.image2!!)
                }

                url = data.defaultImage
                if (url != null) {
                    Glide.with(dialog.getWindowContext()).load(url).placeholder(2131231398).into(dialog.image3!!)
                }

                url = data.defaultImage
                if (url != null) {
                    Glide.with(dialog.getWindowContext()).load(url).placeholder(2131231398).into(dialog.image4!!)
                }

                url = data.defaultImage
                if (url != null) {
                    Glide.with(dialog.getWindowContext()).load(url).placeholder(2131231398).into(dialog.image5!!)
                }

                url = data.defaultImage
                if (url != null) {
                    Glide.with(dialog.getWindowContext()).load(url).placeholder(2131231398).into(dialog.image6!!)
                }

                url = data.defaultImage
                if (url != null) {
                    Glide.with(dialog.getWindowContext()).load(url).placeholder(2131231398).into(dialog.image7!!)
                }

                url = data.defaultImage
                if (url != null) {
                    Glide.with(dialog.getWindowContext()).load(url).placeholder(2131231398).into(dialog.image8!!)
                }

                url = data.defaultImage
                if (url != null) {
                    Glide.with(dialog.getWindowContext()).load(url).placeholder(2131231398).into(dialog.image9!!)
                }

                Segment.gameViewed()
                // Without promo codes, the dialog is configured but never shown.
                if (state.data.promoCodes != null) {
                    val promoCodes = state.data.promoCodes
                    val count: Int = promoCodes?.size ?: 0

                    // pick `count` distinct numbers out of 1..9 in random order
                    val random = SecureRandom()
                    // Shuffling 1..9 and taking the first count entries gives distinct numbers.
                    // For example, 3 codes and a shuffle of [7, 2, 9, 1, ...] give [7, 2, 9]; more
                    // than nine codes still yield all nine.
                    val list = (1..9).toMutableList()
                    Collections.shuffle(list, random)
                    dialog.numbers = list.take(count).toMutableList()
                    // The code argument goes to the promo result function, which the click
                    // listener on the found view receives together with the dialog.
                    val promoResult = PromoResultFunction(1, state, code)
                    val view = dialog.findViewViaId(2131427581)
                    view?.setOnClickListener(GiftGameClickListener(0, dialog, promoResult))
                    dialog.show()
                }

                Unit
            }
        }
    }
}
