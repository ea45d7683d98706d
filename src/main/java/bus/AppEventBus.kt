package bus

import org.greenrobot.eventbus.EventBus

/** The app's event bus: the screens post their events on it and MainActivity subscribes. */
object AppEventBus {
    @JvmStatic
    fun bus(): EventBus = EventBus.getDefault()
}
