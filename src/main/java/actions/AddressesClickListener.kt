/*
 * Starts MyAddressesActivity from the profile fragment on each click; neither the clicked view nor
 * kind changes what opens.
 */
package actions

import android.content.Intent
import android.view.View
import co.dorrotro.activities.MyAddressesActivity
import co.dorrotro.fragments.ProfileFragment

/** "My addresses" row of the profile. */
class AddressesClickListener(private val fragment: ProfileFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.startActivity(Intent(fragment.requireContext(), MyAddressesActivity::class.java))
    }
}
