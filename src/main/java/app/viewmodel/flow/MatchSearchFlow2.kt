/*
 * Cold flow that GETs a match by its id and type and emits the raw response string.
 */
package app.viewmodel.flow

import app.network.ApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 按赛事 ID + 类型搜索比赛信息的 Flow 数据源。
 */
class MatchSearchFlow2(
    private val matchId: String,
    private val type: Int
) {

    fun create(): Flow<String> = flow {
        // The request repeats on every collection.
        emit(
            ApiClient.get(
                "https://matchdata.example/match/searchMatchWithId?matchId=$matchId&type=$type",
            )
        )
    }
}
