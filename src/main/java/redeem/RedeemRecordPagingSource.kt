/*
 * Each page posts the page number and type as JSON to the redeem record endpoint through ApiClient
 * (code 12) on the IO dispatcher. The totalPage read from the answer decides the next key.
 */
package redeem

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.ui.profile.redeem.adapter.RedeemRecord
import com.tt.tosport.ui.profile.redeem.adapter.RedeemRecordResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The caller's redeem records, page by page from 1, for the record screen's tab [type]: 0 all,
 * 1 waiting to be issued, 2 completed.
 */
class RedeemRecordPagingSource(private val type: Int) : PagingSource<Int, RedeemRecord>() {
    override fun getRefreshKey(state: PagingState<Int, RedeemRecord>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RedeemRecord> {
        return try {
            val page = params.key ?: 1
            val res = withContext(Dispatchers.IO) {
                ApiClient.post(
                    12,
                    "https://gateway.service.example/app/pointRedeem/redeemRecord",
                    Gson().toJson(mapOf("page" to page, "type" to type))
                )
            }
            val response = Gson().fromJson(res, RedeemRecordResponse::class.java)
            // When totalPage is "3", page 3 gets a null nextKey. Text that is no number counts as
            // 1, so only the first page loads.
            val total = response.totalPage.toIntOrNull() ?: 1
            LoadResult.Page(
                data = response.results,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (page < total) page + 1 else null
            )
        } catch (e: Exception) {
            // Any failure, in the request or the JSON, becomes an Error page, which
            // RedeemLoadStateAdapter shows as the message.
            LoadResult.Error(e)
        }
    }
}
