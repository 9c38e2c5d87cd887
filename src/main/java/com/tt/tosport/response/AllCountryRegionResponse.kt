/*
 * Gson shape of a country or region entry: a required name and logo, with competition and country
 * ids that may be absent.
 */
package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

class AllCountryRegionResponse {
    data class Result(
        @SerializedName("competitionId")
        val competitionId: String?,
        @SerializedName("countryId")
        val countryId: String?,
        @SerializedName("name")
        val name: String,
        @SerializedName("logo")
        val logo: String
    )
}
