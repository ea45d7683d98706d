/*
 * Receives a bitmap from a Glide load and forwards it, wrapped in a present Optional, to an
 * optional callback.
 */
package co.dorrotro.fragments

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import callbacks.BitmapCallback
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target that hands the loaded bitmap to [callback]; failures are ignored.
 */
class BitmapLoadTarget(val callback: BitmapCallback?) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource
        // runCatching swallows anything the callback throws, so a failing consumer never
        // propagates back into Glide.
        runCatching {
            callback?.onResult(com.google.common.base.Optional.of(bitmap))
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
