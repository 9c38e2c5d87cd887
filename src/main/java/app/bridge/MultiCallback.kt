/*
 * Adapts one object to many single-method callback interfaces (analytics listener events, track
 * selection, event-store database work, pull-to-refresh, tab titles, navigation, file download and
 * shake handling), holding only a numeric selector and two untyped values. Every override casts
 * param1 and param2 to the types it expects, so a constructor call must pair each interface with
 * the selector and values its branch needs, or a ClassCastException follows. Overrides that switch
 * on method choose a branch by its value, and the rest ignore it.
 */
package app.bridge

import app.metrics.EventReason
import app.persistence.EventMetadata
import app.persistence.EventStore
import app.persistence.EventStoreCallback
import app.persistence.PersistedEvent
import com.google.android.datatransport.Priority
import app.refresh.RefreshCallback
import events.EventStoreHolder
import app.signal.AppCompatCallback
import app.sync.DbFunction
import com.google.android.datatransport.runtime.TransportContext
import app.welberen.ExpertProfileState
import app.welberen.WelbeRenUiState

import android.database.sqlite.SQLiteDatabase
import android.view.MenuItem

import androidx.fragment.app.e_2
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.FlagSet
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.transition.y_2

import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FetchedAppSettings
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tt.tosport.databinding.FragmentExpertProfileBinding
import com.tt.tosport.databinding.FragmentWelbeRenMarketplaceBinding
import com.tt.tosport.databinding.FragmentMatchFollowPlansBinding
import com.tt.tosport.ui.welberen.ExpertProfileFragment
import com.tt.tosport.ui.welberen.WelbeRenMarketplaceFragment
import com.tt.tosport.ui.welberen.MatchFollowPlansFragment
import com.tt.tosport.ui.home.SearchActivity

import java.io.File

// Shared callback; the behaviour of each entry point is selected by [method].
class MultiCallback(
    val method: Int,
    val param1: Any?,
    val param2: Any?
) : FileDownloadTask.Callback, RefreshCallback, TabLayoutMediator.TabConfigurationStrategy, DbFunction,
    EventStoreCallback, ListenerSet.Event<AnalyticsListener>, ListenerSet.IterationFinishedEvent<AnalyticsListener>, DefaultTrackSelector.TrackInfo.Factory, NavigationView.OnNavigationItemSelectedListener, AppCompatCallback, ViewIndexingTrigger.OnShakeListener {

    /**
     * Branches on selector codes 9, 10 and 12 through 18, each passing the stored event time, the
     * stored value and the listener to a static collector helper; every other code, including 11,
     * reaches the else branch, which expects TrackSelectionParameters in param2.
     */
    override fun invoke(t: AnalyticsListener) {
        when (method) {
            9 -> DefaultAnalyticsCollector.U(
                param1 as AnalyticsListener.EventTime,
                param2 as PlaybackParameters,
                t
            )
            10 -> DefaultAnalyticsCollector.j0(
                param1 as AnalyticsListener.EventTime,
                param2 as Player.Commands,
                t
            )
            12 -> DefaultAnalyticsCollector.l0(
                param1 as AnalyticsListener.EventTime,
                param2 as AudioAttributes,
                t
            )
            13 -> DefaultAnalyticsCollector.e0(
                param1 as AnalyticsListener.EventTime,
                param2 as Metadata,
                t
            )
            14 -> DefaultAnalyticsCollector.h0(
                param1 as AnalyticsListener.EventTime,
                param2 as Tracks,
                t
            )
            15 -> DefaultAnalyticsCollector.Y(
                param1 as AnalyticsListener.EventTime,
                param2 as List<Cue>,
                t
            )
            16 -> DefaultAnalyticsCollector.c0(
                param1 as AnalyticsListener.EventTime,
                param2 as DeviceInfo,
                t
            )
            17 -> DefaultAnalyticsCollector.f(
                param1 as AnalyticsListener.EventTime,
                param2 as VideoSize,
                t
            )
            18 -> DefaultAnalyticsCollector.B(
                param1 as AnalyticsListener.EventTime,
                param2 as CueGroup,
                t
            )
            else -> DefaultAnalyticsCollector.r(
                param1 as AnalyticsListener.EventTime,
                param2 as TrackSelectionParameters,
                t
            )
        }
    }

    /**
     * Ignores method; param1 must be the collector and param2 the Player, and the listener and
     * flag set are passed through with them.
     */
    override fun invoke(t: AnalyticsListener, p2: FlagSet) {
        DefaultAnalyticsCollector.G(
            param1 as DefaultAnalyticsCollector,
            param2 as Player,
            t,
            p2
        )
    }

    /**
     * Code 7 purges the events table and returns null; any other code loads one batch of events
     * with their metadata and returns the list.
     */
    override fun apply(p1: Any?): Any? {
        when (method) {
            7 -> {
                p1 as SQLiteDatabase
                val eventStore = param1 as EventStore
                val deleteExpiredEventsSql = param2 as String
                // Runs the caller's SQL from param2 before the retry cleanup below.
                p1.compileStatement(deleteExpiredEventsSql).execute()
                // Counts must be read before the delete below, or nothing would be left to report:
                // if transport "a" has rows with 16, 20 and 5 attempts, 2 is recorded for "a" and
                // then those two rows go.
                p1.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null).use { cursor ->
                    while (cursor.moveToNext()) {
                        val count = cursor.getInt(0)
                        val transportName = cursor.getString(1)
                        eventStore.recordDroppedEvents(count.toLong(), EventReason.MAX_RETRIES_REACHED, transportName)
                    }
                }
                p1.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                return null
            }
            else -> {
                p1 as SQLiteDatabase
                val eventStore = param1 as EventStore
                val config = eventStore.config
                val batchSize = config.loadBatchSize
                val transportContext = param2 as TransportContext
                // Events of the context's own priority are loaded first, up to the configured
                // batch size; addAll below relies on this list being mutable.
                val events = eventStore.loadEvents(p1, transportContext, batchSize)
                
                // Fill the remaining batch with events of the other priorities
                for (priority in Priority.values()) {
                    if (priority != transportContext.priority) {
                        val remaining = config.loadBatchSize - events.size
                        if (remaining <= 0) break
                        val additional = eventStore.loadEvents(p1, transportContext.withPriority(priority), remaining)
                        events.addAll(additional)
                    }
                }
                
                // Groups metadata rows by event id so that each event is rebuilt only once below.
                val idsMap = HashMap<Long, MutableSet<EventMetadata>>()
                // Builds a clause like "event_id IN (4,9)" from the numeric ids; with no events it
                // becomes "event_id IN ()".
                val query = StringBuilder("event_id IN (")
                for (i in 0 until events.size) {
                    query.append(events[i].id)
                    if (i < events.size - 1) query.append(',')
                }
                query.append(')')
                
                p1.query("event_metadata", arrayOf("event_id", "name", "value"), query.toString(), null, null, null, null).use { cursor ->
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(0)
                        val set = idsMap.getOrPut(id) { HashSet() }
                        set.add(EventMetadata(cursor.getString(1), cursor.getString(2)))
                    }
                }
                
                // Replaces events in place through the iterator, which keeps their order; events
                // with no metadata rows stay as loaded.
                val iterator = events.listIterator()
                while (iterator.hasNext()) {
                    val event = iterator.next()
                    if (idsMap.containsKey(event.id)) {
                        val builder = event.eventData.toBuilder()
                        val eventMetadataSet = idsMap[event.id]!!
                        for (metadata in eventMetadataSet) {
                            builder.addMetadata(metadata.name, metadata.value)
                        }
                        // Keeps the id and context and swaps in the data rebuilt with every
                        // collected name and value.
                        iterator.set(PersistedEvent(event.id, event.context, builder.build()))
                    }
                }
                return events
            }
        }
    }

    /**
     * Code 20 expects an IntArray in param2 and any other code a String; both pass the stored
     * parameters together with the renderer index, group and support array.
     */
    override fun create(p1: Int, p2: TrackGroup, p3: IntArray): MutableList<DefaultTrackSelector.TrackInfo> {
        return when (method) {
            20 -> DefaultTrackSelector.d(param1 as DefaultTrackSelector.Parameters, param2 as IntArray, p1, p2, p3)
            else -> DefaultTrackSelector.g(param1 as DefaultTrackSelector.Parameters, param2 as String, p1, p2, p3)
        }
    }

    /**
     * Code 1 refreshes the expert profile, code 2 reloads the marketplace and any other code
     * reloads the follow plans, each with false.
     */
    override fun updateRefreshing() {
        when (method) {
            1 -> {
                val fragment = param1 as ExpertProfileFragment
                val binding = param2 as FragmentExpertProfileBinding
                fragment.viewModel.refresh()
                // State is read right after the refresh call, and the spinner shows only when
                // loading and refreshing are both true.
                val state = fragment.viewModel.stateStore.state.value as ExpertProfileState
                binding.refreshLayout.setRefreshing(state.loading && state.refreshing)
            }
            2 -> {
                val fragment = param1 as WelbeRenMarketplaceFragment
                val binding = param2 as FragmentWelbeRenMarketplaceBinding
                fragment.viewModel.load(false)
                val state = fragment.viewModel.stateStore.state.value as WelbeRenUiState
                binding.refreshLayout.setRefreshing(state.loading && state.refreshing)
            }
            else -> {
                val fragment = param1 as MatchFollowPlansFragment
                val binding = param2 as FragmentMatchFollowPlansBinding
                fragment.viewModel.load(false)
                val state = fragment.viewModel.stateStore.state.value as WelbeRenUiState
                binding.refreshLayout.setRefreshing(state.loading && state.refreshing)
            }
        }
    }

    override fun execute(): Any? {
        when (method) {
            // Code 5 deletes events by id; any other code records dropped-event counts. Both
            // return null.
            5 -> {
                val holder = param1 as EventStoreHolder
                val eventStore = holder.eventStore as EventStore
                val ids = param2 as Iterable<*>
                // An empty id collection issues no statement at all.
                if (ids.iterator().hasNext()) {
                    val deleteExpiredEventsSql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids)
                    eventStore.database.compileStatement(deleteExpiredEventsSql).execute()
                }
                return null
            }
            else -> {
                // Each map entry records its count as dropped for its key, so {"x" to 2} records 2
                // for "x".
                val holder = param1 as EventStoreHolder
                val map = param2 as HashMap<String, Int>
                for (entry in map.entries) {
                    (holder.healthMetrics as EventStore).recordDroppedEvents(entry.value.toLong(), EventReason.INVALID_PAYLOD, entry.key)
                }
                return null
            }
        }
    }

    /**
     * param1 is cancelled before param2 runs.
     */
    override fun onCancel() {
        (param1 as y_2).cancel()
        (param2 as e_2).run()
    }

    /**
     * Passes the downloaded file on together with the stored handler and model.
     */
    override fun onComplete(file: File) {
        ModelManager.TaskHandler.a(param1 as ModelManager.TaskHandler, param2 as Model, file)
    }

    /**
     * The position indexes the stored list, and the number found there is turned into a title by
     * the activity: with [5, 7] at position 1, the tab gets the title for 7. A position past the
     * end of the list throws.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val activity = param1 as SearchActivity
        val list = param2 as List<Int>
        val title = list[position]
        tab.setText(activity.getTabTitle(title))
    }

    /**
     * Returns the helper's result as the listener's answer, using the stored controller and
     * navigation view.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        return NavigationUI.a(param1 as NavController, param2 as NavigationView, menuItem)
    }

    /**
     * Passes the stored settings and string on when a shake is detected.
     */
    override fun onShake() {
        CodelessManager.b(param1 as FetchedAppSettings, param2 as String)
    }
}
