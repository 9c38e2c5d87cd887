/*
 * Home list entry marking a day page as loading, logged as MiddleLoading.
 */
package app.collect

import app.home.match.DayPage
import com.tt.tosport.ui.home.adapter.HomeItem

data class LoadingItem(val page: DayPage) : HomeItem() {
    override fun toString() = "MiddleLoading(page=$page)"
}
