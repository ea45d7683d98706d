/*
 * Glide listener for the splash animated image. On success it limits the animation to a single
 * play and attaches SplashImageCallback to its end; on failure it logs the error and goes straight
 * to the main activity.
 */
package app.callbacks

import co.dorrotro.activities.BaseActivity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener as LoadListener
import logging.ErrorLogger as Logger
import com.bumptech.glide.load.resource.gif.GifDrawable as AnimatedImage
import com.bumptech.glide.request.target.Target as ImageTarget
class SplashLoadListener(val activity: BaseActivity) :
    LoadListener<AnimatedImage> {
    override fun onResourceReady(resource: AnimatedImage, model: Any, target: ImageTarget<AnimatedImage>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // play the splash animation only once
        resource.setLoopCount(1)
        val callback = SplashImageCallback(activity)
        resource.registerAnimationCallback(callback)
        // Returning false lets Glide still hand the image to its target, so the animation is
        // displayed.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: ImageTarget<AnimatedImage>, isFirstResource: Boolean): Boolean {
        Logger.instance.log("Splash Animation: Load Failed!\n${e?.localizedMessage}")
        activity.openMainActivity()
        return false
    }
}
