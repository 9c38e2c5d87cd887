package plans

import app.welberen.WelbeRenEvent
import app.welberen.WelbeRenListLoader
import app.welberen.WelbeRenPage
import app.welberen.WelbeRenScene
import app.welberen.WelbeRenSseStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext
import model.FollowPlanParams

/** The follow plans of a scene from the gateway (of one match when [matchId] is given): pages and live events. */
class FollowPlanRepository(matchId: String? = null) {
    val params = FollowPlanParams(matchId = matchId)

    /** Page [page] of the plans of the scene whose [categoryType] is its code; [stream] is kept for the caller's paging. */
    suspend fun welbeRenList(categoryType: Int, stream: Int, page: Int): WelbeRenPage = withContext(Dispatchers.IO) {
        // Runs off the main thread. The scene comes from the category code.
        WelbeRenListLoader(params, WelbeRenScene.of(categoryType), page)
    }

    /** The live events of [scene]'s plans until the stream ends (then the flow fails with the reason). */
    fun welbeRenEvents(scene: WelbeRenScene): Flow<WelbeRenEvent> = callbackFlow { WelbeRenSseStream(scene, params) }
}
