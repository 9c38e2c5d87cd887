/*
 * Orders many unrelated response types with one Comparator, choosing the rule by the sortKey fixed
 * at construction. Each compare call evaluates the when branch for that key, casts both arguments
 * to that branch's type, and compares one field or a value derived from it. Keys 0 to 16 and 18
 * put larger values first by passing right before left. Key 17, keys 19 to 28 and every unlisted
 * key put smaller values first. A list sorted with a given key must therefore hold only that key's
 * element type.
 */
package app.knockout

import android.view.View

import androidx.core.view.ViewCompat

import com.tt.tosport.response.LeagueInfoResponse
import com.tt.tosport.response.LeagueKnockoutResponse
import com.tt.tosport.response.LeaguePointsResponse
import com.tt.tosport.response.MatchAiPrediction
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.response.PlayerDetail
import com.tt.tosport.ui.messages.data.MessageItem
import app.nornevio.SelectionProjection
import sorting.OrderedItem

import java.util.Comparator

/**
 * 按 [sortKey] 选择比较规则的比较器
 */
class RankingComparator(@JvmField val sortKey: Int) : Comparator<Any> {

    /**
     * The casts throw when an element is null or has a different type than the branch expects.
     * compareValues ranks null below any value, so a null field sorts last in the descending
     * branches and first in the ascending ones. Example with key 0: a 30-point left against a
     * 25-point right gives compareValues(25, 30), which is negative, so 30 comes first.
     */
    override fun compare(left: Any?, right: Any?): Int = when (sortKey) {
        // 球员得分降序
        0 -> {
            compareValues((right as PlayerDetail.BBResult).point, (left as PlayerDetail.BBResult).point)
        }

        // 以下 1..13 为球队数据降序
        1 -> {
            compareValues((right as LeagueInfoResponse.TeamListResult).freeThrowsMade,
                (left as LeagueInfoResponse.TeamListResult).freeThrowsMade)
        }

        2 -> {
            compareValues((right as LeagueInfoResponse.TeamListResult).freeThrowPercent,
                (left as LeagueInfoResponse.TeamListResult).freeThrowPercent)
        }

        3 -> {
            compareValues((right as LeagueInfoResponse.TeamListResult).turnOvers,
                (left as LeagueInfoResponse.TeamListResult).turnOvers)
        }

        4 -> {
            compareValues((right as LeagueInfoResponse.TeamListResult).point,
                (left as LeagueInfoResponse.TeamListResult).point)
        }

        5 -> {
            compareValues((right as LeagueInfoResponse.TeamListResult).pointsAgainst,
                (left as LeagueInfoResponse.TeamListResult).pointsAgainst)
        }

        6 -> {
            compareValues((right as LeagueInfoResponse.TeamListResult).rebound,
                (left as LeagueInfoResponse.TeamListResult).rebound)
        }

        7 -> {
            compareValues((right as LeagueInfoResponse.TeamListResult).assists,
                (left as LeagueInfoResponse.TeamListResult).assists)
        }

        8 -> {
            compareValues((right as LeagueInfoResponse.TeamListResult).blocks,
                (left as LeagueInfoResponse.TeamListResult).blocks)
        }

        9 -> {
            compareValues((right as LeagueInfoResponse.TeamListResult).steals,
                (left as LeagueInfoResponse.TeamListResult).steals)
        }

        10 -> {
            compareValues((right as LeagueInfoResponse.TeamListResult).fieldGoalPercent,
                (left as LeagueInfoResponse.TeamListResult).fieldGoalPercent)
        }

        11 -> {
            compareValues((right as LeagueInfoResponse.TeamListResult).threePointerMade,
                (left as LeagueInfoResponse.TeamListResult).threePointerMade)
        }

        12 -> {
            compareValues((right as LeagueInfoResponse.TeamListResult).threePointerPercent,
                (left as LeagueInfoResponse.TeamListResult).threePointerPercent)
        }

        // Key 13 uses the same field and direction as key 4, so both keys give the same ordering.
        13 -> {
            compareValues((right as LeagueInfoResponse.TeamListResult).point,
                (left as LeagueInfoResponse.TeamListResult).point)
        }

        // 百分比降序
        14 -> {
            compareValues((right as LeaguePointsResponse.BBPointDetail).percentage,
                (left as LeaguePointsResponse.BBPointDetail).percentage)
        }

        // 视图 Z 值降序
        15 -> {
            // ViewCompat.getZ is read for each view and the larger value sorts first, so views with a
            // higher value come earlier in the list.
            val l = ViewCompat.getZ(left as View)
            val r = ViewCompat.getZ(right as View)
            // With Z values 4 on the left and 2 on the right the result is -1. Equal Z values
            // return 0, so a stable sort keeps those views in their earlier relative order.
            if (l > r) -1 else if (l < r) 1 else 0
        }

        // 积分降序
        16 -> {
            compareValues((right as LeaguePointsResponse.Result).points,
                (left as LeaguePointsResponse.Result).points)
        }

        // 比赛时间升序，无时间的排最后
        17 -> {
            // matchTime is the kickoff as a Long (MatchResponse), compared as it is.
            val l = (left as MatchResponse.MatchVo).matchTime
            val r = (right as MatchResponse.MatchVo).matchTime
            // Earlier values come first: a left of 1000 against a right of 2000 returns a negative
            // value.
            l.compareTo(r)
        }

        // 消息创建时间降序
        18 -> {
            // The larger createTimeMillis sorts ahead, so the newest message is placed first.
            compareValues((right as MessageItem).createTimeMillis, (left as MessageItem).createTimeMillis)
        }

        // 阶段顺序升序
        19 -> {
            compareValues((left as LeagueKnockoutResponse.StageTabInfo).stageOrder,
                (right as LeagueKnockoutResponse.StageTabInfo).stageOrder)
        }

        // 轮次 id 升序
        20 -> {
            compareValues((left as LeagueKnockoutResponse.RoundInfo).id,
                (right as LeagueKnockoutResponse.RoundInfo).id)
        }

        // Same field and direction as key 20.
        21 -> {
            compareValues((left as LeagueKnockoutResponse.RoundInfo).id,
                (right as LeagueKnockoutResponse.RoundInfo).id)
        }

        // 比赛所在轮次顺序升序
        22 -> {
            // A match whose link is null has a null roundOrder, which compareValues places before
            // any numbered round.
            compareValues((left as LeagueKnockoutResponse.MatchVo).link?.roundOrder,
                (right as LeagueKnockoutResponse.MatchVo).link?.roundOrder)
        }

        // Same field and direction as key 19.
        23 -> {
            compareValues((left as LeagueKnockoutResponse.StageTabInfo).stageOrder,
                (right as LeagueKnockoutResponse.StageTabInfo).stageOrder)
        }

        // Same field and direction as key 22.
        24 -> {
            compareValues((left as LeagueKnockoutResponse.MatchVo).link?.roundOrder,
                (right as LeagueKnockoutResponse.MatchVo).link?.roundOrder)
        }

        25 -> {// 1. 定义优先级：值越小，优先级越高（排在前面）
            val priorityA = when ((left as MatchAiPrediction.ReportItem).style) {
                "card_yellow" -> 0
                "card_red" -> 1
                else -> 2
            }

            // Must use the same mapping as priorityA. The styles other, card_red and card_yellow
            // sort to card_yellow, card_red, other, and any two styles outside the two cards
            // compare equal.
            val priorityB = when ((right as MatchAiPrediction.ReportItem).style) {
                "card_yellow" -> 0
                "card_red" -> 1
                else -> 2
            }

            // 2. 比较优先级
            // 如果 A 的分数小于 B，A 排前面，返回负数
            // 如果 A 的分数大于 B，A 排后面，返回正数
            // 如果相等，返回 0
            compareValues(priorityA, priorityB)
        }
        26 -> {
            // Ascending responseIndex, so projections return to the order given by that index.
            compareValues((left as SelectionProjection).responseIndex,
                (right as SelectionProjection).responseIndex)
        }

        // 盘口绝对值升序，无盘口的排最后
        27 -> {
            // A missing handicap becomes Double.MAX_VALUE, and abs keeps it there, so it sorts
            // after every real line. Because the sign is dropped, -0.5 and 0.5 tie, and handicaps
            // -0.5, 1.5 and none sort as -0.5, 1.5, none.
            val l = kotlin.math.abs(((left as SelectionProjection).handicap ?: Double.MAX_VALUE).toDouble())
            val r = kotlin.math.abs(((right as SelectionProjection).handicap ?: Double.MAX_VALUE).toDouble())
            l.compareTo(r)
        }

        28 -> {
            // These bare casts smart-cast left and right to OrderedItem for the subtraction below;
            // an order of 3 against 5 gives -2, so the smaller order comes first.
            left as OrderedItem
            right as OrderedItem
            left.order - right.order
        }

        else -> {
            // Any key not listed above, including negative ones, falls here and sorts OddsResult
            // by ascending order.
            val l = (left as OddsResponse.OddsResult).order
            val r = (right as OddsResponse.OddsResult).order
            compareValues(l, r)
        }
    }
}
