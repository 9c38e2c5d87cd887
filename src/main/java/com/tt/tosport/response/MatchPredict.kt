/*
 * Gson model for a match prediction reply carrying one content string.
 */
package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

class MatchPredict {

    data class Result(
        @SerializedName("content")
        val content: String
        )

}
