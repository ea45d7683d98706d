/*
 * Handles clicks for two hosts, chosen by type. For type 0 the target is a SettingsActivity: it
 * counts clicks and, past ten, offers a snackbar for switching between staging and production,
 * with the switch itself done by ViewActionClickListener on the same activity. Any other type
 * treats the target as a ProfileFragment and fetches the referral link.
 */
package app.callbacks

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import co.dorrotro.R
import co.dorrotro.activities.SettingsActivity
import co.dorrotro.fragments.ProfileFragment
import co.dorrotro.libs.alertdialog.ReferralInvites
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

class EnvironmentToggleListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                target as SettingsActivity
                // pendingRequest lives on the activity, so the count carries over between clicks
                // and is never reset here; each click past the threshold builds and shows a new
                // snackbar.
                if (++target.pendingRequest > 10) {// shown from the 11th click on
                    val snackbar = Snackbar.make(
                        (target).findViewById<View>(R.id.root_constraint_layout),
                        if (target.servicesModel.isStaging) "Switch to Production Environment?" else "Switch to Staging Environment?",
                        Snackbar.LENGTH_LONG
                    )
                    val color = ContextCompat.getColor(
                        target.context,
                        R.color.gray280
                    )
                    val snackbarView =
                        snackbar.view as ViewGroup
                    // The message and action views are reached through the snackbar's first child
                    // cast to SnackbarContentLayout, and the cast throws if that child has another
                    // type.
                    val textView =
                        (snackbarView.getChildAt(0) as SnackbarContentLayout)
                            .messageView
                    textView.setTextColor(color)
                    val actionColor = ContextCompat.getColor(target.context, R.color.red)
                    val actionView =
                        (snackbarView.getChildAt(0) as SnackbarContentLayout)
                            .actionView
                    actionView.setTextColor(actionColor)
                    snackbar.setAction(
                        "SWITCH",
                        ViewActionClickListener(
                            target,
                            0
                        )
                    )
                    snackbar.show()
                }
            } // SettingsActivity
            else -> {
                val activity = (target as ProfileFragment).requireActivity()
                ReferralInvites.fetchReferralLink(activity)
            } // ProfileFragment
        }
    }
}
