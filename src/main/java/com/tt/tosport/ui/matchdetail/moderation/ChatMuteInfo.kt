/*
 * Holds a chat mute status that Gson fills from JSON, and derives a mute flag and a display
 * message from it.
 */
package com.tt.tosport.ui.matchdetail.moderation

import com.google.gson.annotations.SerializedName

data class ChatMuteInfo(
    @SerializedName("muted")
    val muted: Boolean? = null,

    @SerializedName("muteType")
    val muteType: String? = null,

    @SerializedName("muteUntil")
    val muteUntil: String? = null,

    @SerializedName("remainingSeconds")
    val remainingSeconds: Long? = null,

    @SerializedName("muteMessage")
    val muteMessage: String? = null,

    @SerializedName("muteReason")
    val muteReason: String? = null
) {
    /**
     * True when muted is true or muteType is MUTED or TEMP_MUTED, so a null flag alone gives
     * false.
     */
    val isMuted: Boolean
        get() = muted == true ||
                muteType == "MUTED" ||
                muteType == "TEMP_MUTED"

    /**
     * A null, empty or whitespace-only muteMessage yields null.
     */
    val message: String?
        get() = muteMessage.takeIf { !it.isNullOrBlank() }
}
