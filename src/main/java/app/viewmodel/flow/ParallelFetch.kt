package app.viewmodel.flow

import app.network.ApiClient
import kotlinx.coroutines.CoroutineScope

/** The caller's points balance (PointBalanceResponse.Result JSON). */
fun ParallelFetchFirst(): String =
    ApiClient.request(12, "https://gateway.sports.example/app/v1/credit/getBalance", "")

/** The point tasks and whether each was claimed (PointRewardResponse.Result list JSON). */
suspend fun CoroutineScope.ParallelFetchSecond(): String =
    (CreditTaskRewardRequest(2, null) as suspend CoroutineScope.() -> String)(this)
