package app.callbacks

import co.dorrotro.activities.BaseActivity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import loading.LoadListener
import logging.Logger
import media.AnimatedImage
import targets.ImageTarget

class SplashLoadListener(val activity: BaseActivity) :
    LoadListener<AnimatedImage> {
    override fun onLoaded(resource: AnimatedImage, model: Any, dataSource: DataSource) {
        // play the splash animation only once
        resource.loopLimit = 1
        val callback = SplashImageCallback(activity)
        if (resource.animationCallbacks == null) resource.animationCallbacks = ArrayList()
        resource.animationCallbacks.add(callback)
    }

    override fun onLoadFailed(e: GlideException?, target: ImageTarget<AnimatedImage>) {
        Logger.instance.log("Splash Animation: Load Failed!\n${e?.localizedMessage}")
        activity.openMainActivity()
    }
}
