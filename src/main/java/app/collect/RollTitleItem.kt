/*
 * Home list entry with a mutable list of matches and a show flag, defaulting to empty and false.
 */
package app.collect

import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.home.adapter.HomeItem

data class RollTitleItem(var data: ArrayList<MatchResponse.MatchVo> = ArrayList(), var isShow: Boolean = false) :
    HomeItem() {
    override fun toString() = "RollTitle(data=$data, isShow=$isShow)"
}
