package adapters

import android.content.Intent
import android.net.Uri
import android.view.View
import co.dorrotro.fragments.ProfileFragment

/** "Contact us" row of the profile: dials the support number. */
class ContactClickListener(private val fragment: ProfileFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Without a support number on the model, the tap does nothing.
        val phone = fragment.servicesModel.supportPhoneNumber ?: return
        // ACTION_DIAL only prefills the dialer, so no call permission is needed.
        fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }
}
