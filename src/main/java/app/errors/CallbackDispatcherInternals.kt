/*
 * Lets one object serve as a media3 listener event, an iteration-finished event, a model-download
 * callback, a database operation and a request sender, with kind choosing behaviour where a method
 * has several. postRequest gzips an encoded LogRequest, POSTs it and folds the outcome into a
 * UrlEntry of status, redirect URL and a millis value. execute runs event-store work inside SQLite
 * transactions: clearing dropped-event rows, summarising them, purging old events, or scheduling
 * uploads for every context with pending events. target holds whichever object the chosen path
 * casts it to.
 */
package app.errors

/*
 * Moved aside from CallbackDispatcher: the members the shrinker had merged into that class from
 * library code (media3's SimpleBasePlayer listener events, the Facebook SDK's model download
 * callback, Firebase datatransport's CCT backend request and event-store operations). They copy
 * internals of served libraries, nothing in the app calls them, and they stay out of the build
 * (tools/sources-exclude.txt, README).
 */

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.datatransport.runtime.logging.Logging
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.Tracks
import androidx.media3.common.util.ListenerSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.data.TransportConfig
import app.data.UrlEntry
import app.operation.Operation
import app.points.PointsAdapterRefresher
import callbacks.CursorHandler
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.ModelManager
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.encoders.EncodingException
import com.google.firebase.messaging.FirebaseMessaging
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentExpertProfileBinding
import com.tt.tosport.databinding.FragmentWelbeRenMarketplaceBinding
import com.tt.tosport.databinding.FragmentMatchFollowPlansBinding
import com.tt.tosport.ui.MainActivity
import com.tt.tosport.ui.MyPointsActivity
import com.tt.tosport.ui.SplashActivity
import com.tt.tosport.ui.basketball.selvanor.LeaguePointsFragment
import com.tt.tosport.ui.basketball.selvanor.LeagueSummaryFragment
import com.tt.tosport.ui.basketball.matchdetail.BallDataFragment
import com.tt.tosport.ui.basketball.matchdetail.BallMatchStatusFragment
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerActivity
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerStatisticsFragment
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerSummaryFragment
import com.tt.tosport.ui.basketball.teamdetail.BBTeamPointsFragment
import com.tt.tosport.ui.basketball.teamdetail.BBTeamStatisticsFragment
import com.tt.tosport.ui.welberen.WelbeRenMarketplaceFragment
import com.tt.tosport.ui.welberen.MatchFollowPlansFragment
import com.tt.tosport.ui.home.FirstLaunchLeagueActivity
import com.tt.tosport.ui.player.PlayerContestFragment
import com.tt.tosport.ui.user.EmailVerifyActivity
import com.tt.tosport.ui.user.MultipleLoginActivity
import kotlinx.coroutines.launch
import events.EventStoreHolder
import events.EventUploader
import metrics.DroppedEventsSummary
import metrics.EventReason
import model.LogRequest
import model.LogResponse
import priority.PriorityMapping
import provider.ObjectProvider
import refresh.ChildScrollUpCallback
import refresh.RefreshListener
import com.google.android.datatransport.runtime.TransportContext
import stats.DropStats
import storage.EventStore
import transport.RequestSender
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.HashMap
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * target must match what the called method and kind cast it to, or a ClassCastException is thrown.
 */
class CallbackDispatcherInternals(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : FileDownloadTask.Callback, Operation, ListenerSet.Event<Player.Listener>,
    ListenerSet.IterationFinishedEvent<Player.Listener>, RequestSender {

    /**
     * kind 26 treats target as Tracks. Every other kind treats it as MediaMetadata.
     */
    override fun invoke(listener: Player.Listener) {
        when (kind) {
            26 -> SimpleBasePlayer.d(target as Tracks, listener)
            else -> SimpleBasePlayer.G(target as MediaMetadata, listener)
        }
    }

    override fun invoke(listener: Player.Listener, flags: FlagSet) {
        SimpleBasePlayer.t(target as SimpleBasePlayer, listener, flags)
    }

    /**
     * c.url, c.cache and c.extra must hold the URL, an optional API key and the LogRequest.
     */
    override fun postRequest(c: ObjectProvider): UrlEntry {
        val config = target as TransportConfig
        val tag = "TRuntime." + "CctTransportBackend"
        val loggable = Log.isLoggable(tag, 4)
        val url = c.url as URL
        if (loggable) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val urlConnection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from config.
        urlConnection.connectTimeout = 30000
        urlConnection.readTimeout = config.readTimeout
        urlConnection.doOutput = true
        // Redirects are not followed automatically, so 301, 302 and 307 reach the check below and
        // are returned with their Location.
        urlConnection.instanceFollowRedirects = false
        urlConnection.requestMethod = "POST"
        urlConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        urlConnection.setRequestProperty("Content-Encoding", "gzip")
        urlConnection.setRequestProperty("Content-Type", "application/json")
        urlConnection.setRequestProperty("Accept-Encoding", "gzip")
        // Without a key the header is simply left out.
        val apiKey = c.cache as String?
        if (apiKey != null) {
            urlConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // Only failures while writing the request are mapped to 500/400 responses.
        try {
            // Closing the gzip stream first writes its trailer, so the body is complete before
            // responseCode is read.
            urlConnection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOS ->
                    config.encoder.encode(
                        c.extra as LogRequest,
                        BufferedWriter(OutputStreamWriter(gzipOS))
                    )
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException extend IOException, so they must be caught
            // before the IOException branch or they would come back as 400.
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return UrlEntry(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return UrlEntry(500, null, 0L)
        } catch (e: EncodingException) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return UrlEntry(400, null, 0L)
        } catch (e2: IOException) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e2)
            return UrlEntry(400, null, 0L)
        }
        // Exceptions thrown from here on, such as while reading the status or the body, are not
        // caught here and reach the caller.
        val responseCode = urlConnection.responseCode
        val integer: Int = responseCode
        val statusTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", integer))
        }
        Logging.d("CctTransportBackend", "Content-Type: %s", urlConnection.getHeaderField("Content-Type"))
        Logging.d("CctTransportBackend", "Content-Encoding: %s", urlConnection.getHeaderField("Content-Encoding"))
        // Redirect codes yield the Location URL, 200 yields a parsed body, and any other code
        // gives an entry with no URL and 0.
        return if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                UrlEntry(responseCode, null, 0L)
            } else {
                urlConnection.inputStream.use { inputStream ->
                    val stream = if ("gzip" == urlConnection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
                    stream.use {
                        UrlEntry(
                            responseCode,
                            null,
                            LogResponse.parse(BufferedReader(InputStreamReader(it))).nextRequestMillis
                        )
                    }
                }
            }
        } else {
            UrlEntry(responseCode, URL(urlConnection.getHeaderField("Location")), 0L)
        }
    }

    /**
     * Every branch opens a transaction and marks it successful only after its statements finish. A
     * throw skips that mark, and endTransaction in finally then rolls the work back.
     */
    override fun execute(): Any? {
        return when (kind) {
            22 -> {
                val store = (target as EventStoreHolder).store as EventStore
                val database = store.database()
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    // Clearing the dropped counts and stamping the upload time share one
                    // transaction, so neither is kept without the other.
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                null
            }
            // The summary starts from empty stats and an empty map that CursorHandler fills from
            // every log_event_dropped row.
            23 -> {
                val store = target as EventStore
                val stats = DropStats()
                stats.window = null
                stats.entries = ArrayList<Any?>()
                stats.totals = null
                stats.label = ""
                val map = HashMap<Any, Any>()
                val database = store.database()
                database.beginTransaction()
                try {
                    val summary = EventStore.withCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        CursorHandler(store, map, stats, 4)
                    ) as DroppedEventsSummary
                    // The cast summary is returned only after the transaction is marked
                    // successful.
                    database.setTransactionSuccessful()
                    summary
                } finally {
                    database.endTransaction()
                }
            }
            24 -> {
                val eventStore = target as EventStore
                // The cutoff is an absolute time: with now 1,000,000 and maxAgeMs 600,000, events
                // stamped before 400,000 count as too old.
                val cutoff = eventStore.clock.now() - eventStore.config.maxAgeMs
                val db = eventStore.database()
                db.beginTransaction()
                try {
                    // The count query and the delete use the same argument array, so both see the
                    // same cutoff.
                    val args = arrayOf(cutoff.toString())
                    val cursor = db.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            // Drops are recorded per transport with its count before the rows go,
                            // e.g. 3 old events of one transport become one record of 3.
                            eventStore.recordDropped(count, EventReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    val deleted = db.delete("events", "timestamp_ms < ?", args)
                    db.setTransactionSuccessful()
                    // Returns the number of rows deleted.
                    deleted
                } finally {
                    db.endTransaction()
                }
            }
            else -> {
                // Only contexts joined to at least one event row are read, and distinct removes
                // repeats from that join.
                val uploader = target as EventUploader
                val db = (uploader.store as EventStore).database()
                db.beginTransaction()
                val arrayList = try {
                    val contexts = db.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    ).use { cursor ->
                        val list = ArrayList<Any?>()
                        while (cursor.moveToNext()) {
                            val builder = TransportContext.builder()
                            builder.setBackendName(cursor.getString(1))
                            // The stored integer priority is mapped back through
                            // PriorityMapping.fromValue.
                            builder.cache = PriorityMapping.fromValue(cursor.getInt(2))
                            val string = cursor.getString(3)
                            // A null extras column stays null; otherwise the Base64 text is
                            // decoded to bytes.
                            builder.extra = if (string == null) null else Base64.decode(string, 0)
                            list.add(builder.build())
                        }
                        list
                    }
                    db.setTransactionSuccessful()
                    contexts
                } finally {
                    db.endTransaction()
                }
                // Scheduling starts after endTransaction, so no dispatcher call runs while the
                // database transaction is open.
                val size = arrayList.size
                var index = 0
                while (index < size) {
                    val item = arrayList[index]
                    index++
                    val context = item as TransportContext
                    // Each context is scheduled with the same arguments, 1 and false.
                    uploader.dispatcher.schedule(context, 1, false)
                }
                null
            }
        }
    }

    /**
     * The downloaded file and the task handler list in target go to ModelManager.TaskHandler.b.
     */
    override fun onComplete(file: File) {
        @Suppress("UNCHECKED_CAST")
        ModelManager.TaskHandler.b(target as List<ModelManager.TaskHandler>, file)
    }

}
