/*
 * Describes the signed-in user record that Gson builds from a JSON response: the nested Result
 * pairs the session token with profile fields and four optional contact and account fields.
 */
package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * Only a namespace, so callers write Login.Result; Gson fills fields by their SerializedName keys
 * and doesn't check Kotlin nullability, so a missing non-null field can still read null.
 */
class Login {
    /**
     * The signed-in user as login and register return it; the optional fields may be absent.
     */
    data class Result(
        @SerializedName("id")
        val id: String,
        @SerializedName("token")
        val token: String,
        @SerializedName("username")
        val username: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("nickname")
        val nickname: String,
        @SerializedName("headUrl")
        val headUrl: String,
        @SerializedName("userCenterId")
        val userCenterId: String?,
        @SerializedName("key")
        val key: String?,
        @SerializedName("countryCode")
        val countryCode: String?,
        @SerializedName("mobileNumber")
        val mobileNumber: String?
    )
}
