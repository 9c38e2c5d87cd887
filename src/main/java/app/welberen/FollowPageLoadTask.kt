/*
 * Loads one page of plans for the owner's scene on the IO dispatcher and merges it into
 * WelbeRenDetailViewModel's state. Stale results are dropped by the same started and generation
 * checks used for expert pages. The merged list is restricted to requestPlanIds when set, passed
 * through the filter actions, and capped at five for HOME. On failure, a HOME auth error stops
 * prefetching and cancels the load job, while other HOME errors during prefetch restart page 1.
 */
package app.welberen

import com.google.gson.JsonParseException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private class FollowPageLoadTask(
  private val owner: WelbeRenDetailViewModel,
  private val pageIndex: Int,
  private val planId: Long,
  private val generation: Long,
  private val refresh: Boolean,
  private val append: Boolean,
  private val localOnly: Boolean,
  private val version: Long,
  private val filters: List<PlanAction>,
) {
  suspend fun run() {
    try {
      val response =
        withContext(Dispatchers.IO) {
          WelbeRenListLoader(owner.repository, owner.scene, pageIndex).load()
        }
      if (!owner.started) return
      if (planId != owner.loadGeneration || generation != owner.pageGeneration) return
      // During HOME prefetch, a non-refresh result is discarded in favour of a page-1 refresh.
      if (owner.scene == WelbeRenScene.HOME && owner.prefetching && !refresh) {
        return owner.loadPage(1, true, append, 8)
      }
      if (response.page != pageIndex) throw JsonParseException("Unexpected follow plan page")
      if (!localOnly && owner.requestPlanIds == null && version != owner.listVersion) {
        // The reload is skipped when the load is local only or ids are requested, because those
        // lists ignore the version.
        return owner.loadPage(owner.uiState.value.plans.size / 10 + 1, false, false, 12)
      }
      // A local-only load replaces the list with this page; otherwise the page is appended.
      val all = if (localOnly) response.items else owner.uiState.value.plans + response.items
      val requested = owner.requestPlanIds
      // With no requested ids, nothing is removed here.
      val scoped =
        normalizePlans(all).let { plans ->
          if (requested != null) plans.filter { requested.contains(it.id) } else plans
        }
      val scopedIds = scoped.map { it.id }
      var filtered = filters.fold(scoped) { current, action -> current.filter(action, owner.scene) }
      // The version is compared before the HOME cap, so the five-item cut never bumps it.
      if (owner.scene != WelbeRenScene.HOME && owner.requestPlanIds == null && version == owner.listVersion) {
        if (scopedIds != filtered.map { it.id }) owner.listVersion++
      }
      if (owner.scene == WelbeRenScene.HOME) filtered = filtered.take(5)
      // With requested ids, totalPages comes from their count, so 23 ids give (23 + 9) / 10 = 3;
      // otherwise it comes from the server.
      owner.uiState.update {
        it.copy(
          plans = filtered,
          loading = false,
          loadingMore = false,
          page = response.page,
          totalPages = owner.requestPlanIds?.size?.let { count -> (count + 9) / 10 } ?: response.totalPages,
          error = null,
          planIds = owner.requestPlanIds,
        )
      }
      owner.appliedVersion = version
      owner.pendingIds = null
      // When ended or still prefetching on HOME, this chains an appending refresh of page 1.
      if (owner.ended || (owner.scene == WelbeRenScene.HOME && owner.prefetching)) {
        owner.loadPage(1, true, true, 8)
      }
    } catch (cause: CancellationException) {
      throw cause
    } catch (cause: Exception) {
      if (!owner.started || planId != owner.loadGeneration || generation != owner.pageGeneration) return
      val type = owner.classifyError(cause)
      if (owner.scene == WelbeRenScene.HOME) {
        if (type == ErrorType.AUTHENTICATION) {
          owner.prefetching = false
          owner.loading = false
          owner.loadJob?.cancel()
        } else if (owner.prefetching) return owner.loadPage(1, true, append, 8)
      }
      owner.pendingIds = null
      owner.uiState.update { it.copy(loading = false, loadingMore = false, error = type) }
      // Appending loads surface only authentication errors as events; other errors show only in
      // the state.
      if (!append || type == ErrorType.AUTHENTICATION) owner.eventFlow.emit(describe(cause) ?: return)
    }
  }
}
