package com.tt.tosport.ui.matchdetail.daltavo

// 用于聚合大小球
data class TotalOutcomeBean(
    val over: OutcomeBean? = null,
    val under: OutcomeBean? = null,
    val total: Double = 0.0,   // 盘口值
    val overId: String? = null,
    val underId: String? = null
)
