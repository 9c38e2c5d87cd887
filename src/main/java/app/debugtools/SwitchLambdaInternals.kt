package app.debugtools

/*
 * Moved aside from SwitchLambda: the kinds the shrinker had merged into that lambda from library
 * code (the Lottie pull-to-refresh layout's pull animation, Compose snapshot creation and registration, DataStore's file release, a handler executor's
 * post, a race-switch release) and the constructor that wrapped a snapshot block. Nothing in the app
 * constructs these kinds; they stay out of the build (tools/sources-exclude.txt, README).
 */

import androidx.compose.runtime.snapshots.ReadonlySnapshot
import com.tt.tosport.component.LottieSwipeRefreshLayout
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.nextSnapshotId
import androidx.compose.runtime.snapshots.openSnapshots
import androidx.datastore.core.Final
import androidx.datastore.core.SingleProcessDataStore
import dravaren.RaceSwitchHelper
import network.CallbackRunnable
import app.network.DispatchRunnable

/**
 * Dispatches on kind. The expected type of target and p1 depends on the kind, and a mismatch
 * throws ClassCastException.
 */
class SwitchLambdaInternals(
    val target: Any?,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The secondary constructor wraps a plain function as kind 22, which reaches the else branch:
     * the block builds a snapshot from the id set, and its id is then recorded as open.
     */
    constructor(block: (Any?) -> Any?) : this(block as kotlin.jvm.internal.Lambda<*>, 22)

    /**
     * Every branch returns Unit except kind 21 and the default, which return a snapshot.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            2 -> {
                // Values below 1 start the looping animation, for example 0.4 while the pull is in
                // progress; at 1 or above the animation is left as it is.
                if ((p1 as Number).toFloat() < 1f) {
                    // INFINITE keeps the animation looping after playAnimation until something
                    // else stops it.
                    LottieSwipeRefreshLayout.lottieViewOf(target as LottieSwipeRefreshLayout).repeatCount = com.airbnb.lottie.LottieDrawable.INFINITE
                    LottieSwipeRefreshLayout.lottieViewOf(target as LottieSwipeRefreshLayout).playAnimation()
                }
                return kotlin.Unit
            }
            4 -> {
                // p1 must be a no-argument function. It is posted here, not run, so it runs
                // whenever the handler processes it.
                p1 as (() -> kotlin.Unit)
                (target as DispatchRunnable).handler.post(CallbackRunnable(p1, 1))
                return kotlin.Unit
            }
            11 -> {
                p1 as Throwable?
                @Suppress("UNCHECKED_CAST") val store = target as SingleProcessDataStore<Any?>
                // A null cause means normal completion, so downstreamFlow is set to Final only
                // when there is a real error.
                if (p1 != null) {
                    store.downstreamFlow.value = Final(p1)
                }
                // activeFiles is shared between stores, so removal holds activeFilesLock;
                // afterwards another store may claim the same absolute path.
                synchronized(SingleProcessDataStore.activeFilesLock) {
                    SingleProcessDataStore.activeFiles.remove(store.file.absolutePath)
                }
                return kotlin.Unit
            }
            18 -> {
                // The throwable is never inspected, so release happens on both normal and failed
                // completion.
                p1 as Throwable?
                @Suppress("UNCHECKED_CAST") val r = target as RaceSwitchHelper<Any?>
                r.release()
                return kotlin.Unit
            }
            21 -> {
                // The id is taken and incremented under the same lock, so two snapshots created at
                // once never share an id.
                val launchId = synchronized(lock) { nextSnapshotId++ }
                // target becomes the snapshot's read observer and may be null.
                @Suppress("UNCHECKED_CAST")
                return ReadonlySnapshot(launchId, p1 as SnapshotIdSet, target as ((Any) -> kotlin.Unit)?)
            }
            else -> {
                // p1 must be a SnapshotIdSet, and the block stored in target must return a
                // Snapshot, or the casts throw.
                val entry = p1 as SnapshotIdSet
                val registryEntry = (target as (Any?) -> Any?).invoke(entry) as Snapshot

                // Adding the id to openSnapshots under the global lock keeps it registered as open
                // until it is released; without this the snapshot would not be tracked as open.
                synchronized(lock) { openSnapshots = openSnapshots.set(registryEntry.id) }
                // The snapshot is returned only after its id is in openSnapshots, so callers never
                // receive one that is not yet registered.
                return registryEntry
            }
        }
    }
}
