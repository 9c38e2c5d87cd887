/*
 * Collects the notification status JSON and copies each mapped flag onto the matching channel in
 * the view model. It then refreshes the toggles, sets up click listeners and logs an analytics
 * event. Only channels already in the list are updated; nothing is added to it.
 */
package com.tt.tosport.ui.profile

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.tt.tosport.response.Notification
import kotlinx.coroutines.flow.FlowCollector

class NotifySetActivityGetNotificationStatusClosure1x2(
    private val activity: NotifySetActivity
) : FlowCollector<String> {

    /**
     * The map keys are channelId strings, so a key that matches no channel in the list changes
     * nothing, and a channel with no key keeps its current toggle.
     */
    override suspend fun emit(value: String) {
        // 解析接口回傳的狀態
        val resultStatus = Gson().fromJson(value, Notification.Result::class.java)

        // 對應每個 channelId 的狀態
        val statusMap = mapOf(
            "Allow Notification" to resultStatus.allowNotification,
            "Match Start" to resultStatus.matchStart,
            "Match End" to resultStatus.matchEnd,
            "Goal" to resultStatus.goal,
            "Red Card" to resultStatus.redCard,
            "Yellow Card" to resultStatus.yellowCard,
            "Corner Kick" to resultStatus.cornerKick,
            "Bb Allow Notification" to resultStatus.bbAllowNotification,
            "Bb Match Start" to resultStatus.bbMatchStart,
            "Bb Match End" to resultStatus.bbMatchEnd,
            "message_allow_notification" to resultStatus.messageAllowNotification,
            "allow_push_customer_service_msg" to resultStatus.allowPushCustomerServiceMsg,
            "allow_push_notice_msg" to resultStatus.allowPushNoticeMsg,
            "allow_push_activity_msg" to resultStatus.allowPushActivityMsg
        )

        // 更新 ViewModel 裡的開關狀態
        activity.notificationViewModel.getChannelIds.value.forEach { channel ->
            statusMap[channel.channelId]?.let {
                // Each channel object is changed in place, so the list value itself is not
                // reassigned, and the UI refresh below runs after every toggle is set.
                channel.toggle = it
            }
        }

        //刷新 UI Toggle
        activity.updateToggleUI()
        // 設定點擊事件
        activity.setupClickListeners()
        // 使用 Firebase Analytics 記錄事件
        FirebaseAnalytics.getInstance(activity).logEvent("load_notification_settings", null)

    }
}
