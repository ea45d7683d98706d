/*
 * Turns a stored target and an integer case into a no-argument callback. Each call of invoke casts
 * target to the type its case expects, so a caseId paired with a target of the wrong type fails
 * with a ClassCastException only when the callback runs. Case 0 starts services on an activity.
 * Case 1 replays selected pending payloads on the main thread. Case 2 refreshes a promotion
 * widget, and every other id runs the account-tab navigation.
 */
package app.callbacks

import co.dorrotro.MainActivity
import co.dorrotro.activities.BaseActivity
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.fragments.ProfileFragment as AccountFragment
import co.dorrotro.fragments.AccountSettingsFragment
import co.dorrotro.fragments.HomeFragment
import co.dorrotro.ui.components.NavigationBar
import co.dorrotro.ui.model.EventManager
import co.dorrotro.utils.Utilities
import promotions.PromotionRefreshTask
import kotlinx.coroutines.launch

/**
 * No-argument callback whose behaviour is chosen by [caseId].
 */
class NavigationAction(
    private val target: Any,
    private val caseId: Int,
) : () -> Unit {

    override fun invoke() {
        when(caseId){
            0 -> (target as BaseActivity).initServices()
            1 ->{
                // Walks every pending payload, but only the two types tested below are run; any
                // other type is passed over without effect.
                for (x in MyAppCompatActivity.pendingPayloads) {
                    val activity = target as MainActivity
                    if(x.type== MyAppCompatActivity.OneShotRunnablePayload.Type.DEAL_DISCOUNT_RELAUNCH_PRODUCT_FRAGMENT) {
                        activity.worker.executeInMainThread {
                            // The action receives a map that holds the activity under the key
                            // "0xcafe" and nothing else.
                            x.action?.let { it(
                                mutableMapOf(
                                "0xcafe" to activity
                            )
                            ) }
                        }
                    }else
                        if (x.type==MyAppCompatActivity.OneShotRunnablePayload.Type.SHOW_PRODUCT_ALTERNATIVES){
                            activity.worker.executeInMainThread {
                                x.action?.let { it(mutableMapOf("0xcafe" to activity)) }
                            }
                        }
                }
            }
            2 ->{
                (target as HomeFragment).ramzanWidgetHandler?.let { it.worker.launch(block = PromotionRefreshTask(false, it)) }
            }
            else ->  with(target as NavigationBar) {
                MainActivity.accountTabClicked.postValue(true)
                Utilities.scheduleSuspended(context as MyAppCompatActivity)
                // Pops the back stack when the last fragment in the manager is
                // AccountSettingsFragment, before the account view is shown.
                if (activity.supportFragmentManager.fragments.lastOrNull() is AccountSettingsFragment) {
                    activity.supportFragmentManager.popBackStack()
                }
                // Logged-in users get tab 3 selected and an AccountFragment routed in; everyone
                // else is sent to login with no tab change.
                if (Utilities.isLoggedIn()) {
                    selectTab(3)
                    AccountFragment().let { co.dorrotro.ui.model.ViewRouter.getInstance().updateView(activity, it) }

                } else {
                    EventManager.getInstance().login()
                }

            }

        }
    }
    
}
