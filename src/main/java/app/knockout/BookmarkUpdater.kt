/*
 * Callback that copies the received favourite flag into the given match bean's bookmark field.
 */
package app.knockout

import com.tt.tosport.response.LeagueKnockoutResponse

class BookmarkUpdater(val bean: LeagueKnockoutResponse.BBMatchBean) :
    (Boolean) -> Unit {
    override fun invoke(isFavorite: Boolean) {
        bean.bookmark = isFavorite
    }

}
