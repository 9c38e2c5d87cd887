/*
 * Runs one deferred action per instance, picked by kind, against the object held in target. Each
 * branch casts target to the type it needs, so a target of the wrong type fails with a
 * ClassCastException only when run is called, not when the instance is built. Most kinds pass
 * target to a static method of the matching class; kinds 7, 12, 14 and 19 do their work here, and
 * every kind not listed falls to the else branch.
 */
package app.network

/*
 * Moved aside from DispatchRunnable: the kinds the shrinker had merged into that class from library
 * code (AndroidX activity/emoji2/room internals, media3, paging, Facebook SDK app events, bolts and
 * caches, datatransport's event store). They copy internals of served libraries, nothing in the app
 * calls them, and they stay out of the build (tools/sources-exclude.txt, README).
 */

import android.os.Bundle
import android.os.Trace
import androidx.activity.m_2
import androidx.activity.n_2
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.source.preload.PreloadMediaSource
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider
import androidx.paging.LivePagedList
import app.errors.IndexedTask
import app.welberen.LazyUtils
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.bolts.CancellationTokenSource
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.internal.FacebookWebFallbackDialog
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.FileLruCache
import events.EventDispatcher
import emoji.EmojiMetadata
import typeface.TypefaceBuilder
import android.support.v4.media.session.g_2
import storage.EventStore
import java.io.File
import java.util.Arrays

class DispatchRunnableInternals(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            2 -> ViewObserver.a(target as ViewObserver)
            7 -> {
                val message = target as EventDispatcher
                // The dispatcher's store must be an EventStore or the cast throws; the dispatcher
                // is wrapped with the index 25 and enqueued there rather than run here.
                val event = IndexedTask(message, 25)
                (message.store as EventStore).enqueue(event)
            }
            12 -> {
                val callback = target as m_2
                // What i holds is run and then i is cleared, so running this same task again finds
                // null and does nothing; a null i goes straight to the clear.
                callback.i?.run()
                callback.i = null
            }
            13 -> n_2.a(target as n_2)
            14 -> {
                val loader = target as androidx.emoji2.text.m_2
                // The null check on h is made under the lock on d, and the return leaves run
                // entirely, so no fetch is attempted.
                synchronized(loader.d) {
                    if (loader.h == null) return
                }
                try {
                    val spec = loader.c()
                    val fetchResult = spec.resultCode
                    if (fetchResult == 2) {
                        synchronized(loader.d) {}
                    }
                    // A result other than 0 is thrown into the catch below, which passes it to h's
                    // onFailed and still calls b.
                    if (fetchResult != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($fetchResult)")
                    }
                    val metadataRepo = try {
                        // The two Trace sections nest and each finally ends one, so both close in
                        // reverse order even when building the typeface, opening the buffer or
                        // reading the metadata throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceBuilder.build(loader.a, arrayOf(spec), 0)
                        val buffer = g_2.H(loader.a, spec.uri)
                        // A null from either step becomes an exception, sending this load down the
                        // same failure path as a throw.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiMetadata(typeface, LazyUtils.readMetadata(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    synchronized(loader.d) {
                        loader.h?.onLoaded(metadataRepo)
                    }
                    // b is called after success as well as after failure, each time outside the
                    // lock on d.
                    loader.b()
                } catch (throwable: Throwable) {
                    synchronized(loader.d) {
                        loader.h?.onFailed(throwable)
                    }
                    loader.b()
                }
            }
            15 -> DefaultAnalyticsCollector.Q(target as DefaultAnalyticsCollector)
            16 -> PreloadMediaSource.b(target as PreloadMediaSource)
            17 -> CompositingVideoSinkProvider.c(target as CompositingVideoSinkProvider)
            18 -> LivePagedList.a(target as LivePagedList<*>)
            19 -> releaseResources()
            20 -> AppEventQueue.b(target as FlushReason)
            21 -> UserDataStore.a(target as Bundle)
            22 -> AppEventsConversionsAPITransformerWebRequests.a(target as GraphRequest)
            23 -> CodelessMatcher.a(target as CodelessMatcher)
            24 -> CancellationTokenSource.a(target as CancellationTokenSource)
            25 -> Task.Companion.f(target as TaskCompletionSource<*>)
            26 -> FacebookWebFallbackDialog.d(target as FacebookWebFallbackDialog)
            27 -> FetchedAppGateKeepersManager.b(target as FetchedAppGateKeepersManager.Callback)
            28 -> FetchedAppSettingsManager.b(target as FetchedAppSettingsManager.FetchedAppSettingsCallback)
            else -> FileLruCache.a(target as Array<File>)
        }
    }

    private fun releaseResources() {
        val client = target as androidx.room.E_2
        // The lock on j is taken while the lock on n is held, so j.b is filled with false and j.d
        // set true with both held; i is closed, when not null, before n is released.
        synchronized(client.n) {
            client.h = false
            synchronized(client.j) {
                Arrays.fill(client.j.b, false)
                client.j.d = true
            }
            client.i?.close()
        }
    }
}
