/*
 * Sets up process-wide state when the app starts: onCreate initializes MMKV, lifecycle tracking
 * and a crash handler, picks the UI language, records device details for crash reports, opens the
 * Room chat database, derives a persistent device UUID, then creates notification channels and
 * starts Firebase. The companion's appContext and chatDatabase are lateinit, so other code may
 * read them only after onCreate has assigned them. The globalBetViewModel property creates one
 * GlobalBetViewModel on first read in a store held by the application, and every later caller gets
 * that same instance.
 */
package com.tt.tosport

import app.config.Migration1To2
import app.network.AppConfig
import app.network.AppLifecycleCallbacks
import app.network.AppLifecycleTracker
import app.network.LocaleManager
import app.network.PrefsStore
import app.network.SessionIdHolder
import app.network2.CrashReportHandler

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.room.Room

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.tt.tosport.db.ChatDatabase
import com.tt.tosport.model.DeviceInfo
import com.tt.tosport.viewmodel.GlobalBetViewModel

import java.io.UnsupportedEncodingException
import java.util.Locale
import java.util.UUID

open class SportChitzApplication:Application() {
    /**
     * Language codes accepted from the system locale on first launch; a device language not in
     * this list leaves no language saved.
     */
    val lang=arrayListOf("en","pt","zh","zh-TW")
    /**
     * Held by the application rather than by any Activity, so a ViewModel kept here is not tied to
     * a screen's lifecycle.
     */
    private val appViewModelStore: ViewModelStore = ViewModelStore()
    private var globalBetViewModelField: GlobalBetViewModel? = null
    companion object {
        lateinit var appContext: Context
        /**
         * Assigned once in onCreate; the private setter keeps other classes from replacing it.
         */
        lateinit var chatDatabase: ChatDatabase
            private set
    }
    /**
     * Registered with the Room builder in onCreate as the migration for the chat database.
     */
    private val MIGRATION_1_2 = Migration1To2()

    /**
     * Rebuilds the channel setup each start. The FOOTBALL group is deleted if present, which on
     * Android also deletes the channels inside it, and is then recreated. One high-importance
     * channel per AppConfig.notificationChannels entry goes into it with that entry's sound
     * resource. Three more channels, named after the push preference labels, are created outside
     * any group with the default sound.
     */
    private fun createNotificationChannel(){
        val notificationManager=getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (notificationManager.getNotificationChannelGroup("FOOTBALL")!=null){
            notificationManager.deleteNotificationChannelGroup("FOOTBALL")
        }
        notificationManager.createNotificationChannelGroup(NotificationChannelGroup(
            "FOOTBALL",
            "FOOTBALL")
        )
        // Marks the custom sounds as notification sonification; setSound takes these attributes
        // together with the URI.
        val sound = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()

        AppConfig.notificationChannels.forEach { channel ->
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel =
                NotificationChannel(channel.channelId, channel.channelId, importance).apply {
                    description = channel.channelId
                    group = "FOOTBALL"
                    enableVibration(true)
                    // The URI points to a resource of this package by the name held in
                    // channel.sound.
                    setSound(
                        Uri.parse("android.resource://$packageName/${channel.sound}"),
                        sound
                    )
                }
            notificationManager.createNotificationChannel(notificationChannel)
        }
        listOf(
            "Allow Push Notice Msg",
            "Allow Push Activity Msg",
            "Allow Push Customer Service Msg"
        ).forEach {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel =
                NotificationChannel(it, it, importance).apply {
                    description = it
                    enableVibration(true)
                }
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }
    /**
     * The first read builds the ViewModel through AndroidViewModelFactory, so it receives this
     * Application, and caches it in the field; later reads return the cached instance.
     */
    val globalBetViewModel: GlobalBetViewModel
        get() {
            return globalBetViewModelField  // 如果已初始化，直接返回
                ?: run {
                    // 使用 AndroidViewModelFactory
                    val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
                    // 通过 ViewModelProvider 实例化（而非直接构造函数）
                    val viewModel = ViewModelProvider(appViewModelStore, factory)[GlobalBetViewModel::class.java]
                    // 缓存实例，避免重复创建
                    globalBetViewModelField = viewModel
                    viewModel  // 返回新创建的实例
                }
        }

    override fun onCreate() {
            super.onCreate()
        // Initialized first so the later startup steps can use MMKV.
        MMKV.initialize(this)
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks(AppLifecycleTracker.getInstance()))
        appContext = applicationContext
        //全局异常拦截
        val defaultHandle =Thread.getDefaultUncaughtExceptionHandler()
        // The previous default handler is passed in, so CrashReportHandler receives it along with
        // uncaught exceptions.
        Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler(defaultHandle))

        // A saved language wins. Otherwise the device language is saved and applied only when it
        // is in lang: "pt" on a Portuguese device is stored, while "fr" leaves the preference
        // empty and AppConfig.defaultLanguage unchanged.
        if (PrefsStore.getInstance(this).get("language").isNullOrEmpty()) {
            val locale = Locale.getDefault()
            if (lang.contains(locale.language)) {
                PrefsStore.getInstance(this).put("language", locale.language)
                LocaleManager.setLanguage(this, locale.language)
                AppConfig.defaultLanguage = locale.language
            }
        } else {
            PrefsStore.getInstance(this).get("language").also {
                LocaleManager.setLanguage(this, it)
                AppConfig.defaultLanguage = it
            }
        }
        // Stores the device's Build fields as one JSON string under a custom Crashlytics key, so
        // crash reports carry them.
        FirebaseCrashlytics.getInstance().setCustomKey(
            "device_info", Gson().toJson(
                DeviceInfo(
                    Build.SERIAL,
                    Build.MODEL,
                    Build.ID,
                    Build.MANUFACTURER,
                    Build.BRAND,
                    Build.TYPE,
                    Build.USER,
                    Build.VERSION_CODES.BASE,
                    Build.VERSION.INCREMENTAL,
                    Build.VERSION.SDK,
                    Build.BOARD,
                    Build.HOST,
                    Build.VERSION.RELEASE
                )
            )
        )
        // Room opens the database file lazily, on first access, not here.
        chatDatabase = Room.databaseBuilder(
            this.applicationContext,
            ChatDatabase::class.java,
            "chat_db"
        ).addMigrations(MIGRATION_1_2).build()

        // Double-checked locking: the outer check skips the lock when the ID already exists, and
        // the inner one stops two threads from both creating it. A saved string is preferred;
        // otherwise a UUID is derived and written back so later launches reuse the same value.
        if (SessionIdHolder.sessionId == null) {
            synchronized(SessionIdHolder::class.java) {
                if (SessionIdHolder.sessionId == null) {
                    val wrapper = getSharedPreferences("device_id.xml", MODE_PRIVATE)
                    var uidText = wrapper.getString("device_id", null)
                    if (uidText != null) {
                        SessionIdHolder.sessionId = UUID.fromString(uidText)
                    } else {
                        var androidID = Settings.Secure.getString(
                            contentResolver,
                            Settings.Secure.ANDROID_ID
                        )
                        try {
                            // 该 ANDROID_ID 为多台设备共用的已知值，需改用其他来源
                            val uuid: UUID = if ("9774d56d682e549c" != androidID) {
                                UUID.nameUUIDFromBytes(androidID!!.toByteArray())
                            } else {
                                val tm =
                                    getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                                val deviceId = tm.deviceId
                                // nameUUIDFromBytes is name-based, so the same device ID always
                                // maps to the same UUID; only the random fallback, used when
                                // deviceId is null, differs per install.
                                UUID.nameUUIDFromBytes(
                                    deviceId?.toByteArray() ?: UUID.randomUUID().toString()
                                        .toByteArray()
                                )
                            }
                            SessionIdHolder.sessionId = uuid
                        } catch (e: UnsupportedEncodingException) {
                            throw RuntimeException(e)
                        }
                        // Persisted only on this branch, since a value read from the preferences
                        // is already stored.
                        wrapper.edit().putString("device_id", SessionIdHolder.sessionId.toString())
                            .apply()
                    }
                }
            }
        }
        // Exposed as text; UUID.toString gives the 36-character hyphenated form.
        AppConfig.deviceId = SessionIdHolder.sessionId.toString()

        createNotificationChannel()
        FirebaseApp.initializeApp(this)
        // Reading the property after initializeApp creates the analytics instance for this app.
        Firebase.analytics
    }
}
