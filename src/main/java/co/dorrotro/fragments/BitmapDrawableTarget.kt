package co.dorrotro.fragments

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget as ImageLoadCallback
import com.bumptech.glide.request.transition.Transition as ImageTransition
/**
 * Custom [ImageLoadCallback] that stores a loaded `Bitmap`
 * as a [BitmapDrawable] on the [OrderDetailsFragment.callIcon] field
 * and triggers [OrderDetailsFragment.setupSpeedDial].
 */
class BitmapDrawableTarget(
    val fragment: OrderDetailsFragment
) : ImageLoadCallback<Any>() {

    /** No-op: called when the resource is cleared. */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    /** Receives the loaded [Bitmap], wraps it in a [BitmapDrawable],
     *  assigns it to [OrderDetailsFragment.callIcon] and sets up the speed dial again;
     *  failures are ignored. */
    override fun onResourceReady(resource: Any, transition: ImageTransition<in Any>?) {
        // This cast sits outside the try, so a resource that is not a Bitmap throws rather than
        // being ignored.
        val bitmap = resource as Bitmap
        try {
            // A detached fragment throws when its resources are read, so the icon and speed dial
            // are then skipped.
            fragment.callIcon = BitmapDrawable(fragment.resources, bitmap)
            fragment.setupSpeedDial()
        } catch (ignored: Throwable) {
        }
    }
}
