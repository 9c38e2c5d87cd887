package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * Only groups the update types; Result is the parsed answer to an update check.
 */
class AppUpdate {
    /**
     * The update listeners name the download side of an update by these two types; AppUpdateInfo
     * implements both, so the parsed appUpdate can be handed to any of them.
     */
    interface UpdateInfo {
        val downloadLink: String
    }

    /**
     * Declares the same single property as UpdateInfo. AppUpdateInfo's one downloadLink overrides
     * both, so the two interfaces must keep the same name and type.
     */
    interface AppUpdate_2 {
        val downloadLink: String
    }

    /**
     * status: 0 announcement only, 1 up to date, 2 optional update, 3 forced update.
     */
    data class AppUpdateInfo(
        @SerializedName("status")
        val status: Int,
        @SerializedName("version")
        val version: String,
        @SerializedName("updateDetail")
        val updateDetail: String,
        @SerializedName("downloadLink")
        override val downloadLink: String
    ) : UpdateInfo, AppUpdate_2

    /**
     * Shown once per id; only status 1 opens the dialog.
     */
    data class Announcement(
        @SerializedName("id")
        val id: String,
        @SerializedName("status")
        val status: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("content")
        val content: String
    )

    /**
     * Either part may be absent from the response.
     */
    data class Result(
        @SerializedName("appUpdate")
        val appUpdate: AppUpdateInfo?,
        @SerializedName("announcement")
        val announcement: Announcement?
    )
}
