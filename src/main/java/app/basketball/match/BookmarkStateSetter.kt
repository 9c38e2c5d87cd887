/*
 * Sets the activity's bookmarked flag and, when a match is loaded, its matchVo.bookmark to the
 * same value.
 */
package app.basketball.match

import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity

class BookmarkStateSetter(
    val activity: BallMatchDetailActivity
) : (Boolean) -> Unit {

    override fun invoke(bookmarked: Boolean) {
        activity.bookmarked = bookmarked
        val vo = activity.matchVo
        if (vo != null) {
            vo.bookmark = bookmarked
        }
    }
}
