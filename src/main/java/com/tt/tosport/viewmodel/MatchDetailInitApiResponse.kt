/*
 * Pairs the raw init bodies with detailsReceivedAtSeconds; get throws IndexOutOfBoundsException
 * for an index past the list's end.
 */
package com.tt.tosport.viewmodel

/**
 * 赛事详情初始化接口的原始响应体。
 *
 * 调用方通过 [get] 按下标取回响应体。
 */
data class MatchDetailInitApiResponse(
    private val bodies: List<String>,
    val detailsReceivedAtSeconds: Long,
) {
    operator fun get(index: Int): String = bodies[index]
}
