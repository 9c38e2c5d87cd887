package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * One page of inbox messages; empty by default.
 */
data class MessageRecordPage(
    @SerializedName("records")
    val records: List<MessageRecord> = emptyList(),
    /** All the records of the query, over every page. */
    @SerializedName("total")
    val total: Int = 0
)
