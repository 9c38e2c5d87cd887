/*
 * Flips one PointHistoryAdapter row's flag in expandedStates and has the adapter rebind that row
 * inside an AutoTransition, so the row's change in size animates.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.transition.AutoTransition
import android.transition.TransitionManager

class ExpandClickListener(
    private val adapter: PointHistoryAdapter,
    private val position: Int,
    private val expanded: Boolean,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 更新展开状态
        adapter.expandedStates.put(position, !expanded)
        // 使用Transition动画实现平滑展开
        TransitionManager.beginDelayedTransition(
            holder.itemView as ViewGroup,
            AutoTransition()
        )
        // 刷新当前项
        adapter.notifyItemChanged(position)
    }
}
