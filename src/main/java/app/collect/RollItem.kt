/*
 * Home list entry for one match plus an isShow flag, logged as Roll.
 */
package app.collect

import com.tt.tosport.response.MatchResponse.MatchVo
import com.tt.tosport.ui.home.adapter.HomeItem

data class RollItem(var data: MatchVo, val isShow: Boolean) : HomeItem() {
    override fun toString() = "Roll(data=$data, isShow=$isShow)"
}
