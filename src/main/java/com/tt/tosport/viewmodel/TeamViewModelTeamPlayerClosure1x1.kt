/*
 * Emits one reply for a flow after sending the Gson JSON form of the payload map to the
 * ApiConstant.GET_PLAYER_DATA address with doSendPostT16WithHeader.
 */
package com.tt.tosport.viewmodel

import com.google.gson.Gson
import com.tt.tosport.ApiConstant
import com.tt.tosport.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.flow.FlowCollector

internal class TeamViewModelTeamPlayerClosure1x1(
    private val payload: Map<String, String>
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val url = "https://api.matchdata.example/" + ApiConstant.GET_PLAYER_DATA
        // An empty map serializes to "{}" and is still sent.
        val body = Gson().toJson(payload)
        val result = HttpUtilKotlinGetInstance.doSendPostT16WithHeader(url, body)
        collector.emit(result)
    }
}
