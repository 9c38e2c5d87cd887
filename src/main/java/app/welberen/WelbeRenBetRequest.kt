package app.welberen

import com.google.gson.annotations.SerializedName

/**
 * 方案投注请求体
 */
internal data class WelbeRenBetRequest(
    @SerializedName("planId")
    private val planId: Long,
    /** 用户下单的投注金额。 */
    @SerializedName("betAmount")
    private val betAmount: String,
)
