package app.callbacks

import android.view.View
import androidx.core.app.SharedElementCallback

/** Shared-element callback of the product image screen: the moved image stays shown once the transition ends. */
class SharedElementTransitionCallback : SharedElementCallback() {
    override fun onSharedElementEnd(sharedElementNames: List<String>?, sharedElements: List<View>?, sharedElementSnapshots: List<View>?) {
        super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots)
        // The shared views may be hidden during the transition; setting them VISIBLE here keeps
        // them shown. Null lists are skipped.
        sharedElements?.forEach { it.visibility = View.VISIBLE }
    }
}
