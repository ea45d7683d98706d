package co.dorrotro.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

/** The screen of one service; [trackingLiveData] is told when a card authentication has come back. */
class ServiceDetailFragment : Fragment() {
    companion object {
        /**
         * There is one LiveData for the whole process, shared by every fragment instance, and Java
         * sees it as a static field.
         */
        @JvmField
        val trackingLiveData = MutableLiveData<Boolean>()
    }
}
