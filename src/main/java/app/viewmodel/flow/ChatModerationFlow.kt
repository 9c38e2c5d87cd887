/*
 * Launches a job in viewModelScope that fetches a chat room's mute info on the IO dispatcher,
 * applies the parsed result to chatModeration and then publishes the raw JSON through
 * _chatRoomInfo. The returned Job lets callers cancel the request.
 */
package app.viewmodel.flow

import androidx.lifecycle.viewModelScope
import app.chat.moderation.ChatMuteInfoParser
import app.chat.moderation.ChatRoomInfo
import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import app.util2.JsonRequestHelper
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * 取得禁言資訊：成功後寫入 [MatchDetailsViewModel.chatModeration] 並發出 `SuccessEvent`；
 * 失敗時發出 `ErrorEvent`。
 */
internal fun MatchDetailsViewModel.chatModerationFlow(params: Map<*, *>, chatRoomInfo: ChatRoomInfo): Job =
    viewModelScope.launch {
        try {
            val json = withContext(Dispatchers.IO) {                 // 請求在 IO 調度器執行
                JsonRequestHelper.requestJson(Gson(), params, "toJson(...)", chatRoomInfo.path, 12)
            }
            // Parsing and applying come before the success event, so if either throws, the
            // Exception branch runs and no SuccessEvent is sent.
            chatModeration.applyMute(
                chatRoomInfo = chatRoomInfo,
                muteInfo = ChatMuteInfoParser.parseChatMuteInfo(json)
            )
            _chatRoomInfo.value = Event.SuccessEvent(json)
        } catch (e: CancellationException) {
            throw e                                                  // 取消照常往外拋，不當作錯誤
        } catch (e: Exception) {
            // A null exception message becomes an empty string.
            _chatRoomInfo.value = Event.ErrorEvent(e.message.orEmpty())
        }
    }
