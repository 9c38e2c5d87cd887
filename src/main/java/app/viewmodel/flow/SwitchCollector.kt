/*
 * Forwards upstream values to downstream after adapting them by kind. It drops blank strings and
 * wraps plan states into WelbeRenItem. It also picks single fields out of ChatModerationState and
 * passes other non-null values on unchanged.
 */
package app.viewmodel.flow

import app.welberen.ExpertProfileState
import app.welberen.WelbeRenItem
import app.welberen.WelbeRenUiState
import app.chat.moderation.ChatModerationState
import kotlinx.coroutines.flow.FlowCollector

internal class SwitchCollector(
    val kind: Int,
    val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each branch casts without checking, so a value of the wrong type for its kind throws
        // ClassCastException. Kind 5 and any unlisted kind fall to else.
        when (kind) {
            0 -> {
                val teams = value as String
                // A blank string such as "  " is dropped, so downstream gets nothing for that
                // emission.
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

            6 -> downstream.emit((value as ChatModerationState).blockedUserIds)
            7 -> downstream.emit((value as ChatModerationState).deletedMessageIds)
            8 -> downstream.emit((value as ChatModerationState).mute)
            9 -> downstream.emit((value as ChatModerationState).isSubmitting)
            else -> {
                // Null values are skipped, and anything else is forwarded as it is.
                if (value != null) {
                    downstream.emit(value)
                }
            }
        }
    }
}
