/*
 * Runs one action chosen by kind, using the constructor's target and argument as the objects it
 * works on. Most kinds cast the two values and pass them to a static function of a library class.
 * Kinds 2, 4, 5, 7, 15 and 16 do their work inline. The instance keeps no state beyond its three
 * constructor values, so running it again repeats the same action.
 */
package app.debugtools

/*
 * Moved aside from ActionRunnable: the kinds the shrinker had merged into that class from library
 * code (Facebook SDK metadata observers, access tokens, graph requests, app events and login button,
 * font retrieval, datatransport's job service, AppCompat and Room locks and trackers, lifecycle's
 * dispatch queue, media3 players, sinks and observers, bolts tasks, a view-tag stamp). Nothing in
 * the app constructs these kinds; they stay out of the build (tools/sources-exclude.txt, README).
 */

import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Bundle
import androidx.appcompat.app.K_2
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.room.G_2
import androidx.room.J_2
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.ProgressOutputStream
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.SessionEventsState
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.codeless.`ViewIndexer$schedule$indexingTask$1`
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.internal.FetchedAppSettings
import com.facebook.login.widget.LoginButton
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import fonts.FontRetrievalCallback
import media.PendingResult
import media.ResultHandler
import viewtags.TagSpec
import java.util.Arrays
import java.util.concurrent.ScheduledFuture
import android.view.View

/**
 * kind picks the branch of run, while target and argument have no fixed type and are cast per
 * kind. A pair of the wrong types therefore throws ClassCastException when run is called, not at
 * construction.
 */
class ActionRunnableInternals(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Casts written with a nullable type let a null target or argument through to the helper.
        // Casts without one throw on null: both values in kinds 2, 4, 7 and 16, the target in 5,
        // and both in 15.
        when (kind) {
            2 -> {
                // A tag key of -1 means that key is skipped, so either step can be switched off on
                // its own.
                val spec = target as TagSpec
                val views = argument as Array<out View>
                if (spec.firstTagKey != -1) {
                    // Every view first gets the current System.nanoTime under the first key, and
                    // only then is the second key cleared to null on every view.
                    for (v in views) v.setTag(spec.firstTagKey, System.nanoTime())
                }
                if (spec.secondTagKey != -1) {
                    for (v in views) v.setTag(spec.secondTagKey, null)
                }
            }
            // This and most branches below only cast target and argument and pass them, in that
            // order, to a static function of the named library class. Their effect is that
            // function's.
            3 -> {
                val view = target as View?
                val observer = argument as MetadataViewObserver?
                MetadataViewObserver.a(view, observer)
            }
            4 -> {
                val callback = target as FontRetrievalCallback
                val typeface = argument as Typeface
                callback.onFontRetrieved(typeface)
            }
            5 -> {
                val service = target as JobInfoSchedulerService
                // Passing false tells the JobService framework the job needs no rescheduling.
                val params = argument as JobParameters?
                service.jobFinished(params, false)
            }
            7 -> {
                val lock = target as K_2
                val block = argument as Runnable
                // The block runs first and a() is called on the target in finally, so it is
                // reached even when the block throws. The exception still propagates afterwards.
                try {
                    block.run()
                } finally {
                    lock.a()
                }
            }
            8 -> {
                val queue = target as DispatchQueue?
                val action = argument as Runnable?
                DispatchQueue.a(queue, action)
            }
            9 -> {
                val player = target as SimpleBasePlayer?
                val handler = argument as PendingResult?
                SimpleBasePlayer.p(player, handler)
            }
            10 -> {
                val observer = target as NetworkTypeObserver?
                val listener = argument as NetworkTypeObserver.Listener?
                NetworkTypeObserver.a(observer, listener)
            }
            11 -> {
                val handler = target as ResultHandler?
                val action = argument as PendingResult?
                Util.b(handler, action)
            }
            12 -> {
                val dispatcher = target as AudioRendererEventListener.EventDispatcher?
                val handler = argument as String?
                AudioRendererEventListener.EventDispatcher.l(dispatcher, handler)
            }
            13 -> {
                val listener = target as AudioSink.Listener?
                val config = argument as AudioSink.AudioTrackConfig?
                DefaultAudioSink.b(listener, config)
            }
            14 -> {
                val playerView = target as SphericalGLSurfaceView?
                val surface = argument as SurfaceTexture?
                SphericalGLSurfaceView.b(playerView, surface)
            }
            15 -> {
                val invalidationTracker = target as J_2
                // Copies the table names so the wrappers receive an array of their own rather than
                // the caller's.
                val tables = Arrays.copyOf(argument as Array<String>, (argument as Array<String>).size)
                // Holds the monitor of that map for the whole walk, so other code locking it
                // cannot change it mid-iteration. Entries whose observer is a G_2 are skipped, and
                // every other wrapper gets b(tables).
                synchronized(invalidationTracker.b.k) {
                    for ((observer, wrapper) in invalidationTracker.b.k) {
                        if (observer is G_2) continue
                        wrapper.b(tables)
                    }
                    // Gives the synchronized block a Unit result, so this branch yields Unit like
                    // the others.
                    Unit
                }
            }
            16 -> {
                val task = target as Runnable
                val executorLock = argument as K_2
                // Same order as kind 7 with the roles swapped: the task in target runs first, then
                // a() is called on the argument in finally.
                try {
                    task.run()
                } finally {
                    executorLock.a()
                }
            }
            17 -> {
                val tokenManager = target as AccessTokenManager?
                val callback = argument as AccessToken.AccessTokenRefreshCallback?
                AccessTokenManager.c(tokenManager, callback)
            }
            18 -> {
                val ctx = target as Context?
                val id = argument as String?
                FacebookSdk.d(ctx, id)
            }
            19 -> {
                val requests = target as ArrayList<GraphRequest>?
                val batch = argument as GraphRequestBatch?
                GraphRequest.Companion.a(requests, batch)
            }
            20 -> {
                val callback = target as GraphRequestBatch.OnProgressCallback?
                val stream = argument as ProgressOutputStream?
                ProgressOutputStream.a(callback, stream)
            }
            21 -> {
                val pair = target as AccessTokenAppIdPair?
                val event = argument as AppEvent?
                AppEventQueue.d(pair, event)
            }
            22 -> {
                val pair = target as AccessTokenAppIdPair?
                val state = argument as SessionEventsState?
                AppEventQueue.a(pair, state)
            }
            23 -> {
                val ctx = target as Context?
                val impl = argument as AppEventsLoggerImpl?
                AppEventsLoggerImpl.Companion.b(ctx, impl)
            }
            24 -> {
                val id = target as String?
                val params = argument as Bundle?
                CodelessLoggingEventListener.a(id, params)
            }
            25 -> {
                val indexer = target as ViewIndexer?
                val task = argument as `ViewIndexer$schedule$indexingTask$1`?
                ViewIndexer.b(indexer, task)
            }
            26 -> {
                val uid = target as String?
                val indexer = argument as ViewIndexer?
                ViewIndexer.a(uid, indexer)
            }
            27 -> {
                val future = target as ScheduledFuture<Void>?
                val source = argument as TaskCompletionSource<Void>?
                Task.Companion.b(future, source)
            }
            28 -> {
                val button = target as LoginButton?
                val fetched = argument as FetchedAppSettings?
                LoginButton.b(button, fetched)
            }
            else -> {
                // Unlike kind 28, this branch takes the string first and the button second. Kinds
                // 0, 1 and 6, and any kind above 28, reach it as well.
                val settings = target as String?
                val button = argument as LoginButton?
                LoginButton.c(settings, button)
            }
        }
    }
}
