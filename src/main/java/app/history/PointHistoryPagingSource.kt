/*
 * Loads one page of history records at a time for Paging. Each load posts the page number, plus a
 * sportsType filter when one is set, through ApiClient. It then maps the parsed results into a
 * Page whose keys step by one.
 */
package app.history

import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.response.PointHistoryResponse
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PointHistoryPagingSource(private val filter: Int?) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // Refresh resumes at the anchor's page: a prevKey of 3 gives 4, and page 1 has no prevKey,
        // so its nextKey of 2 gives 1.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val page = params.key ?: 1
            val response = withContext(Dispatchers.IO) {
                val param = mutableMapOf<String, Any>(
                    "page" to page
                )
                filter?.let { param["param"] = mapOf("sportsType" to it) }

                ApiClient.sendRequest(
                    12,
                    "https://gateway.service.example/app/v2/norneVio/betHistory",
                    Gson().toJson(param)
                )
            }
            val betHistory = Gson().fromJson(response, PointHistoryResponse.Result1::class.java)

            // Page 1 has no previous key, and an empty result list stops further forward loads.
            LoadResult.Page(
                data = betHistory.results,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (betHistory.results.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
