/*
 * Sends a click on the match plan page to its view model. Kind 0 reloads with load(false), and any
 * other kind calls loadMore().
 */
package app.welberen

import android.view.View
import com.tt.tosport.ui.welberen.MatchFollowPlansFragment

/**
 * 比赛方案页的按钮点击，按 kind 调用 ViewModel 的对应操作。
 */
class MatchFollowPlansClickListener(
    private val fragment: MatchFollowPlansFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.viewModel.load(false)
            else -> fragment.viewModel.loadMore()
        }
    }
}
