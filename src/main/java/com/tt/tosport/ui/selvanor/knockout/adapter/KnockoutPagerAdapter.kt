/*
 * Supplies one KnockoutRoundFragment per round to a ViewPager2 and ties each page's identity to
 * its round rather than its position. updateData swaps the list and redraws the pages. Because
 * getItemId and containsItem derive the same key from stageId and id, fragments for rounds that
 * are still present can be kept and the rest dropped.
 */
package com.tt.tosport.ui.selvanor.knockout.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tt.tosport.response.LeagueKnockoutResponse
import com.tt.tosport.ui.selvanor.knockout.KnockoutRoundFragment

/**
 * ViewPager适配器
 * 用于展示不同阶段的淘汰赛信息
 */
class KnockoutPagerAdapter(
    fragment: Fragment,
    var rounds: List<LeagueKnockoutResponse.RoundInfo>
) : FragmentStateAdapter(fragment) {

    /** A pager of no rounds yet; [rounds] are set afterwards. */
    constructor(fragment: Fragment) : this(fragment, emptyList())

    override fun getItemCount(): Int = rounds.size

    override fun createFragment(position: Int): Fragment {
        return KnockoutRoundFragment.newInstance(rounds[position])
    }
    
    override fun getItemId(position: Int): Long {
        // 使用stageId和roundId的组合作为唯一ID
        val round = rounds[position]
        // The id is the hash of "stageId_id". containsItem must use the same formula, or fragments
        // for rounds that are still shown would be discarded.
        return "${round.stageId}_${round.id}".hashCode().toLong()
    }
    
    override fun containsItem(itemId: Long): Boolean {
        return rounds.any { "${it.stageId}_${it.id}".hashCode().toLong() == itemId }
    }
    
    /**
     * 更新轮次数据并通知
     */
    fun updateData(newRounds: List<LeagueKnockoutResponse.RoundInfo>) {
        rounds = newRounds
        notifyDataSetChanged()
    }
}
