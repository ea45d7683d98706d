package gestures

import android.app.Activity
import android.view.View
import me.relex.photodraweeview.OnPhotoTapListener

/** A tap on the full-screen photo closes it, running the shared element transition back. */
class ImageTapListener(val activity: Activity) : OnPhotoTapListener {
    override fun onPhotoTap(view: View, x: Float, y: Float) {
        // finishAfterTransition plays the shared element return, which finish would cut short.
        activity.finishAfterTransition()
    }
}
