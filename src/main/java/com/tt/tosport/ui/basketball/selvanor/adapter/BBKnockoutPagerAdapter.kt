/*
 * Serves one BBKnockoutRoundFragment page per knockout round in a ViewPager2. getItemId and
 * containsItem both key a round by the hash of "stageId_roundId", so the two must stay in step.
 * That lets FragmentStateAdapter match saved pages to rounds after updateData replaces the list.
 */
package com.tt.tosport.ui.basketball.selvanor.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tt.tosport.response.LeagueKnockoutResponse
import com.tt.tosport.ui.basketball.selvanor.BBKnockoutRoundFragment

/**
 * 篮球淘汰赛 ViewPager2 适配器
 */
class BBKnockoutPagerAdapter(
    fragment: Fragment,
    var rounds: List<LeagueKnockoutResponse.RoundGroup>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = rounds.size

    override fun createFragment(position: Int): Fragment {
        return BBKnockoutRoundFragment.newInstance(rounds[position])
    }

    override fun getItemId(position: Int): Long {
        val r = rounds[position]
        // A round with stageId 5 and roundId 2 hashes the string "5_2". The same round therefore
        // keeps its id across list replacements.
        return "${r.stageId}_${r.roundId}".hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        if(rounds.isEmpty()){
            return false
        }else{
            // Rebuilds each round's key and compares it, so pages whose round left the list are
            // seen as gone.
            rounds.forEach {
                val id=("${it.stageId}_${it.roundId}".hashCode().toLong())
                if(itemId==id){
                    return true
                }
            }
            return false
        }
    }

    fun updateData(newRounds: List<LeagueKnockoutResponse.RoundGroup>) {
        this.rounds = newRounds
        // A full notify lets the pager re-query the ids and drop or recreate pages as needed.
        notifyDataSetChanged()
    }
}
