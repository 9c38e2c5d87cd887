package experts

import app.data.WelbeRenService
import app.welberen.ExpertProfileLoader
import app.welberen.WelbeRenPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** An expert's page from the gateway: the expert's record with a page of their plans. */
class ExpertRepository(private val service: WelbeRenService = WelbeRenService()) {
    /** Page [page] of expert [authorId]'s plans, with the expert; the gateway pages by ten. */
    suspend fun expertWelbeRen(authorId: String, page: Int, size: Int): WelbeRenPage = withContext(Dispatchers.IO) {
        // Runs on IO. size is not passed on; the page size is the gateway's.
        val profile = ExpertProfileLoader(service, authorId, page)()
        // The plans page goes back carrying the profile's author.
        profile.plans.copy(author = profile.author)
    }
}
