/*
 * Gives every item the same bottom offset, read in pixels from follow_plan_match_card_gap, so the
 * last card also gets the gap.
 */
package app.welberen

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

/**
 * 为每张比赛方案卡片添加底部间距。
 */
class WelbeRenMatchCardDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.bottom = view.resources.getDimensionPixelSize(R.dimen.follow_plan_match_card_gap)
    }
}
