package com.tt.tosport.testing

import android.app.Service
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's part of Firebase Cloud Messaging (no Play services here): the device's registration token
 * (what the token task answers, [ShadowFirebaseMessaging]); a new token or a push goes to the app's
 * service that the manifest declares for `com.google.firebase.MESSAGING_EVENT`, as Firebase hands them
 * on a device; the app's own code does the rest.
 */
object PushHost {
    /** Each device's first token (the host application sets it at every start). */
    const val FIRST_TOKEN = "fcm-token-of-this-device"

    /** The device's FCM registration token. */
    @Volatile
    var deviceToken = FIRST_TOKEN

    fun newToken(token: String) {
        // Set before the service hears of it, so code there that asks for the token gets the new
        // one.
        deviceToken = token
        service().onNewToken(token)
    }

    /** A push with [data]; with a [title] it also carries a notification (title and [body]). */
    fun deliver(data: Map<String, String>, title: String? = null, body: String? = null) {
        val bundle = Bundle()
        data.forEach { (key, value) -> bundle.putString(key, value) }
        if (title != null) {
            // Without a title the bundle holds data only, so the push carries no notification.
            bundle.putString("gcm.n.e", "1")
            bundle.putString("gcm.n.title", title)
            body?.let { bundle.putString("gcm.n.body", it) }
        }
        service().onMessageReceived(RemoteMessage(bundle))
    }

    /**
     * Each call builds and creates a new instance of the service, as Firebase would on a device.
     */
    private fun service(): FirebaseMessagingService {
        val app = RuntimeEnvironment.getApplication()
        val found = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0
        ).firstOrNull() ?: error("the manifest declares no service for com.google.firebase.MESSAGING_EVENT")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(found.serviceInfo.name, true, app.classLoader) as Class<out Service>
        return Robolectric.buildService(type).create().get() as FirebaseMessagingService
    }
}

/**
 * Firebase Messaging's token under Robolectric (registered in robolectric.properties): on a device, Play
 * services answers the token task with the device's registration token; here the host does, with
 * [PushHost.deviceToken].
 */
@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {
    @Implementation
    protected fun getToken(): Task<String> = Tasks.forResult(PushHost.deviceToken)
}
