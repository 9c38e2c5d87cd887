/*
 * Keeps the activity's bookmark flag and its matchVo bookmark in step with each toggle result.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.MatchDetailActivity

class BookmarkToggleCallback(
    private val activity: MatchDetailActivity
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        activity.isBookmarked = value
        activity.matchVo?.bookmark = value
    }
}
