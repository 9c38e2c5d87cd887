/*
 * Handles the response to a single-channel update: it parses the reply, sets the matching
 * channel's toggle from the server's isSwitchOn, and shows the server message only when a master
 * switch was sent.
 */
package com.tt.tosport.ui.profile

import android.util.Log
import com.google.gson.Gson
import com.tt.tosport.response.Notification
import com.tt.tosport.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class NotifySetActivitySetNotificationStatusClosure1x2(
    private val channelId: String,
    private val activity: NotifySetActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        Log.e("NOTIF_DEBUG", "RESPONSE <- sent=$channelId, raw=$value")
        // 解析返回的訊息
        val result = Gson().fromJson(value, Notification.UpdateResult::class.java)
        Log.e("NOTIF_DEBUG", "PARSED   <- channelId=${result.channelId}, isSwitchOn=${result.isSwitchOn}, msg=${result.msg}")

        // 更新 ViewModel 中對應 channelId 的開關狀態
        activity.notificationViewModel.getChannelIds.value.find { it.channelId == result.channelId }?.let {
            it.toggle = result.isSwitchOn
        }

        // 使用請求前儲存的 channelId 判斷
        val masterIds = setOf("Allow Notification", "Bb Allow Notification", "message_allow_notification")
        // The decision uses the channelId captured before the request, not the returned one. For
        // example, sending "Goal" never shows a toast, while "Allow Notification" does.
        if (channelId in masterIds) {
            ToastUtils.showCenteredToast(result.msg, activity)
        }


    }
}
