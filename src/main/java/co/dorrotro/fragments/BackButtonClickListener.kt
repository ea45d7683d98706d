package co.dorrotro.fragments

import android.view.View
import androidx.fragment.app.Fragment

/** Back button of a screen's header: goes back as the system back key does. */
class BackButtonClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Does nothing when the fragment is no longer attached to an activity.
        fragment.activity?.onBackPressed()
    }
}
