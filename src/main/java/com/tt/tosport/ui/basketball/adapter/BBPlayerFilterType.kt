package com.tt.tosport.ui.basketball.adapter

/**
 * Statistic categories a basketball player list can be filtered or ranked by.
 */
enum class BBPlayerFilterType {
    POINTS,                 // 得分
    REBOUNDS,               // 篮板
    ASSISTS,                // 助攻
    BLOCKS,                 // 盖帽
    STEALS,                 // 抢断
    THREE_POINT_MADE,       // 3分球数
    FREE_THROW_MADE,        // 罚球数
    MINUTES,                // 上场时间
    TURNOVERS               // 失误
}
