/*
 * Loads one page of an author's plans on the IO dispatcher through ExpertPageLoader and merges it
 * into the owner view model's UI state. The result is applied only while the owner is started and
 * both its load and page generations still match the ones this task was created with. If a
 * non-refresh load finds the owner's list version changed, it loads the next page instead of
 * applying. Errors are classified and written into the state, and an event is emitted when
 * describe returns one.
 */
package app.welberen

import com.google.gson.JsonParseException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private class ExpertPageLoadTask(
  private val owner: ExpertProfileViewModel,
  private val pageIndex: Int,
  private val planId: Long,
  private val generation: Long,
  private val refresh: Boolean,
  private val version: Long,
  private val filters: List<PlanAction>,
) {
  suspend fun run() {
    try {
      val result =
        withContext(Dispatchers.IO) { ExpertPageLoader(owner.repository, owner.authorId, pageIndex).load() }
      if (!owner.started) return
      // A newer load has bumped a counter, so this result is dropped and the newer load wins.
      if (planId != owner.loadGeneration || generation != owner.pageGeneration) return
      val response = result.plans
      if (response.page != pageIndex) throw JsonParseException("Unexpected expert page")
      if (!refresh && version != owner.listVersion)
        // The next page is worked out from the current list size: with 23 plans, 23 / 10 + 1 = 3.
        return owner.loadPage(owner.uiState.value.plans.size / 10 + 1, false, 4)
      val combined = normalizePlans((if (refresh) emptyList() else owner.uiState.value.plans) + response.items)
      val transformed = filters.fold(combined) { current, action -> current.filter(action, WelbeRenScene.EXPERT_PROFILE) }
      // The version goes up only when filtering removed or reordered ids and no newer version was
      // set meanwhile.
      if (owner.listVersion == version && transformed.map { it.id } != combined.map { it.id }) owner.listVersion++
      owner.uiState.update {
        it.copy(
          profile = if (refresh) result.profile else it.profile,
          plans = transformed,
          loading = false,
          loadingMore = false,
          page = response.page,
          totalPages = response.totalPages,
          error = null,
          liveError = null,
        )
      }
      owner.appliedVersion = version
      owner.pendingIds = null
      // While the loading flag is set, this chains a refresh of page 1.
      if (owner.loadingFlag) owner.loadPage(1, true, 2)
    } catch (cause: CancellationException) {
      // Rethrowing keeps cancellation from being reported as a load error.
      throw cause
    } catch (cause: Exception) {
      if (!owner.started || planId != owner.loadGeneration || generation != owner.pageGeneration) return
      owner.pendingIds = null
      val type = owner.classifyError(cause)
      if (type == ErrorType.AUTHENTICATION) {
        owner.streaming = false
        owner.refreshJob?.cancel()
      }
      owner.uiState.update {
        it.copy(loading = false, loadingMore = false, error = type, liveError = (cause as? ExpertLoadException)?.message?.takeIf(String::isNotBlank))
      }
      // When describe gives null, no event is emitted.
      owner.eventFlow.emit(describe(cause) ?: return)
    }
  }
}
