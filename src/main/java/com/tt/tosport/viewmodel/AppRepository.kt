package com.tt.tosport.viewmodel

import app.network.ApiClient
import app.viewmodel.flow.ContentUpdateType
import app.viewmodel.flow.ErrorState
import app.viewmodel.flow.HomeDataAssembler
import app.viewmodel.flow.HomeInitFlow
import app.viewmodel.flow.LoadedState
import app.viewmodel.flow.PlaceholderBase
import app.viewmodel.flow.PreComputedLists
import app.viewmodel.flow.RollMatchesFetch
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.tt.tosport.model.HomeInitAPI
import com.tt.tosport.response.HotMatchResponse
import com.tt.tosport.response.MatchResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/** The data of the house-ad list answer (`app/v1/common/ad/list`), as JSON. */
typealias AdListResponse = String

/** Whether the points-redeem entry is open for the user. */
data class RedeemEntryStatus(@SerializedName("entryUse") val entryUse: Int?)

/** Repository of [GlobalBetViewModel]'s home lists, house ads and redeem entry. */
object AppRepository {
    private const val GATEWAY = "https://gateway.example/"

    /** The live ("roll") list of the current sport, through [RollMatchesFetch]. */
    suspend fun getRollList(): ApiResult<ArrayList<Any>> = withContext(Dispatchers.IO) {
        // A null fetch becomes an Error whose message is "rollMatch".
        RollMatchesFetch()?.let { ApiResult.Success(it) } ?: ApiResult.Error("rollMatch")
    }

    /**
     * The four home lists (banners, recommended, hot, roll) fetched together by [HomeInitFlow],
     * split and flattened by [HomeDataAssembler]; any failure becomes an [ErrorState].
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchHomeApis(): PlaceholderBase = try {
        var api: HomeInitAPI? = null
        // The collector keeps the last value emitted. With no emission api stays null, and the !!
        // below throws into the catch.
        HomeInitFlow()(FlowCollector { api = it })
        val home = api!!
        // Assembly runs off the main thread. The list casts below are unchecked, so wrong element
        // types fail only when an element is read.
        val lists = withContext(Dispatchers.Default) { HomeDataAssembler(home, null).invokeSuspend(Unit) as PreComputedLists }
        LoadedState(
            home.banners, home.hots, home.recommends, home.rolls,
            lists.uList as List<HotMatchResponse.Result>, lists.dList as List<HotMatchResponse.Result>,
            lists.flatRec as List<MatchResponse.MatchVo>, lists.flatHot as List<MatchResponse.MatchVo>,
            ContentUpdateType.Full,
        )
    } catch (e: Exception) {
        // Any failure, cancellation included, becomes an ErrorState rather than a throw.
        ErrorState(e.message ?: "Unknown error")
    }

    suspend fun getRedeemEntryStatus(): ApiResult<RedeemEntryStatus?> = apiResultOf {
        // The blocking client call runs on the IO dispatcher.
        val json = withContext(Dispatchers.IO) { ApiClient.post(14, GATEWAY + "app/pointRedeem/entryStatus", null) }
        // A JSON null data part gives Success(null).
        Gson().fromJson(json, RedeemEntryStatus::class.java)
    }

    suspend fun initAdvAPI(payload: Map<String, Any>): ApiResult<AdListResponse> = apiResultOf {
        // The ad list goes back as raw JSON; callers parse it.
        withContext(Dispatchers.IO) { ApiClient.post(12, GATEWAY + "app/v1/common/ad/list", Gson().toJson(payload)) }
    }
}
