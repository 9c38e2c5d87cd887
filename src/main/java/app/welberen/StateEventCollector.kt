/*
 * Applies each stream event to either an expert-profile or a follow-plan view model, chosen by
 * kind. Events are dropped while streaming is off or when they come from an older stream
 * generation. A connect event marks the model connected and clears the error. It then either
 * starts a first-page load or, if events are being recorded and a connect was already seen, flags
 * a reload. Later events are recorded, capped at 256, and folded into the plan list in the UI
 * state, and add or remove events that change the list are counted.
 */
package app.welberen

import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * kind 0 casts owner to ExpertProfileViewModel, any other value to WelbeRenDetailViewModel. flag
 * persists across reconnects, marking that a connect was already seen.
 */
internal class StateEventCollector(
    private val owner: Any,
    private val requestId: Long,
    private val flag: Ref.BooleanRef,
    private val kind: Int
) : FlowCollector<ProfileEvent> {

    override suspend fun emit(value: ProfileEvent) {
        when (kind) {
            0 -> {
                val viewModel = owner as ExpertProfileViewModel
                // Ignore events from a stream that is no longer the current one.
                if (!viewModel.isStreaming || requestId != viewModel.streamGeneration) return
                if (value == StreamConnectedEvent) {
                    // Duplicate connect events while already connected are ignored, so the load
                    // below starts at most once per connection.
                    if (!viewModel.isConnected) {
                        viewModel.isConnected = true
                        viewModel._uiState.update { it.copy(error = null) }
                        // A non-null pendingEvents means events are being recorded. In that case
                        // nothing is loaded here; only a reconnect after an earlier connect sets
                        // reloadPending.
                        if (viewModel.pendingEvents == null) {
                            viewModel.loadPlans(page = 1, refreshing = viewModel.uiState.value.isRefreshing)
                        } else if (flag.element) {
                            viewModel.reloadPending = true
                        }
                        flag.element = true
                    }
                } else if (viewModel.isConnected) {
                    // At 256 recorded events the stream is stopped and the loading flags are
                    // cleared. The IOException then propagates out of the collect call that drives
                    // this collector.
                    if ((viewModel.pendingEvents?.size ?: 0) >= 256) {
                        viewModel.stopStream()
                        viewModel._uiState.update { it.copy(isLoading = false, isLoadingMore = false) }
                        throw IOException("Expert profile event queue full")
                    }
                    // The event is recorded only when recording is active. It is applied to the
                    // visible list either way.
                    viewModel.pendingEvents?.add(value)
                    val plans = viewModel.uiState.value.plans
                    val updated = plans.applyEvent(value, PlanScene.EXPERT_PROFILE)
                    // The count rises only when applyEvent returns a list of a different size. An
                    // add or remove that leaves the size unchanged is not counted.
                    if ((value is PlanAddedEvent || value is PlanRemovedEvent) && updated.size != plans.size) {
                        viewModel.listChangeCount += 1L
                    }
                    viewModel._uiState.update { it.copy(plans = updated) }
                }
            }

            else -> {
                val viewModel = owner as WelbeRenDetailViewModel
                // Ignore events from a stream that is no longer the current one.
                if (!viewModel.isStreaming || requestId != viewModel.streamGeneration) return
                if (value == StreamConnectedEvent) {
                    if (!viewModel.isConnected) {
                        viewModel.isConnected = true
                        // Each new connection drops the known followed ids and both change
                        // counters. That is why the load below passes reset = true.
                        viewModel.followedIds = null
                        viewModel.listChangeCount = 0L
                        viewModel.syncedChangeCount = 0L
                        viewModel._uiState.update { it.copy(error = null) }
                        if (viewModel.pendingEvents == null) {
                            viewModel.loadPlans(
                                page = 1,
                                reset = true,
                                refreshing = viewModel.uiState.value.isRefreshing
                            )
                        } else if (flag.element) {
                            viewModel.reloadPending = true
                        }
                        flag.element = true
                    }
                } else if (viewModel.isConnected) {
                    val scene = viewModel.scene
                    // The home scene neither records nor applies events. Snapshot and connect
                    // events are ignored. Any other event reloads page 1, or is deferred through
                    // homeReloadPending while events are being recorded.
                    if (scene == PlanScene.HOME) {
                        // On the home scene any plan change reloads the list.
                        when (value) {
                            is PlanIdsSnapshotEvent, StreamConnectedEvent -> Unit
                            else -> if (viewModel.pendingEvents != null) {
                                viewModel.homeReloadPending = true
                            } else {
                                viewModel.loadPlans(page = 1, reset = true, refreshing = true)
                            }
                        }
                    } else {
                        if ((viewModel.pendingEvents?.size ?: 0) >= 256) {
                            viewModel.stopStream()
                            viewModel._uiState.update { it.copy(isLoading = false, isLoadingMore = false) }
                            throw IOException("Follow plan event journal full")
                        }
                        viewModel.pendingEvents?.add(value)
                        when (value) {
                            is PlanIdsSnapshotEvent -> viewModel.followedIds = value.ids.distinct()
                            is PlanAddedEvent -> viewModel.followedIds = viewModel.followedIds
                                ?.let { (it + value.plan.id).distinct().sortedWith(PlanIdComparator(0)) }
                            is PlanRemovedEvent -> viewModel.followedIds = viewModel.followedIds
                                ?.filter { it != value.planId }
                            else -> Unit
                        }
                        val plans = viewModel.uiState.value.plans
                        val updated = plans.applyEvent(value, scene)
                        if (value is PlanAddedEvent || value is PlanRemovedEvent) {
                            // Id sequences are compared rather than sizes, so a reorder is counted
                            // too, while an add of an id already listed in the same place is not.
                            if (plans.map { it.id } != updated.map { it.id }) {
                                viewModel.listChangeCount += 1L
                            }
                        }
                        // The page count rounds up: 21 followed ids give (21 + 9) / 10 = 3 pages,
                        // and 0 ids give 0. With null ids the previous page count is kept.
                        viewModel._uiState.update {
                            val ids = viewModel.followedIds
                            it.copy(
                                plans = updated,
                                // Ten followed ids per page.
                                pageCount = if (ids != null) (ids.size + 9) / 10 else it.pageCount,
                                error = null,
                                followedIds = ids
                            )
                        }
                    }
                }
            }
        }
    }
}
