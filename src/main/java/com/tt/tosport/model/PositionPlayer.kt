/*
 * Holds lineups grouped by position name, split into Zd and Kd lists; each entry stores its count
 * apart from its lineup list, and nothing ties the two together.
 */
package com.tt.tosport.model

import com.tt.tosport.response.LineUp

class PositionPlayer {

    data class Team(
        val zd: ArrayList<Zd>,
        val kd: ArrayList<Kd>
    )

    data class Zd(
        val positionName: String,
        val zdLineUpsCount: Int,
        val zdLineUps: List<LineUp.ZdLineUps>,
    )

    data class Kd(
        val positionName: String,
        val kdLineUpsCount: Int,
        val kdLineUps: List<LineUp.KdLineUps>,
    )

}
