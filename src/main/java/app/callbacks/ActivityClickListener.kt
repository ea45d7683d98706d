package app.callbacks

import android.content.Intent
import android.view.View
import co.dorrotro.activities.CreateEddressActivity
import co.dorrotro.activities.MyAddressesActivity

/** "Add new address" of the address list: opens the address form. */
class ActivityClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // target must be a MyAddressesActivity; any other object makes this cast throw.
        val activity = target as MyAddressesActivity
        activity.startActivity(Intent(activity, CreateEddressActivity::class.java))
    }
}
