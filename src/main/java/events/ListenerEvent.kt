/*
 * One object serves three callback roles. owner, data and index are stored arguments, and kind
 * chooses the path. As a ListenerSet event, invoke forwards to SimpleBasePlayer.I for kind 1 and
 * to DefaultAnalyticsCollector.A for any other kind. As an activity-result callback, it forwards
 * to DialogPresenter.a. As a ResultCallback, execute schedules on the owner's scheduler. Each path
 * casts owner and data to the types it expects, so the constructor used must match the role the
 * object is given.
 */
package events

import android.util.Pair
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import com.facebook.CallbackManager
import com.facebook.internal.DialogPresenter
import kotlin.jvm.internal.z_2
import tasks.ResultCallback
import transport.TransportContext

class ListenerEvent(
    val owner: Any?,
    val data: Any?,
    val index: Int,
    val kind: Int
) : ResultCallback,
    ListenerSet.Event<Any>,
    ActivityResultCallback<Pair<*, *>> {

    /**
     * Fixes kind 1, the player-position path of invoke.
     */
    constructor(owner: Player.PositionInfo, data: Player.PositionInfo, index: Int) : this(owner, data, index, 1)

    /**
     * Fixes kind 3; here index comes before data, unlike in the primary constructor.
     */
    constructor(owner: CallbackManager, index: Int, data: z_2) : this(owner, data, index, 3)

    override fun invoke(listener: Any) {
        when (kind) {
            1 -> SimpleBasePlayer.I(
                index,
                (owner as Player.PositionInfo),
                (data as Player.PositionInfo),
                (listener as Player.Listener)
            )
            else -> DefaultAnalyticsCollector.A(
                (owner as AnalyticsListener.EventTime),
                (data as MediaItem),
                index,
                (listener as AnalyticsListener)
            )
        }
    }

    override fun onActivityResult(result: Pair<*, *>) {
        DialogPresenter.a(
            owner as CallbackManager,
            index,
            data as z_2,
            result
        )
    }

    /**
     * Schedules with index + 1 and false, and always returns null.
     */
    override fun execute(): Any? {
        (owner as DravaRenAmountAction).scheduler.schedule(
            data as TransportContext,
            index + 1,
            false
        )
        return null
    }
}
