package app.welberen

import com.tt.tosport.ui.welberen.WelbeRenBetResult

/**
 * 方案跟单投注显示状态。
 */
data class WelbeRenBetUiState(
    /** 当前正在提交投注请求。 */
    val submitting: Boolean = false,
    /** 请求已成功、失败或保持结果不明。 */
    val completed: Boolean = false,
    /** 成功结果，失败或不明时为空。 */
    val result: WelbeRenBetResult? = null,
    /** 非成功状态显示的错误消息。 */
    val message: String? = null,
    /** 提交已确定失败。 */
    val failed: Boolean = false,
    /** 提交结果不明。 */
    val uncertain: Boolean = false,
)
