package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * Same shape as PointBalanceResponse.Result, but a separate type.
 */
class PointReceiveResponse {
    /**
     * The balance after a reward was claimed.
     */
    data class Result(
        @SerializedName("balance")
        val balance: String
    )
}
