/*
 * Binds a PointHeaderModel into the header row. On the first bind it builds the sport tabs from
 * mAdapter.tabItems and spaces them. After that it only moves the selected tab to match
 * mAdapter.selectedIndex. It then fills in the point balance and the daily and consecutive reward
 * buttons, and each button gets a TaskRewardClickListener tagged 0 or 1.
 */
package com.tt.tosport.ui.matchdetail.adapter

import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemOddsPointHeaderBinding
import com.tt.tosport.response.PointHeaderModel
import android.widget.LinearLayout

class OddsPointHeaderViewHolder(
    private val mAdapter: OddsPointHeaderAdapter,
    val binding: ItemOddsPointHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PointHeaderModel) {
        // A tab count of zero marks a freshly inflated holder, so tabs and the listener are added
        // only once per holder and are not duplicated on rebind.
        if (binding.tabSportsType.tabCount<=0){
            val context = binding.root.context
            for ((id, _) in mAdapter.tabItems){
                // The tabs are added unselected (false), so no selection happens until the
                // explicit select below, which keeps the listener's first event under control.
                binding.tabSportsType.addTab(binding.tabSportsType.newTab().setText(context.getString(id)),false)
            }
            // The TabLayout's first child is the strip that holds the tab views; the safe cast
            // skips spacing if it is not a LinearLayout.
            val linearLayout = binding.tabSportsType.getChildAt(0) as? LinearLayout
            linearLayout?.let { rg ->
                // 设置您想要的间隔距离
                val spacingInPixels = (16 * binding.root.resources.displayMetrics.density).toInt()
                // The loop stops one short of childCount, so every tab gets a 16dp end margin
                // except the last, with no trailing gap.
                for (i in 0..<rg.childCount-1) {
                    val rbLayoutParams = rg.getChildAt(i).layoutParams as LinearLayout.LayoutParams
                    rbLayoutParams.marginEnd = spacingInPixels
                    rg.getChildAt(i).layoutParams = rbLayoutParams // 为每个标签添加一些间隔距离
                }
            }
            binding.tabSportsType.getTabAt(mAdapter.selectedIndex)
                ?.select()
            // The listener is attached after the initial select, so building the tabs does not
            // fire clickListener.
            binding.tabSportsType.addOnTabSelectedListener(mAdapter.clickListener)
        }else if (binding.tabSportsType.selectedTabPosition != mAdapter.selectedIndex) {
            //解决重复触发事件
            binding.tabSportsType.removeOnTabSelectedListener(mAdapter.clickListener)
            binding.tabSportsType.getTabAt(mAdapter.selectedIndex)
                ?.select()
            binding.tabSportsType.addOnTabSelectedListener(mAdapter.clickListener)
        }
        // 绑定数据
        binding.txtPointBalance.text = item.balance

        // 绑定奖励数据
        item.dailyReward?.let {
            binding.txtDailyPointReward.text = "+${it.taskAmount}"
            binding.btnConfirm.apply {
                // A claimed reward shows as checked and disabled, and its label switches to
                // btn_claimed.
                isChecked = it.hasReceivedStatus
                isEnabled = !it.hasReceivedStatus
                text = binding.root.context.getString(if (it.hasReceivedStatus) R.string.btn_claimed else R.string.btn_claim)
                setOnClickListener(TaskRewardClickListener(mAdapter, it, 0))
            }
        }

        item.consecutiveReward?.let {
            binding.txtDailyPointReward2.text = "+${it.taskAmount}"
            binding.btnConfirm2.apply {
                isChecked = it.hasReceivedStatus
                isEnabled = !it.hasReceivedStatus
                text = binding.root.context.getString(if (it.hasReceivedStatus) R.string.btn_claimed else R.string.btn_claim)
                setOnClickListener(TaskRewardClickListener(mAdapter, it, 1))
            }
            // taskParameter is shown with an "x" prefix, e.g. 3 becomes "x3".
            binding.txtDailyPointReward3.text = "x${it.taskParameter}"
        }
    }
}
