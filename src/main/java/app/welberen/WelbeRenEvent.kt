package app.welberen

/** One event of the follow-plan stream. */
sealed interface WelbeRenEvent

/** The stream is open. */
object WelbeRenOpenedEvent : WelbeRenEvent

/** A change to one plan of a list: added, updated or deleted. */
sealed interface PlanAction : WelbeRenEvent

/** All plans of a scene at once. */
data class WelbeRenSnapshotEvent(val plans: List<WelbeRen>) : WelbeRenEvent

/** The ids of all plans of a scene at once. */
data class WelbeRenIdsSnapshotEvent(val ids: List<String>) : WelbeRenEvent
