/*
 * Handles taps for a MyLeagueFirstHolder. Kind 0 toggles a group: after a 350 ms debounce held in
 * the holder's lastClickTime, it calls onToggle with the row's page and groupKey, but only when
 * shouldShowToggle allows it. Any other kind either forwards the tap to showOrHideArea or opens
 * the match detail.
 */
package app.home2

import android.view.View
import app.network.OddsViewHelper

/**
 * 点击事件处理
 */
class ClickListener (
    private val owner: MyLeagueFirstHolder,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(kind) {
            0 -> {
                // A null item or row makes the tap do nothing.
                val item = owner.item ?: return
                val vo = item.row ?: return
                // 防抖：350ms内不允许重复点击，只有可点击的比赛才触发回调
                val th = System.currentTimeMillis()
                // lastClickTime only moves on an accepted tap; taps at 1000 and 1200 ms accept the
                // first and ignore the second.
                if (th - owner.lastClickTime >= 350 && MyLeagueFirstHolder.shouldShowToggle(vo)) {
                    owner.lastClickTime = th
                    owner.onToggle.invoke(vo.page, vo.groupKey)
                }
            }
            else -> {
                val item = owner.item ?: return
                val vo = item.row ?: return
                // 可点击的比赛
                val canClick = MyLeagueFirstHolder.shouldShowToggle(vo)

                // 判断展开/折叠是否有效：可点击 + 未展开（折叠状态）
                if (canClick && !vo.isExpanded) {
                    // 交给 clickTarget 的点击逻辑
                    owner.showOrHideArea.performClick()
                } else {
                    // 已展开或不可点击，直接跳转详情
                    OddsViewHelper.openMatchDetail(owner.itemView.context, vo.match)
                }
            }
        }
    }
}
