package loading

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** A Glide load listener told of the loaded resource or of the failure; Glide goes on showing the image either way. */
interface LoadListener<T : Any> : RequestListener<T> {
    fun onLoaded(resource: T, model: Any, dataSource: DataSource)

    /**
     * Narrower callback; the Glide overload below forwards to it, dropping model and
     * isFirstResource.
     */
    fun onLoadFailed(e: GlideException?, target: Target<T>)

    override fun onResourceReady(resource: T, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onLoaded(resource, model, dataSource)
        // Returning false lets Glide put the resource on the target itself.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
        // False again, so Glide handles the failure on the target as usual.
        onLoadFailed(e, target)
        return false
    }
}
