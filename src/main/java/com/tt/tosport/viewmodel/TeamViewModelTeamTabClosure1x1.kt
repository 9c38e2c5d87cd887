/*
 * Makes a flow that emits one string: the response of doSendPostT16WithHeader for the
 * ApiConstant.TEAM_BY_ID address and the payload map serialized to JSON by Gson.
 */
package com.tt.tosport.viewmodel

import com.google.gson.Gson
import com.tt.tosport.ApiConstant
import com.tt.tosport.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.flow.FlowCollector

internal class TeamViewModelTeamTabClosure1x1(
    private val payload: Map<String, String>
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val url = "https://api.matchdata.example/" + ApiConstant.TEAM_BY_ID
        // Each run of the flow creates a new Gson and makes a new request.
        val body = Gson().toJson(payload)
        val result = HttpUtilKotlinGetInstance.doSendPostT16WithHeader(url, body)
        collector.emit(result)
    }
}
