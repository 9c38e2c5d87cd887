package com.tt.tosport.ui.basketball.adapter

// 定義隊伍類型
enum class TeamType {
    /**
     * Chooses whose players LegendRowAdapter shows. HOME is its default.
     */
    HOME,  // 主隊
    AWAY   // 客隊
}
