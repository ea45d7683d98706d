package support

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.annotation.RequiresApi
import channels.ChannelSetup

/** Builds the app's notification channel (API 26+); the push service then configures and registers it. */
object ChannelFactory {
    /**
     * High importance lets order notifications pop up with sound. Once the channel is registered,
     * the app can no longer raise it.
     */
    @JvmStatic
    @RequiresApi(26)
    fun create(): NotificationChannel =
        NotificationChannel(ChannelSetup.CHANNEL_ID, ChannelSetup.CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
}
