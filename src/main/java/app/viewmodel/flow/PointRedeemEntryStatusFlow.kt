/*
 * Cold flow that emits the raw point-redeem entry-status response.
 */
package app.viewmodel.flow

import app.network.ApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * PointRedeemEntryStatusFlow —— 积分兑换入口状态查询的 Flow 数据源
 */
class PointRedeemEntryStatusFlow {

    fun create(): Flow<String> = flow {
        // No body is sent, and the flow emits the response once per collection.
        emit(ApiClient.post(14, "https://gateway.example/app/pointRedeem/entryStatus", null))
    }
}
