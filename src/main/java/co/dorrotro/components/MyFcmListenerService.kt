/*
 * Routes each incoming FCM message either to a third-party SDK or to a notification that this
 * service builds itself. WebEngage and Freshchat messages are handed off before anything else
 * happens. Other messages are converted to JSON and saved through
 * LocalStorageNotificationSyncHelper. Title and body are then read from the notification payload,
 * falling back to data keys. A message with none of six known fields is rendered by Mixpanel.
 * Otherwise this service creates a channel, may trigger a refresh for certain type codes, and
 * posts a notification whose tap target depends on `type` and `branch`. Notification ids come from
 * the shared `MessageHolder.notificationCounter` unless a branch pins them.
 */
package co.dorrotro.components

import kotlin.text.equals
import kotlin.text.isBlank
import com.google.firebase.FirebaseApp
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.work.Data
import androidx.work.WorkManager
import channels.ChannelDescription
import channels.ChannelLightColor
import channels.ChannelLights
import channels.ChannelSetup
import channels.ChannelVibration
import co.dorrotro.LocalStorageNotificationSyncHelper
import co.dorrotro.MainActivity
import co.dorrotro.activities.BaseActivity
import co.dorrotro.fragments.HomeFragment
import co.dorrotro.ui.model.EventManager
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.Worker
import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.mixpanel.android.mpmetrics.MixpanelFCMMessagingService
import com.webengage.sdk.android.WebEngage
import timber.log.Timber
import notifications.NotificationDispatcher
import support.CategoryFilter
import support.ChannelFactory
import support.CountryResultCallback
import support.MessageHolder
import support.ScreenResumeTask
import java.security.SecureRandom

class MyFcmListenerService : FirebaseMessagingService() {
    /**
     * The order of checks matters: SDK-owned messages return before anything is saved locally or
     * shown, so they never reach the persistence or display code below.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val bundle = remoteMessage.data
        var message: String? = null
        var title: String? = null
        // Only a data payload whose `source` field is exactly "webengage" goes to WebEngage; any
        // other value, or a missing key, falls through to the Freshchat check.
        if (bundle.containsKey("source") && bundle["source"] == "webengage") {
            WebEngage.get().receive(bundle)
            return
        }

        if (Freshchat.isFreshchatNotification(remoteMessage)) {
            Freshchat.handleFcmMessage(applicationContext,remoteMessage)
            return
        }
        // Any exception from converting or saving the message is printed and swallowed, so the
        // notification below is still shown when persistence fails.
        try {
            run {
                val notificationModel = NotificationDispatcher.TaskRunnerCompanion.fromRemoteMessage(remoteMessage)
                val notificationJson = notificationModel.toJson().toString()

                WorkManager.getInstance(applicationContext)

                val dataMap = mutableMapOf<String, String>()
                dataMap["Notification"] = notificationJson

                Data.Builder().putAll(dataMap as Map<String, Any>).build()


                LocalStorageNotificationSyncHelper(applicationContext).saveToDisk(notificationJson)

                notificationJson
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Values from the notification payload win; the data keys `message` and `title` are used
        // only when these are null or blank. For example, a body of " " with data message "Hi"
        // yields "Hi", while a blank body with no data `message` becomes null.
        if (remoteMessage.notification != null) {
            message = remoteMessage.notification!!.body
            title = remoteMessage.notification!!.title
        }

        Timber.d("From: %s", remoteMessage.from)
        Timber.d("Message data payload: %s", remoteMessage.data)

        if (message == null || message.isBlank()) {
            message = bundle["message"]
        }
        if (title == null || title.isBlank()) {
            title = bundle["title"]
        }

        val type = bundle["type"]
        val data = bundle["data"]
        val clickAction = bundle["click_action"]
        val branch = bundle["branch"]

        // With all six fields absent, the push is treated as a Mixpanel message: the RemoteMessage
        // is copied into an Intent and passed to Mixpanel's renderer.
        if (message == null && title == null && data == null && branch == null && type == null && clickAction == null) {
            val mpIntent = Intent()
            mpIntent.putExtras(remoteMessage.toIntent())

            // Each of the three `mp_icnm` keys is set to "notification" only when it is missing or
            // blank, so icon names sent with the message are kept.
            val currentMessage = mpIntent.getStringExtra("mp_icnm")
            if (currentMessage == null || currentMessage.isBlank()) {
                mpIntent.putExtra("mp_icnm", "notification")
            }

            val currentMessageLarge = mpIntent.getStringExtra("mp_icnm_l")
            if (currentMessageLarge == null || currentMessageLarge.isBlank()) {
                mpIntent.putExtra("mp_icnm_l", "notification")
            }

            val currentMessageWatch = mpIntent.getStringExtra("mp_icnm_w")
            if (currentMessageWatch == null || currentMessageWatch.isBlank()) {
                mpIntent.putExtra("mp_icnm_w", "notification")
            }

            MixpanelFCMMessagingService.showPushNotification(applicationContext, mpIntent)
            return;
        }

        // From API 26 a notification needs a channel to appear, so the channel is configured and
        // registered before any notify call below.
        if (Build.VERSION.SDK_INT >= 26) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            ChannelSetup.prepare()
            val mChannel = ChannelFactory.create()
            ChannelDescription.configure(mChannel)
            ChannelLights.configure(mChannel)
            ChannelLightColor.configure(mChannel)
            ChannelVibration.configure(mChannel)
            notificationManager.createNotificationChannel(mChannel)
        }

        // Check for immediate refresh necessity from notification type codes
        when (type ?: "") {
          "20", "21", "33", "45" -> {
  // A null `type` maps to "", which matches none of the codes. When MainActivity has a lifecycle
  // that is neither DESTROYED nor INITIALIZED, a ScreenResumeTask is scheduled through Worker.
  // Otherwise EventManager makes an API request with code 51966.
  if (MainActivity.currentLifecycle != null && MainActivity.currentLifecycle!!.currentState != Lifecycle.State.DESTROYED && MainActivity.currentLifecycle!!.currentState != Lifecycle.State.INITIALIZED) {
    Worker(null).runOnIOAfterDelay(ScreenResumeTask(0))
  } else {
    EventManager.getInstance().makeAnApiRequest(51966, null)
  }
}
        }

        // A non-blank message gets the full routing below; a null or blank one falls to the
        // simpler notification at the end.
        if (message != null && !message.isBlank()) {
            // Type "43" only posts true to `HomeFragment.inventoryLoadingLiveData` and shows no
            // notification; a null `type` compares unequal here.
            if (type.equals("43", false)) {
                HomeFragment.inventoryLoadingLiveData.postValue(true)
            } else {
                var orderUID: String? = null
                // `uniqueInt` becomes the notification id and defaults to the next shared counter
                // value. For type 20 it becomes `data.hashCode()`, or 2 when data is null, so
                // later pushes for the same order replace one notification. Branch links use 1, so
                // each new link replaces the previous one.
                var uniqueInt: Int = MessageHolder.notificationCounter.incrementAndGet()
                var resultPendingIntent: PendingIntent? = null

                // A null `branch`, or one containing "REORDER" (case-sensitive), takes the
                // type-based path. Any other branch value opens MainActivity with the branch
                // extras.
                if (branch == null || branch.contains("REORDER", false)) {
                    if ("20".equals(type, ignoreCase = true)) {
                        if (data != null) {
                            val resultIntent = Intent(this, MainActivity::class.java)
                            resultIntent.putExtra("orderUid", data)
                            resultIntent.putExtra("click_action", clickAction)

                            // The request code `data.hashCode()` with FLAG_UPDATE_CURRENT gives
                            // each order its own PendingIntent, and a repeat push for the same
                            // order refreshes that intent's extras.
                            resultPendingIntent = PendingIntent.getActivity(this, data.hashCode(), resultIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                            // The UPDATE_ORDER broadcast carries the same order id and
                            // click_action, so components listening for it receive the update
                            // alongside the notification.
                            val updateOrder = Intent("UPDATE_ORDER")
                            updateOrder.putExtra("orderUid", data)
                            updateOrder.putExtra("click_action", clickAction)

                            sendBroadcast(updateOrder)
                            orderUID = data
                        }
                        uniqueInt = data?.hashCode() ?: 2
                    } else if (type != null && type.contentEquals("42")) {
                        val intent = Intent(this, BaseActivity::class.java)
                        intent.putExtra("type", type)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                        // A random request code keeps this PendingIntent from matching and
                        // overwriting an earlier one for the same target.
                        resultPendingIntent = PendingIntent.getActivity(this, SecureRandom().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    } else if (type != null && type.contentEquals("45")) {
                        val intent = Intent(this, BaseActivity::class.java)
                        // The extra's key is the type string itself, "45", with the value true.
                        intent.putExtra(type, true)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                        resultPendingIntent = PendingIntent.getActivity(this, SecureRandom().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    }
                } else {
                    uniqueInt = 1
                    val resultIntent: Intent = Intent(this, MainActivity::class.java)
                    resultIntent.putExtra("branch", branch)
                    resultIntent.putExtra("branch_force_new_session", true)

                    // Fixed request code 15 with FLAG_ONE_SHOT, so the branch intent can be sent
                    // only once.
                    resultPendingIntent = PendingIntent.getActivity(this, 15, resultIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
                }

                // On API 26+ the builder comes from `CategoryFilter.createBuilder`; older versions
                // use the channel-less Notification.Builder constructor.
                val orderBuilder = if (Build.VERSION.SDK_INT >= 26) {
                    CategoryFilter.createBuilder(this)
                } else {
                    Notification.Builder(this)
                }

                // When no PendingIntent was chosen, tapping opens BaseActivity with `uniqueInt` as
                // the request code. This covers type 20 with null data and types other than 20, 42
                // and 45.
                orderBuilder.setContentTitle(title ?: "Notification")
                    .setStyle(Notification.BigTextStyle().bigText(message))
                    .setSmallIcon(2131231457)
                    .setAutoCancel(true)
                    .setContentIntent(resultPendingIntent ?: PendingIntent.getActivity(this, uniqueInt, Intent(this, BaseActivity::class.java), PendingIntent.FLAG_IMMUTABLE))

                // `orderUID` is set only for type 20 with data. The tap target is then replaced by
                // a VIEW_ORDER intent, and notifications are grouped by the order id.
                if (orderUID != null) {
                    orderBuilder.setGroup(data)

                    var resultIntent: Intent = Intent(this, MainActivity::class.java)
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    resultIntent.putExtra("actionViewOrder", "VIEW_ORDER")
                    resultIntent.putExtra("orderUid", orderUID)
                    resultIntent.putExtra("click_action", clickAction)

                    var resultPendingIntent: PendingIntent = PendingIntent.getActivity(this, orderUID.hashCode(), resultIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    orderBuilder.setContentIntent(resultPendingIntent)

                    // Without click_action one action button is added. With it, a second button
                    // sends a one-shot broadcast carrying the order id and click_action.
                    if (clickAction == null) {
                                                     val notificationAction: Notification.Action = Notification.Action.Builder(Icon.createWithResource(this, 2131231523), getString(2132019273), resultPendingIntent).build()
                        orderBuilder.addAction(notificationAction)
                    } else {
                        orderBuilder.setStyle(Notification.BigTextStyle().bigText(message))
                        var notificationAction: Notification.Action = Notification.Action.Builder(Icon.createWithResource(this, 2131231523), getString(2132019303), resultPendingIntent).build()
                        orderBuilder.addAction(notificationAction)
                        val intent = Intent("RE_ORDEr")
                        intent.putExtra("orderUid", orderUID)
                        intent.putExtra("click_action", clickAction)

                        // This broadcast reuses `orderUID.hashCode()` as its request code without
                        // clashing with the activity intent, because PendingIntent identity
                        // includes whether it targets an activity or a broadcast.
                        val secondaryPendingIntent = PendingIntent.getBroadcast(this, orderUID.hashCode(), intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
                        notificationAction = Notification.Action.Builder(Icon.createWithResource(this, 2131231523), getString(2132018948), secondaryPendingIntent).build()
                        orderBuilder.addAction(notificationAction)
                    }
                }

                if (Build.VERSION.SDK_INT >= 26) {
                    CountryResultCallback.configure(orderBuilder)
                }

                val builtNotification = orderBuilder.build()
                val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // Posting with an id already shown replaces that notification instead of adding
                // one.
                manager.notify(uniqueInt, builtNotification)
            }
        } else {
            // Fallback for a missing message: the notification shows only the title, or
            // "Notification". Tapping it opens BaseActivity, or MainActivity with `orderUid` when
            // data is present. A fresh counter id means each one is added rather than replacing
            // another.
            val orderBuilder: Notification.Builder = if (Build.VERSION.SDK_INT >= 26) {
                CategoryFilter.createBuilder(this)
            } else {
                Notification.Builder(this)
            }

            orderBuilder.setContentTitle(title ?: "Notification")
                .setStyle(Notification.BigTextStyle().bigText(message))
                .setSmallIcon(2131231457)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, Intent(this, BaseActivity::class.java), PendingIntent.FLAG_IMMUTABLE))

            if (data != null) {
                val resultIntent: Intent = Intent(this, MainActivity::class.java)
                resultIntent.putExtra("orderUid", data)
                val resultPendingIntent: PendingIntent = PendingIntent.getActivity(this, data.hashCode(), resultIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
                orderBuilder.setContentIntent(resultPendingIntent)
            }
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(MessageHolder.notificationCounter.incrementAndGet(), orderBuilder.build())
        }
    }

    /**
     * The refreshed token is forwarded to ServicesModel only when the default FirebaseApp reports
     * a project id.
     */
    override fun onNewToken(token: String) {
        val firebaseApp = FirebaseApp.getInstance()

        val firebaseAppId: String? = firebaseApp.options.projectId

        if (firebaseAppId != null) {
            ServicesModel.instance().updateToken(applicationContext, token)
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
