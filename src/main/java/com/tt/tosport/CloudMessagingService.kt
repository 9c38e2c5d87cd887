/*
 * Receives push messages and token refreshes from Firebase Cloud Messaging and turns them into
 * notifications or in-app broadcasts. A payload whose category PushLinkParser recognizes is a
 * message-center item: it gets a title, a channel and a tap intent, and is then posted through
 * showNotification directly or, when it carries an image, through a Glide bitmap load into
 * NotificationImageTarget. Any other payload is treated as a match event. It is broadcast inside
 * the app while a process of this package is in the foreground, and otherwise shown as a
 * notification that opens a match detail screen. New tokens are stored in AppConfig and handed to
 * PushTokenRegistrar, and loadUserSession copies the saved session from ReviewStore into
 * AppConfig.
 */
package com.tt.tosport

import app.config.NotificationImageTarget
import app.config.TokenUpdateFailure
import app.config.TokenUpdateSuccess
import app.network.AppConfig
import app.network.AppLifecycleTracker
import app.network.CustomerServiceTracker
import app.network.PushLinkParser
import app.network.PushTokenRegistrar
import app.network.ReviewStore
import androidx.core.content.ContextCompat
import android.Manifest
import android.app.ActivityManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.text.Html
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.tt.tosport.ui.MainActivity
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.ui.messages.data.MessageCategory
import java.util.UUID

class CloudMessagingService : FirebaseMessagingService() {

    companion object {
        const val NONE = 0

        /**
         * Reads the saved token from ReviewStore. A non-empty token sets loggedIn and copies
         * region and token into AppConfig. An empty one resets those three fields, so no earlier
         * session values stay in AppConfig.
         */
        fun loadUserSession(context: CloudMessagingService) {
            val token = ReviewStore.getInstance(context).get("token")
            val ok = token != ""
            if(ok) {
                AppConfig.loggedIn = true
                val userName = ReviewStore.getInstance(context).get("user_name")
                AppConfig.region = ReviewStore.getInstance(context).get("user_center_id")

                val nickname = ReviewStore.getInstance(context).get("user_nickname")
                AppConfig.token = ReviewStore.getInstance(context).get("token")
                val randomKey = ReviewStore.getInstance(context).get("random_key")

            } else {
                AppConfig.loggedIn = false
                AppConfig.region = ""
                AppConfig.token = ""
            }
        }

    }

    /**
     * Builds and posts a single notification on the given channel; notificationId decides whether
     * it adds a new entry or replaces one already shown with the same id, and bitmap, when
     * present, becomes the large icon.
     */
    fun showNotification(
        context: CloudMessagingService,
        channelId: String,
        title: String,
        body: String,
        pendingIntent: PendingIntent,
        notificationId: Int,
        bitmap: Bitmap? = null
    ) {
        val builder = NotificationCompat.Builder(context, channelId)

        // auto-cancel when tapped
        builder.setAutoCancel(true)

        builder.setSmallIcon(R.drawable.ic_stat_name)

        builder.setContentTitle(title)
        builder.setContentText(body)


        builder.setContentIntent(pendingIntent)


        builder.setColor(ContextCompat.getColor(context, R.color.colorContainerBG))

        // BigTextStyle lets a long body expand to its full text instead of being cut to one line.
        val style = NotificationCompat.BigTextStyle()
        style.bigText(body)
        builder.setStyle(style)

        if (bitmap != null) {
            val icon = IconCompat.createWithBitmap(bitmap)
            builder.setLargeIcon(icon.toIcon(context))
        }


        // Without the POST_NOTIFICATIONS grant the method returns quietly, so the message is
        // dropped with no error and no retry.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }


        // 将通知显示出来
        val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
        notificationManager.notify(notificationId, builder.build())
    }



    /**
     * Routes each payload by its data map alone; the notification block is only logged, so title
     * and body must come from the data keys.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {


        Log.e("PUSH_DEBUG", "onMessageReceived data=${remoteMessage.data}")
        Log.e("PUSH_DEBUG", "notification=${remoteMessage.notification?.let { "title=${it.title}, body=${it.body}" }}")




        val data = remoteMessage.data


        // A non-null category means a message-center push. A null one falls through to the
        // match-event handling in the else branch.
        val messageCategory = PushLinkParser.category(data)
        if (messageCategory != null) {
            val channelId = PushLinkParser.channelId(data)
            val messageId = PushLinkParser.messageId(data)
            val messageType = PushLinkParser.messageType(data)
            Log.e(
                "PUSH_DEBUG",
                "messageCenter channelId=$channelId, messageId=$messageId, messageType=$messageType"
            )

            // Customer-service messages are skipped entirely while hasOpenChats reports an open
            // chat. In that case neither this branch nor the match-event branch runs, so nothing
            // is shown.
            if (
                messageCategory != MessageCategory.CUSTOMER ||
                !CustomerServiceTracker.hasOpenChats()
            ) {
                val bodyText = data["body"].orEmpty()
                val messageIdSegment = PushLinkParser.messageId(data)?.takeIf { it.isNotBlank() }
                val titleFromPayload = data["title"]?.takeIf { it.isNotBlank() }
                // The payload title wins when it is not blank; otherwise the category picks a
                // localized default, and the when covers every category without an else.
                val fallbackTitle = when (messageCategory) {
                    MessageCategory.CUSTOMER -> getString(R.string.str_support_messages)
                    MessageCategory.PROMOTION -> getString(R.string.str_msg_events)
                    MessageCategory.SYSTEM -> getString(R.string.str_announcements)
                }
                val resolvedTitle = titleFromPayload ?: fallbackTitle
                // The body may contain HTML markup; it is flattened to plain text because the
                // notification shows plain text.
                val messageBody = Html.fromHtml(bodyText, Html.FROM_HTML_MODE_LEGACY).toString()

                // Each category posts to its own channel id, so users can turn the three kinds off
                // separately in system settings.
                val notificationChannelId = when (messageCategory) {
                    MessageCategory.CUSTOMER -> "Allow Push Customer Service Msg"
                    MessageCategory.PROMOTION -> "Allow Push Activity Msg"
                    MessageCategory.SYSTEM -> "Allow Push Notice Msg"
                }

                // The same message id always hashes to the same notification id, so a repeated
                // push replaces the earlier entry. For example "abc" gives 96354 both times.
                // Without an id, a random UUID makes every push a new entry.
                val notificationId = (messageIdSegment ?: UUID.randomUUID().toString()).hashCode()
                val baseIntent = PushLinkParser.intentFor(this, messageCategory, data)

                // If AppLifecycleTracker still holds activities, the app task is alive and the
                // target screen is opened on top of it. Otherwise a fresh task is built with
                // MainActivity under the target, so Back from the target lands in the app rather
                // than leaving it.
                val pendingIntent: PendingIntent = if (AppLifecycleTracker.getInstance().activities().isNotEmpty()) {
                    PendingIntent.getActivity(
                        this,
                        notificationId,
                        baseIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    val stack = mutableListOf<Intent>(
                        Intent(this, MainActivity::class.java),
                        baseIntent
                    )
                    val array = stack.toTypedArray()
                    // Only the root intent gets the new-task flags; CLEAR_TASK wipes any stale
                    // task and TASK_ON_HOME returns to the home screen when that task finishes.
                    array[0] = Intent(array[0]).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
                    )
                    // Using notificationId as request code keeps each notification's PendingIntent
                    // separate, so FLAG_UPDATE_CURRENT does not overwrite the extras of another
                    // one.
                    PendingIntent.getActivities(
                        this,
                        notificationId,
                        array,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }

                // Absolute http or https URLs are kept as they are. Relative paths are joined to
                // IMAGE_BASE_URL with exactly one slash, for example base "B/" and path "/p.png"
                // give "B/p.png".
                val rawImageUrl = data["image"].takeUnless { it.isNullOrBlank() }
                val resolvedImageUrl = rawImageUrl?.let {
                    if (it.startsWith("http://", true) || it.startsWith("https://", true)) it
                    else AppConfig.IMAGE_BASE_URL.trimEnd('/') + "/" + it.trimStart('/')
                }

                // With an image, posting is left to NotificationImageTarget once Glide finishes
                // loading. Without one, the notification is shown at once.
                if (!resolvedImageUrl.isNullOrBlank()) {
                    Glide.with(this)
                        .asBitmap()
                        .load(resolvedImageUrl)
                        .into(
                            NotificationImageTarget(
                                serv = this,
                                ctx = this,
                                channelId = notificationChannelId,
                                title = resolvedTitle,
                                text = messageBody,
                                pendingIntent = pendingIntent,
                                notificationId = notificationId
                            )
                        )
                } else {
                    showNotification(
                        this,
                        notificationChannelId,
                        resolvedTitle,
                        messageBody,
                        pendingIntent,
                        notificationId
                    )
                }
                // Returning here keeps a message-center push out of the match-event handling
                // below.
                return
            }
        } else {
            // match events are broadcast while the app is in the foreground, otherwise shown as a notification
            var isAppOnForeground = false
            try {
                // Treats the app as foreground only when a running process named after this
                // package has IMPORTANCE_FOREGROUND. Any exception leaves the flag false, so the
                // event is then shown as a notification.
                val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val runningAppProcesses: List<ActivityManager.RunningAppProcessInfo>? = am.runningAppProcesses
                if (runningAppProcesses != null) {
                    val packageName = applicationContext.packageName
                    for (appProcess in runningAppProcesses) {
                        if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && appProcess.processName == packageName
                        ) {
                            isAppOnForeground = true
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (isAppOnForeground) {
                if (remoteMessage.data.isEmpty()) {
                    return
                }

                // In the foreground, a payload without channelId, or with a channelId other than
                // the ones matched below, is dropped without any notification.
                val channelId = remoteMessage.data["channelId"] ?: return
                when (channelId) {
                    "Red Card", "Yellow Card" -> {
                        // setPackage limits the broadcast to receivers inside this app.
                        val intent = Intent("com.bbscore.notification.card")
                        intent.setPackage(packageName)
                        if (remoteMessage.data.isNotEmpty()) {
                            intent.putExtra("sound", remoteMessage.data["sound"])
                            intent.putExtra("match_id", remoteMessage.data["matchId"])
                            intent.putExtra("channel_id", remoteMessage.data["channelId"])
                            intent.putExtra("time", remoteMessage.data["time"])
                            intent.putExtra("team", remoteMessage.data["team"])
                            intent.putExtra("cardIssued", remoteMessage.data["cardIssued"])
                        }
                        sendBroadcast(intent)
                    }

                    "Goal" -> {
                        val intent: Intent = Intent(
                            "com.bbscore.goal"
                        )
                        intent.setPackage(packageName)
                        if (remoteMessage.data.isNotEmpty()) {
                            intent.putExtra("sound", remoteMessage.data["sound"])
                            intent.putExtra("match_id", remoteMessage.data["matchId"])
                            intent.putExtra("time", remoteMessage.data["time"])
                            intent.putExtra("zd_name", remoteMessage.data["zdName"])
                            intent.putExtra("kd_name", remoteMessage.data["kdName"])
                            intent.putExtra("zd_score", remoteMessage.data["zdScore"])
                            intent.putExtra("kd_score", remoteMessage.data["kdScore"])
                            // toBoolean gives true only for the text "true" in any letter case; a
                            // missing or other value sends false.
                            intent.putExtra("is_zd_goal", remoteMessage.data["isZdGoal"].toBoolean())
                        }
                        sendBroadcast(intent)
                    }
                }
                return
            }

            val title = remoteMessage.data["title"] ?: ""
            val body = remoteMessage.data["body"] ?: ""
            val channelId = remoteMessage.data["channelId"] ?: ""
            val matchId = remoteMessage.data["matchId"] ?: ""
            val imageUrl = remoteMessage.data["image"] ?: ""
            // A missing sportType counts as football, and any value other than "basketball" opens
            // the football detail screen.
            val sportType = remoteMessage.data["sportType"] ?: "football"
            val notificationId = UUID.randomUUID().hashCode()
            val detailActivity = if (sportType == "basketball") BallMatchDetailActivity::class.java else MatchDetailActivity::class.java
            val intent = Intent(this, detailActivity)
            intent.putExtra("match_id", matchId)
            intent.putExtra("is_deep_link", true)
            intent.putExtra("notification_id", notificationId.toString())
            // The request code comes from matchId, so a later event for the same match updates
            // this PendingIntent's extras, including notification_id, even though each
            // notification gets its own random id.
            val pendingIntent = PendingIntent.getActivity(
                this,
                matchId.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Unlike the message-center path, the image URL is passed to Glide as received, with
            // no base URL added.
            Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .into(NotificationImageTarget(this, channelId, title, body, pendingIntent, this, notificationId))
        }


    }

    /**
     * Firebase calls this whenever the registration token changes. The token is kept in
     * AppConfig.savedUsername and sent through PushTokenRegistrar, and the failure callback runs
     * only for a non-null error.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        AppConfig.savedUsername = token
        val appContext: android.content.Context = applicationContext
        PushTokenRegistrar.register(
            context = appContext,
            latestToken = token,
            onSuccess = TokenUpdateSuccess.instance,
            onFailure = { error -> error?.let(TokenUpdateFailure.instance) },
        )
    }

}
