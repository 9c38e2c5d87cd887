/*
 * Lists the statistic categories offered as filters, each carrying the label text shown to the
 * user.
 */
package com.tt.tosport.ui.teamdetail.adapter

enum class FilterType(val displayName: String) {
    GOALS("Goals"),
    ASSIST("Assist"),
    MINUTES("Minutes"),
    RED_CARD("Red Card"),
    YELLOW_CARD("Yellow Card"),
    SHOT("Shot"),
    SHOTS_TARGET("Shots Target"),
    DRIBBLES("Dribbles"),
    DRIBBLES_WON("Dribbles Won"),
    CLEARANCE("Clearance"),
    SHOTS_BLOCKED("Shots Blocked")
}
