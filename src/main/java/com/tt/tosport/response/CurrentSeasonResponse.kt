/*
 * Gson shape of an answer carrying only the current season's id.
 */
package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

class CurrentSeasonResponse {
    data class Result(
        @SerializedName("curSeasonId")
        val curSeasonId: String
    )
}
