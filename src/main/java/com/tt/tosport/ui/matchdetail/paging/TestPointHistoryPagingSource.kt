/*
 * Serves generated point-history rows to Paging without any network call. Each load builds
 * loadSize rows whose fields cycle with the row's position. Refresh always restarts from page 1
 * because getRefreshKey returns null.
 */
package com.tt.tosport.ui.matchdetail.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.tt.tosport.response.PointHistoryResponse

class TestPointHistoryPagingSource : PagingSource<Int, PointHistoryResponse.ResultX>() {
    override fun getRefreshKey(state: PagingState<Int, PointHistoryResponse.ResultX>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PointHistoryResponse.ResultX> {
        return try {
            val page = params.key ?: 1
            val pageSize = params.loadSize
            // Fields cycle with it: betStatus runs 1, 2, 0, and betPoints is "200" only when it is
            // a multiple of 3, which is where betStatus is 0.
            val fakeBetList: List<PointHistoryResponse.ResultX> = (1..pageSize).map {
                // Ids stay unique across pages, so page 2 with loadSize 20 gives ids "21" to "40".
                PointHistoryResponse.ResultX(
                    bDate = "2025-05-22 12:0${it}",
                    betPlacedOdds = "1.${it}",
                    betPoints = if (it % 3 == 0) "200" else "0",
                    betStatus = (it % 3),
                    betTeam = "Home ${it}",
                    betTime = "Away ${it}",
                    bettingTime = "100",
                    competitionName =(it % 5).toString() ,
                    createTime = ((it+1) % 5).toString(),
                    homeScore = it%3,
                    awayScore = it%3,
                    id = ((page-1)*pageSize + it).toString(),
                    isLive = (it%2).toString(),
                    leagueName = (it%4)+1,
                    oddsMap = PointHistoryResponse.OddsMap(
                        odds1 = "1.${it}",
                        odds2 = "1.${it}",
                        odds3 = "1.${it}",
                        odds4 = "1.${it}"
                    )
                )
            }

            // Page 1 has no previous key and page 5 no next key, so scrolling through every page
            // yields five times loadSize rows.
            LoadResult.Page(
                data = fakeBetList,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (page < 5) page + 1 else null // Fake 5 pages
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
