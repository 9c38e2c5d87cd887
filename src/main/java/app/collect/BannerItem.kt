/*
 * Home list item that holds a list of matches and prints itself as Banner(...).
 */
package app.collect

import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.home.adapter.HomeItem

data class BannerItem(
    var data: List<MatchResponse.MatchVo>,
) : HomeItem() {
    override fun toString() = "Banner(data=$data)"
}
