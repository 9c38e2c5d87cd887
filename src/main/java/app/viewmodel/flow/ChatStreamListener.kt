/*
 * Receives server-sent events for one chat request and turns each into ChatBoxViewModel updates.
 * Every callback compares its own requestId with viewModel.chatStreamRequestId and drops the event
 * if they differ, so only the newest stream writes to the view model. onEvent reads the type
 * field, parses the payload again into the matching MessageStream class, posts text to
 * chatLiveData and launches a typed handler in viewModelScope. Close and failure are reported as
 * the strings "onClosed" and "onFailure" on the same chatLiveData that carries message text.
 */
package app.viewmodel.flow

import androidx.lifecycle.viewModelScope
import app.util2.JsonRequestHelper
import com.google.gson.Gson
import com.tt.tosport.response.MessageStream
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

/**
 * 文件名稱：ChatStreamListener
 * 檔案路徑：app/viewmodel/flow
 * 用途：SSE 事件監聽，更新 ChatBoxViewModel LiveData
 * 說明：接收串流資料後拆解各資料型態，轉至 collectors/forwarder/loader 處理
 */
class ChatStreamListener(
    private val requestId: Int,
    private val viewModel: ChatBoxViewModel,
) : EventSourceListener() {
    override fun onClosed(eventSource: EventSource) {
        super.onClosed(eventSource)
        if (requestId != viewModel.chatStreamRequestId) return
        // postValue may be called from any thread; observers can tell this marker apart from chat
        // text only by its value.
        viewModel.chatLiveData.postValue("onClosed")
    }

    override fun onEvent(
        eventSource: EventSource,
        id: String?,
        type: String?,
        data: String
    ) {
        // This is the same stale-request check as in onClosed: an event from a replaced stream is
        // ignored before any parsing.
        if (requestId != viewModel.chatStreamRequestId) return
        logI("onEvent = ${Gson().toJson(data)}")
        //解析 JsonType 後, 根據內容再設定type內容
        val jsonType = Gson().fromJson(data, MessageStream.Type::class.java)
        when (jsonType.type) {
            "result", "schedule" -> {
                val result = JsonRequestHelper.fromJson(MessageStream.Result::class.java, data)
                if (result.response?.content != null) {
                    viewModel.chatLiveData.postValue(result.response.content)
                }
                // The schedule placeholder is removed and the match collector launched only when
                // game models are present; a text-only result just posts its content.
                if (result.response?.gameModelArray != null) {
                    viewModel.removeLiveData.postValue("onCheckMatchSchedule")
                    viewModel.viewModelScope.launch {
                        ChatBoxMatchCollector2(result, viewModel, result.response.gameModelArray)
                            .invoke()
                    }
                }
            }

            "teamMatchRecordsWithoutStats", "teamMatchRecords" -> {
                val result = JsonRequestHelper.fromJson(MessageStream.ResultTeamMatch::class.java, data)
                if (result.response.content != null) {
                    viewModel.chatLiveData.postValue(result.response.content)
                }
                // This follows the same pattern as the result branch: content goes to chat, and a
                // list triggers the removal and the team match flow, which receives the launched
                // scope as this.
                if (result.response.list != null) {
                    viewModel.removeLiveData.postValue("onCheckMatchSchedule")
                    viewModel.viewModelScope.launch {
                        ResultTeamMatchFlow(result, viewModel).invoke(this)
                    }
                }
            }

            "lineUp" -> {
                val result = JsonRequestHelper.fromJson(MessageStream.ResultLineUp::class.java, data)
                // From here on the placeholder removal is posted unconditionally; for lineUp the
                // collector then runs only if a line-up was parsed.
                viewModel.removeLiveData.postValue("onCheckMatchSchedule")
                if (result.response.lineUp != null) {
                    viewModel.viewModelScope.launch {
                        ChatResultLineUpCollector(result, viewModel)()
                    }
                }
            }

            "ranking" -> {
                val result = JsonRequestHelper.fromJson(MessageStream.ResultRanking::class.java, data)
                viewModel.removeLiveData.postValue("onCheckMatchSchedule")
                // Handlers run in viewModelScope, so they are cancelled when the view model is
                // cleared, and this callback returns without waiting for them.
                viewModel.viewModelScope.launch {
                    RankingChatFlow(result, viewModel)
                }
            }

            "teamData" -> {
                val result =
                    JsonRequestHelper.fromJson(MessageStream.ResultStatistic::class.java, data)
                viewModel.removeLiveData.postValue("onCheckMatchSchedule")
                viewModel.viewModelScope.launch {
                    ResultStatisticCollector(result, viewModel).run()
                }
            }

            "playerStats" -> {
                val result =
                    JsonRequestHelper.fromJson(MessageStream.ResultPlayerStat::class.java, data)
                viewModel.removeLiveData.postValue("onCheckMatchSchedule")
                viewModel.viewModelScope.launch {
                    PlayerStatLoader(result, viewModel)()
                }
            }

            "techNic" -> {
                val result =
                    JsonRequestHelper.fromJson(MessageStream.ResultStatisticEvent::class.java, data)
                viewModel.removeLiveData.postValue("onCheckMatchSchedule")
                viewModel.viewModelScope.launch {
                    ResultStatisticForwarder(result, viewModel)()
                }
            }

            "textLive" -> {
                val result =
                    JsonRequestHelper.fromJson(MessageStream.ResponseTextLive::class.java, data)
                viewModel.removeLiveData.postValue("onCheckMatchSchedule")
                viewModel.viewModelScope.launch {
                    LiveChatTextFlow(result, viewModel)
                }
            }

            "gradeCountLimitBlocked" -> {
                val result =
                    JsonRequestHelper.fromJson(
                        MessageStream.ResultGradeCountEvent::class.java,
                        data
                    )
                viewModel.removeLiveData.postValue("onCheckMatchSchedule")
                viewModel.viewModelScope.launch {
                    ResultGradeCountHandler(result, viewModel)
                }
            }

            else -> {
                // Any other type is treated as plain text; content must be present, since !!
                // throws when it is null.
                viewModel.chatLiveData.postValue(jsonType.content!!)

            }
        }
    }

    override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
        super.onFailure(eventSource, t, response)
        // A stale stream's failure is ignored like its other callbacks; t may be null, hence
        // t?.message in the log.
        if (requestId != viewModel.chatStreamRequestId) return
        logI("onFailure = ${t?.message}")
        viewModel.chatLiveData.postValue("onFailure")
    }
}
