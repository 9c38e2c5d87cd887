/*
 * Row kinds for a mixed list: a title, a point balance, a reward or a history entry.
 */
package com.tt.tosport.sealed

import com.tt.tosport.model.PointBalance
import com.tt.tosport.model.PointReward
import com.tt.tosport.response.PointHistoryResponse

/**
 * Sealed, so a `when` expression can match every row kind exhaustively.
 */
sealed class RecyclerItem {
    data class Title(val text: String) : RecyclerItem()
    data class Balance(val pointBalance: PointBalance) : RecyclerItem()
    data class Reward(val pointReward: PointReward) : RecyclerItem()
    data class History(val resultX: PointHistoryResponse.ResultX) : RecyclerItem()
}
