package requests

import app.network.ApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The caller's points balance for the redeem screens (PointBalanceResponse.Result JSON). */
class PointRedeemBalanceRequest {
    /**
     * Each collection sends the request anew and emits the raw answer once.
     */
    fun makeFlow(): Flow<String> = flow {
        emit(ApiClient.request(12, "https://gateway.service.example/app/v1/credit/getBalance", ""))
    }
}
