package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

class PointRewardResponse {
    /**
     * A point reward task: type "1" daily, "2" consecutive days; taskAmount is the points given
     * and taskParameter the days needed. The claimed flag is sent as hasReceivedStatus; some
     * callers name it isClaimed.
     */
    data class Result(
        @SerializedName("taskType")
        val taskType: String,
        @SerializedName("taskAmount")
        val taskAmount: String,
        @SerializedName("taskParameter")
        val taskParameter: String,
        @SerializedName("hasReceivedStatus")
        var isClaimed: Boolean
    ) {
        /**
         * A view of isClaimed with no field of its own. Gson maps the key to isClaimed only, and
         * setting either name changes both.
         */
        var hasReceivedStatus: Boolean
            get() = isClaimed
            set(value) {
                isClaimed = value
            }
    }
}
