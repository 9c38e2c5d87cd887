package com.tt.tosport.ui.basketball.adapter

/**
 * Statistic categories a basketball team list can be filtered or ranked by, including the
 * percentage stats.
 */
enum class BBTeamFilterType {
    POINTS,                 // 本场得分
    POINTS_ALLOWED,         // 本场允许得分
    REBOUNDS,               // 篮板
    ASSISTS,                // 助攻
    BLOCKS,                 // 盖帽
    STEALS,                 // 抢断
    FIELD_GOAL_PERCENT,     // 投篮
    THREE_POINT_MADE,       // 3分球数
    THREE_POINT_PERCENT,    // 3分球
    FREE_THROW_MADE,        // 罚球数
    FREE_THROW_PERCENT,     // 罚球
    TURNOVERS               // 失誤
}
