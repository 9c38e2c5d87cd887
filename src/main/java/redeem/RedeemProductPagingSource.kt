/*
 * Loads pages of redeemable products for Paging by posting the query's filters as JSON and parsing
 * the JSON reply. Pages are numbered from 1, and each item gets a themeIndex that cycles through 0
 * to 5.
 */
package redeem

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.ui.profile.redeem.adapter.ProductInfo
import com.tt.tosport.ui.profile.redeem.adapter.RedeemProductResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RedeemProductPagingSource(val query: ProductQuery) : PagingSource<Int, ProductInfo>() {
    /**
     * Returning null makes a refresh start from a null key, which load treats as page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ProductInfo>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductInfo> {
        return try {
            val page = params.key ?: 1
            val res = withContext(Dispatchers.IO) {
                ApiClient.post(
                    12,
                    "https://gateway.service.example/app/pointRedeem/productList",
                    Gson().toJson(mutableMapOf<String, Any>().apply {
                        put("page", page)
                        // Empty id lists, a blank keyword and a false redeemOnly are left out of
                        // the body instead of being sent as empty values.
                        if (query.regionIds.isNotEmpty()) put("regionIds", query.regionIds)
                        if (query.categoryIds.isNotEmpty()) put(
                            "categoryIds",
                            query.categoryIds
                        )
                        query.keyword.takeIf { !it.isBlank() }?.let { put("search", it) }
                        if (query.redeemOnly) put("redeemable", true)
                    })
                )
            }
            val response = Gson().fromJson(res, RedeemProductResponse::class.java)
            val data = response.run {
                // For example, page 3 with 10 results gives index 4 the value (20 + 4) % 6 = 0.
                results.mapIndexed { index, item ->
                    item.copy(themeIndex = ((page - 1) * results.size + index) % 6)
                }
            }
            // If totalPage cannot be parsed it counts as 1, so no page after page 1 is requested.
            val total = response.totalPage.toIntOrNull() ?: 1
            LoadResult.Page(
                data = data,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (page < total) page + 1 else null
            )
        } catch (e: Exception) {
            // Any exception from the request or from parsing becomes an error result instead of
            // propagating out of load.
            LoadResult.Error(e)
        }
    }
}
