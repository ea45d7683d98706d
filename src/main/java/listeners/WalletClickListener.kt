package listeners

import android.view.View
import co.dorrotro.fragments.HomeFragment
import co.dorrotro.ui.model.EventManager

/** Wallet amount of the home screen: opens the wallet tab. */
class WalletClickListener(private val fragment: HomeFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Neither the fragment nor the tapped view is used; navigation goes through the shared
        // event manager.
        EventManager.getInstance().navigateToReward()
    }
}
