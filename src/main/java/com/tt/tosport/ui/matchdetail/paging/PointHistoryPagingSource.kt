/*
 * Loads pages of balance history for Paging by posting a JSON body with the page number, and an
 * optional sportsType filter, on the IO dispatcher. The reply is parsed into a page of results.
 * Keys are 1-based page numbers. A failure in the request or the parsing is returned as a load
 * error rather than thrown.
 */
package com.tt.tosport.ui.matchdetail.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.tt.tosport.ApiConstant
import com.tt.tosport.response.PointHistoryResponse
import com.tt.tosport.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PointHistoryPagingSource (
    private val sportsType: Int? = null
) : PagingSource<Int, PointHistoryResponse.ResultX1>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PointHistoryResponse.ResultX1> {
        return try {
            // A null key marks the first load, which starts at page 1; params.loadSize is not
            // sent, so the server sets the page size.
            val page=params.key?:1
            val match = withContext(Dispatchers.IO) {

                val mutableMap = mutableMapOf<String, Any>()
                mutableMap["page"] = page
                sportsType?.let {
                    // The body becomes {"page":n,"param":{"sportsType":s}}, and without a
                    // sportsType the param key is left out.
                    mutableMap["param"] = mapOf("sportsType" to it)
                }



                val body = Gson().toJson(mutableMap)
                HttpUtilKotlinGetInstance.doSendPostT16WithHeader("https://service.example/" + ApiConstant.GET_BALANCE_HISTORY, body)


            }



            val response = Gson().fromJson(match, PointHistoryResponse.Result1::class.java)

            // An empty results list stops forward paging, and page 1 has no previous key.
            LoadResult.Page(
                data = response.results,
                prevKey = if (page== 1) null else page- 1,
                nextKey = if (response.results.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * For a closest page with prevKey 2 this gives 3, and when prevKey is null a nextKey of 4 also
     * gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, PointHistoryResponse.ResultX1>): Int? {
        // Get closest page index for the current anchor position
        return state.anchorPosition?.let { anchorPos ->
            // Try to find closest page to get either its previous or next key
            state.closestPageToPosition(anchorPos)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPos)?.nextKey?.minus(1)
        }
    }
}
