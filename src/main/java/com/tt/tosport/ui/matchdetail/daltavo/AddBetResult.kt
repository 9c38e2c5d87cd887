/*
 * Holds the server's reply to adding a bet, which Gson fills from the JSON keys named in each
 * SerializedName. Every field has a default, so any key missing from the reply stays null, or
 * false for success.
 */
package com.tt.tosport.ui.matchdetail.daltavo

import com.google.gson.annotations.SerializedName

data class AddBetResult(

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("betId")
    val betId: String? = null,

    @SerializedName("newOdds")
    val newOdds: String? = null,

    @SerializedName("currCredit")
    val currCredit: String? = null,

    @SerializedName("success")
    val success: Boolean = false,

    @SerializedName("count")
    val count: Int? = null,

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("msg")
    val msg: String? = null,

    @SerializedName("code")
    val code: String? = null
)
