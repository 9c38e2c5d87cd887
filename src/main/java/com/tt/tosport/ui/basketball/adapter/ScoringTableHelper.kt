package com.tt.tosport.ui.basketball.adapter

import com.tt.tosport.response.ScoreItem

object ScoringTableHelper {
    /**
     * scoreList: 原始 ScoreItem 清單
     * 回傳 displayColumns：數字節與 OT 依序排列，最多 6 個，最後固定加上 "T"
     */
    fun buildDisplayColumns(scoreList: List<ScoreItem>): List<String> {
        // Keys [T, 2, 1, OT1, 3, 4] give [1, 2, 3, 4, OT1, T]. Only single digits count, so "10"
        // is dropped, and an OT key without a number sorts as 0.
        val keys = scoreList.map { it.key }
        // 找出主要節 (不含 T)
        val main = keys.filter { it != "T" }
        // 單一數字的節次，依數值排序
        val numeric = main.filter { it.matches("""\d""".toRegex()) }.sortedBy { it.toInt() }
        // 找 OT (OT1, OT2...)
        val ot = main.filter { it.startsWith("OT") }.sortedBy { it.removePrefix("OT").toIntOrNull() ?: 0 }
        // 組合
        val flexible = numeric + ot
        // 超過 6 個只取前 6 個，最後補上 T
        return (if (flexible.size > 6) flexible.take(6) else flexible) + "T"
    }

    /**
     * Output matches columns in length and order. An absent key gives "-", and a duplicate key
     * keeps its last item.
     */
    fun buildScoreRow(scoreList: List<ScoreItem>, columns: List<String>): List<String> {
        val map = scoreList.associateBy { it.key }
        return columns.map { k -> map[k]?.key2 ?: "-" }
    }
}
