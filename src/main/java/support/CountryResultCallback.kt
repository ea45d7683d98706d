package support

import android.app.Notification
import androidx.annotation.RequiresApi
import channels.ChannelSetup

/** Last settings of an order notification before it is built (API 26+). */
object CountryResultCallback {
    @JvmStatic
    @RequiresApi(26)
    fun configure(builder: Notification.Builder) {
        // Set again here so that a builder made without the channel id still posts to it.
        builder.setChannelId(ChannelSetup.CHANNEL_ID)
        builder.setCategory(Notification.CATEGORY_STATUS)
    }
}
