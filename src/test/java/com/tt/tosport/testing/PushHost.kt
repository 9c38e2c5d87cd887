package com.tt.tosport.testing

import android.app.Service
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * The host's part of Firebase Cloud Messaging (no Play services here): a new registration token or a
 * push goes to the app's service that the manifest declares for `com.google.firebase.MESSAGING_EVENT`,
 * as Firebase hands them on a device; the app's own code does the rest.
 */
object PushHost {
    fun newToken(token: String) = service().onNewToken(token)

    /** A push with [data]; with a [title] it also carries a notification (title and [body]). */
    fun deliver(data: Map<String, String>, title: String? = null, body: String? = null) {
        val bundle = Bundle()
        data.forEach { (key, value) -> bundle.putString(key, value) }
        if (title != null) {
            bundle.putString("gcm.n.e", "1")
            bundle.putString("gcm.n.title", title)
            body?.let { bundle.putString("gcm.n.body", it) }
        }
        service().onMessageReceived(RemoteMessage(bundle))
    }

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
