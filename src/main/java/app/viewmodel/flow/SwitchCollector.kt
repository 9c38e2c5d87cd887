package app.viewmodel.flow

import app.welberen.ExpertProfileState
import app.welberen.WelbeRenItem
import app.welberen.WelbeRenUiState
import app.chat.moderation.ChatModerationState
import kotlinx.coroutines.flow.FlowCollector
import Z.I_2
import Z.J_2
import Z.b_2
import Z.j_2
import Z.l_2

/**
 * One collector class serves several flows; kind picks how each value is cast and forwarded, so a
 * kind must match the value type its upstream emits.
 */
internal class SwitchCollector(
    val kind: Int,
    val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val teams = value as String
                // Blank or whitespace-only strings are dropped, so downstream never sees an empty
                // teams value.
                if (!teams.isBlank()) {
                    downstream.emit(teams)
                }
            }

            // These three kinds share WelbeRenUiState and carry no profile, so the item gets
            // null there.
            1, 2, 3 -> {
                val s = value as WelbeRenUiState
                downstream.emit(WelbeRenItem(s.plans, null))
            }

            4 -> {
                val s = value as ExpertProfileState
                downstream.emit(WelbeRenItem(s.plans, s.profile))
            }

            5 -> {
                // Failure states are rethrown to the collector rather than emitted; only b_2
                // forwards its payload.
                when (val s = value as I_2) {
                    is l_2 -> throw s.a
                    is j_2 -> throw s.a
                    is b_2 -> downstream.emit(s.a)
                    is J_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }

            6 -> downstream.emit((value as ChatModerationState).blockedUserIds)
            7 -> downstream.emit((value as ChatModerationState).deletedMessageIds)
            8 -> downstream.emit((value as ChatModerationState).mute)
            9 -> downstream.emit((value as ChatModerationState).isSubmitting)
            else -> {
                if (value != null) {
                    downstream.emit(value)
                }
            }
        }
    }
}
