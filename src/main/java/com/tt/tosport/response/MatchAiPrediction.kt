package com.tt.tosport.response

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Namespace for the AI report. Readers try list, then blocks when list is empty, then content. Any
 * of the three may be null, and all may be missing.
 */
class MatchAiPrediction {
    /**
     * A match's AI report: structured blocks (list, or blocks when list is empty) or legacy
     * markdown content.
     */
    data class Result(
        @SerializedName("updatedAt")
        val updatedAt: String?,
        @SerializedName("content")
        val content: String?,
        @SerializedName("list")
        val list: List<ReportItem>?,
        @SerializedName("blocks")
        val blocks: List<ReportItem>?
    )

    /**
     * One report block. style says how to draw it; value is loose JSON (text, a home/away
     * object, or an array of nested items), and valueText its plain text when the server gives
     * one.
     */
    data class ReportItem(
        @SerializedName("style")
        val style: String,
        @SerializedName("title")
        val title: String?,
        @SerializedName("value")
        val value: JsonElement?,
        @SerializedName("valueText")
        val valueText: String?
    )
}
