/*
 * Home list entry for a day page's load-more row; toString labels it MiddleLoadMore.
 */
package app.collect

import app.home.match.DayPage
import com.tt.tosport.ui.home.adapter.HomeItem

data class LoadMoreItem(
    val page: DayPage,
    val isLoading: Boolean,
) : HomeItem() {
    override fun toString() = "MiddleLoadMore(page=$page, isLoading=$isLoading)"
}
