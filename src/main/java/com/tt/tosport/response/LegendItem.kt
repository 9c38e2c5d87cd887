package com.tt.tosport.response

/**
 * A statistic the user can toggle in a chart legend: key names the stat, labelRes its label.
 */
data class LegendItem(
    val key: String,
    val labelRes: Int,
    var isSelected: Boolean = false
)
