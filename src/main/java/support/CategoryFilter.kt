/*
 * Callers get a builder already bound to ChannelSetup's channel id, so whatever it builds is
 * posted on that channel.
 */
package support

import android.app.Notification
import android.content.Context
import androidx.annotation.RequiresApi
import channels.ChannelSetup

/** Notification builder on the app's channel (API 26+). */
object CategoryFilter {
    @JvmStatic
    @RequiresApi(26)
    fun createBuilder(context: Context): Notification.Builder = Notification.Builder(context, ChannelSetup.CHANNEL_ID)
}
