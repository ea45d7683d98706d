package channels

import android.app.NotificationChannel
import android.graphics.Color

/** Settings of the app's notification channel (API 26+), one step each as the push service applies them. */
object ChannelSetup {
    /**
     * Once a channel with this id exists, Android keeps its lights and vibration settings, so new
     * values reach only devices that create the channel fresh.
     */
    const val CHANNEL_ID = "dorrotro_channel"
    const val CHANNEL_NAME = "Dorrotro"
    const val DESCRIPTION = "Order updates and offers"

    /** Nothing to prepare before the channel is built; kept as the first step of the sequence. */
    @JvmStatic
    fun prepare() {}
}

/**
 * Each object sets one property and has no effect until the channel is registered.
 */
object ChannelDescription {
    @JvmStatic
    fun configure(channel: NotificationChannel) { channel.description = ChannelSetup.DESCRIPTION }
}

object ChannelLights {
    @JvmStatic
    fun configure(channel: NotificationChannel) { channel.enableLights(true) }
}

object ChannelLightColor {
    @JvmStatic
    fun configure(channel: NotificationChannel) { channel.lightColor = Color.RED }
}

object ChannelVibration {
    @JvmStatic
    fun configure(channel: NotificationChannel) {
        channel.enableVibration(true)
        // Android reads the pattern as alternating wait and vibrate times in milliseconds,
        // starting with a wait.
        channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
    }
}
