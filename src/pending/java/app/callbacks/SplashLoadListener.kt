package app.callbacks

import co.dorrotro.activities.BaseActivity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import loading.LoadListener
import logging.ErrorLogger as Logger
import com.bumptech.glide.load.resource.gif.GifDrawable as AnimatedImage
import com.bumptech.glide.request.target.Target as ImageTarget
class SplashLoadListener(val activity: BaseActivity) :
    LoadListener<AnimatedImage> {
    override fun onLoaded(resource: AnimatedImage, model: Any, dataSource: DataSource) {
        // play the splash animation only once
        resource.setLoopCount(1)
        val callback = SplashImageCallback(activity)
        resource.registerAnimationCallback(callback)
    }

    override fun onLoadFailed(e: GlideException?, target: ImageTarget<AnimatedImage>) {
        Logger.instance.log("Splash Animation: Load Failed!\n${e?.localizedMessage}")
        activity.openMainActivity()
    }
}
