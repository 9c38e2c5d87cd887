/*
 * Glide target that posts a push notification once an image load finishes or fails. Which
 * constructor the caller uses fixes the mode: 0 hands the title, text, intent, id and the bitmap
 * (or null on failure) to the service's showNotification, and 1 builds the notification here with
 * NotificationCompat. In mode 1 the bitmap becomes the large icon, and the notification is posted
 * only when POST_NOTIFICATIONS is granted, with CloudMessagingService.loadUserSession called
 * first. The target keeps no bitmap after posting, so clearing the load needs no work.
 */
package app.config

import android.Manifest
import android.app.PendingIntent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tt.tosport.CloudMessagingService
import com.tt.tosport.R

/**
 * Small [CustomTarget] that shows a notification, with the loaded bitmap when there is one.
 */
class NotificationImageTarget : CustomTarget<Bitmap> {

    /**
     * Only 0 or 1, fixed by the constructor; it is the only thing that splits the two paths in
     * both callbacks.
     */
    val mode: Int
    val service: CloudMessagingService
    val context: CloudMessagingService
    val channelId: String
    val title: String
    val text: String
    val pendingIntent: PendingIntent
    val notificationId: Int

    /**
     * Mode 0; the two service-typed parameters come first, which is what tells this overload apart
     * from the other one.
     */
    constructor(
        serv: CloudMessagingService,
        ctx: CloudMessagingService,
        channelId: String,
        title: String,
        text: String,
        pendingIntent: PendingIntent,
        notificationId: Int
    ) {
        this.mode = 0
        service = serv
        context = ctx
        this.channelId = channelId
        this.title = title
        this.text = text
        this.pendingIntent = pendingIntent
        this.notificationId = notificationId
    }

    /**
     * Mode 1; the second service-typed argument comes after pendingIntent and is stored as
     * context.
     */
    constructor(
        serv: CloudMessagingService,
        channelId: String,
        title: String,
        text: String,
        pendingIntent: PendingIntent,
        mainCtx: CloudMessagingService,
        notificationId: Int
    ) {
        this.mode = 1
        service = serv
        context = mainCtx
        this.channelId = channelId
        this.title = title
        this.text = text
        this.pendingIntent = pendingIntent
        this.notificationId = notificationId
    }

    /**
     * Runs when the bitmap is ready; a mode 1 notification from here differs from the failure path
     * only by having a large icon.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val isListener = mode == 0
        if (isListener) {
            // Mode 0: the service shows the notification with the loaded bitmap
            service.showNotification(
                context, channelId, title, text, pendingIntent, notificationId, resource
            )
        } else {
            // Mode 1: build the notification here, with the bitmap as large icon
            val stepper = NotificationCompat.Builder(service, channelId)
            stepper.setStyle(NotificationCompat.BigTextStyle())
            // Auto-cancel makes the notification dismiss itself when tapped.
            stepper.setAutoCancel(true)
            stepper.setSmallIcon(R.drawable.ic_stat_name)
            stepper.setContentTitle(title)
            stepper.setContentText(text)
            stepper.setLargeIcon(resource)
            stepper.setStyle(NotificationCompat.BigTextStyle())
            stepper.setContentIntent(pendingIntent)
            // The accent color comes from the service's resources, not from context.
            stepper.setColor(ContextCompat.getColor(service, R.color.colorContainerBG))

            val notification = stepper.build()
            val notifier = NotificationManagerCompat.from(service)
            // When permission is denied, nothing is posted and no error is raised, so the message
            // is silently dropped.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED) {
                CloudMessagingService.loadUserSession(context)
                // Android replaces any showing notification that has the same id instead of adding
                // a second one.
                notifier.notify(notificationId, notification)
            }
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // No-op
    }

    /**
     * Runs when the load fails, so the notification is still shown, only without an image.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        val isListener = mode == 0
        if (isListener) {
            // Mode 0: the service shows the notification without an image
            service.showNotification(
                context, channelId, title, text, pendingIntent, notificationId, null
            )
            // The return keeps mode 0 from also building and posting a second notification below.
            return
        }
        
        // Mode 1: build the notification here, without a large icon
        super.onLoadFailed(errorDrawable)
        
        val stepper = NotificationCompat.Builder(service, channelId)
        stepper.setStyle(NotificationCompat.BigTextStyle())
        stepper.setAutoCancel(true)
        stepper.setSmallIcon(R.drawable.ic_stat_name)
        
        stepper.setContentTitle(title)
        stepper.setContentText(text)
        stepper.setStyle(NotificationCompat.BigTextStyle())
        stepper.setContentIntent(pendingIntent)
        stepper.setColor(ContextCompat.getColor(service, R.color.colorContainerBG))

        val notification = stepper.build()
        val notificationManager = NotificationManagerCompat.from(service)
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
            == PackageManager.PERMISSION_GRANTED) {
            CloudMessagingService.loadUserSession(context)
            // The notification is posted with the same id as on success, so only one of the two
            // callbacks ever leaves a notification for this id.
            notificationManager.notify(notificationId, notification)
        }
    }
}
