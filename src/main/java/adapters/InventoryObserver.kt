package adapters

import android.view.View
import co.dorrotro.fragments.ProfileFragment
import co.dorrotro.ui.model.EventManager

/** Promo row of the profile: the wallet tab, where promo codes are redeemed. */
class InventoryObserver(private val fragment: ProfileFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The promo row has no screen of its own; the reward tab takes the tap.
        EventManager.getInstance().navigateToReward()
    }
}
