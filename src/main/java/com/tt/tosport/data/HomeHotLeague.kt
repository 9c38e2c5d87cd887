/*
 * Hot-league row: a position plus an optional league, an optional ad and a background resource id.
 */
package com.tt.tosport.data

import com.tt.tosport.response.AdResponse
import com.tt.tosport.response.HotMatchResponse

data class HomeHotLeague(
    val position:String,
    var league:HotMatchResponse.Result?,
    var ad:AdResponse.AdResult?,
    var bgRes:Int = 0,
)
