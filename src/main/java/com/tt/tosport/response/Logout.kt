/*
 * Gson model for a logout reply, holding only a token string.
 */
package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

class Logout {
    data class Result(
        @SerializedName("token")
        val token: String
        )
}
