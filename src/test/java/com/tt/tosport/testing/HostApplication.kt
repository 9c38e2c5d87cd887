package com.tt.tosport.testing

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import app.network.AppLifecycleTracker
import app.network.ConnectionState
import app.network.LiveStreamManager
import app.network.LocaleManager
import app.network.ReviewStore
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.util.SharedPreferencesUtil
import app.network.SingletonHolder
import com.google.firebase.FirebaseApp
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.PrintStream

/**
 * The host's part of the app's start under Robolectric (named in robolectric.properties). On a device,
 * Android installs the app's content providers, FirebaseInitProvider among them, before it calls
 * `Application.onCreate`; Robolectric installs none. This application does what the device does: a
 * fresh process (no FirebaseApp of an earlier test), the test-only manifest meta-data that keeps Firebase
 * (and the Facebook SDK's event logging) off the network, every provider of the manifest started in Android's order (highest `initOrder`
 * first), then the app's own `onCreate`, unchanged. A device also has an ANDROID_ID (the app derives its
 * session id from it) and an FCM token ([PushHost]), and starts every process with fresh statics (no open support chat, no live stream, AppConfig's first settings),
 * which Robolectric keeps between tests. The prefs singletons are made on this application at once: an earlier
 * test's screens leave threads running, which would otherwise make them on that test's application. Below the
 * app's and Crashlytics' crash handlers lies the system's, which logs the crash and ends the process: here it
 * prints the stack trace before it ends the test JVM (Crashlytics with none below it exits without a word).
 */
class HostApplication : SportChitzApplication() {
    override fun onCreate() {
        // Set first, so a crash anywhere in the start below is printed as well.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            // Straight to the process's stderr (Surefire's System.err is flushed by a thread that halt stops).
            PrintStream(FileOutputStream(FileDescriptor.err), true).run {
                println("The app crashed on thread ${thread.name}:")
                e.printStackTrace(this)
            }
            // halt skips the shutdown hooks and ends the JVM at once with status 1.
            Runtime.getRuntime().halt(1)
        }
        // FirebaseInitProvider creates the default app again below, and Firebase refuses a second
        // default app.
        FirebaseApp.clearInstancesForTest()
        LocaleManager.activities.clear()
        AppLifecycleTracker.getInstance().activityStack.clear()
        // Replaced with one made on this application, not on an earlier test's.
        SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(ReviewStore, ReviewStore(this))
        // Cleared so that the next line makes a new instance on this application.
        com.tt.tosport.util.SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(SharedPreferencesUtil, null)
        SharedPreferencesUtil.getInstance(this)
        Class.forName("app.network.CustomerServiceTracker").let { tracker ->
            (tracker.getDeclaredMethod("getOpenActivities").invoke(tracker.getField("INSTANCE").get(null)) as MutableCollection<*>).clear()
        }
        LiveStreamManager.disconnect(ConnectionState.CLOSE)
        // Puts back every static, non-final AppConfig field as the first read found it.
        appConfigAtStart.forEach { (field, value) -> field.set(null, value) }
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        PushHost.deviceToken = PushHost.FIRST_TOKEN
        // Added before the providers start, since Firebase and the Facebook SDK read this
        // meta-data as they start.
        addTestMetaData()
        // Providers before the app's own onCreate, in the order a device uses.
        installProviders()
        super.onCreate()
    }

    private companion object {
        /** AppConfig's settings as a fresh process has them (read before the first test's start sets any). */
        val appConfigAtStart = Class.forName("app.network.AppConfig").declaredFields
            .filter { java.lang.reflect.Modifier.isStatic(it.modifiers) && !java.lang.reflect.Modifier.isFinal(it.modifiers) }
            .onEach { it.isAccessible = true }
            .associateWith { it.get(null) }
    }

    private fun addTestMetaData() {
        val info = shadowOf(packageManager).getInternalMutablePackageInfo(packageName).applicationInfo!!
        val metaData = info.metaData ?: Bundle().also { info.metaData = it }
        for (key in listOf(
            "firebase_data_collection_default_enabled",
            "firebase_analytics_collection_enabled",
            "firebase_crashlytics_collection_enabled",
            "firebase_messaging_auto_init_enabled",
            "com.facebook.sdk.AutoInitEnabled",
            "com.facebook.sdk.AutoLogAppEventsEnabled",
            "com.facebook.sdk.AdvertiserIDCollectionEnabled",
        )) metaData.putBoolean(key, false)
    }

    private fun installProviders() {
        val providers = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        // A higher initOrder starts first. Providers with equal order keep the manifest's order.
        for (info in providers.sortedByDescending { it.initOrder }) {
            val provider = Class.forName(info.name, true, classLoader).getDeclaredConstructor().newInstance() as ContentProvider
            provider.attachInfo(this, info)
            // One provider may declare several authorities, separated by ';'.
            info.authority.split(';').forEach { ShadowContentResolver.registerProviderInternal(it, provider) }
        }
    }
}
