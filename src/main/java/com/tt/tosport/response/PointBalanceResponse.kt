/*
 * Gson shape of the points balance, kept as a string.
 */
package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

class PointBalanceResponse {
    data class Result(
        @SerializedName("balance")
        val balance: String
    )
}
