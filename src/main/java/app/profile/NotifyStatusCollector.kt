/*
 * Turns a JSON notification-status string into per-channel toggle states and syncs the screen to
 * them. emit parses the value and writes each known setting onto the matching entry of
 * viewModel.getChannelIds. It then shows or hides three item groups from three master toggles and
 * checks each switch from the resulting states. Only after that does it attach a
 * NotifyToggleListener to every switch, with an index that maps back to that switch's channel id.
 * An analytics event ends every run.
 */
package app.profile

import androidx.core.view.isVisible
import app.json.JsonUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.response.Notification
import com.tt.tosport.ui.profile.NotifySetActivity
import kotlinx.coroutines.flow.FlowCollector

/**Collector for Notification Status*/
class NotifyStatusCollector(val activity: NotifySetActivity): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // The value must be a String, or the cast throws. The map keys must equal the channelId
        // strings exactly, since every lookup below is by plain string equality.
        val resultList = JsonUtils.fromJson(Notification.Result::class.java, value as String).run {
            mapOf(
                "Allow Notification" to allowNotification,
                "Match Start" to matchStart,
                "Match End" to matchEnd,
                "Goal" to goal,
                "Red Card" to redCard,
                "Yellow Card" to yellowCard,
                "Corner Kick" to cornerKick,
                "Bb Allow Notification" to bbAllowNotification,
                "Bb Match Start" to bbMatchStart,
                "Bb Match End" to bbMatchEnd,
                "message_allow_notification" to messageAllowNotification,
                "allow_push_customer_service_msg" to allowPushCustomerServiceMsg,
                "allow_push_notice_msg" to allowPushNoticeMsg,
                "allow_push_activity_msg" to allowPushActivityMsg
            )
        }
        val viewModel = activity.viewModel
        // A channel whose lookup gives null, such as an id not among the fourteen keys, keeps its
        // previous toggle; return@forEach only skips that entry.
        viewModel.getChannelIds.value.forEach { it.toggle = resultList[it.channelId] ?: return@forEach }
        val binding = activity.getBinding()
        // Each of the three master toggles defaults to false when its channel is missing from the
        // list, which hides the matching group below.
        val hasBasketball  = viewModel.getChannelIds.value.find { it.channelId ==  "Allow Notification" }?.toggle ?: false
        val hasBallBasket  = viewModel.getChannelIds.value.find { it.channelId ==  "Bb Allow Notification" }?.toggle ?: false
        val hasMessage  = viewModel.getChannelIds.value.find { it.channelId ==  "message_allow_notification" }?.toggle ?: false

        // Built after the update above, so it holds the new states; if two channels share an id,
        // the later one wins.
        val mapToogle = viewModel.getChannelIds.value.associate { it.channelId to it.toggle }
        val mapIBind = mapOf(
            Pair(binding.ivAllNotify, "Allow Notification"),
            Pair(binding.ivMatchStart, "Match Start"),
            Pair(binding.ivFullTime, "Match End"),
            Pair(binding.ivGoal, "Goal"),

            Pair(binding.ivRedCard, "Red Card"),
            Pair(binding.ivYellowCard, "Yellow Card"),
            Pair(binding.ivCorner, "Corner Kick"),

            Pair(binding.ivBBAllowNotification, "Bb Allow Notification"),
            Pair(binding.ivBBMatchStart, "Bb Match Start"),
            Pair(binding.ivBBMatchEnd, "Bb Match End"),

            Pair(binding.ivServiceAllowNotification, "message_allow_notification"),
            Pair(binding.ivSupportMessages, "allow_push_customer_service_msg"),
            Pair(binding.ivAnnouncements, "allow_push_notice_msg"),
            Pair(binding.ivServiceEvents, "allow_push_activity_msg")
        )
        binding.run {
            llEmail.isVisible = hasBasketball
            llBBItems.isVisible = hasBallBasket
            llMsgItems.isVisible = hasMessage
            // A switch whose channel id has no entry is set unchecked.
            mapIBind.forEach { (toggle, channelId) -> toggle.isChecked = mapToogle[channelId] ?: false }
        }
        //set listener...
        activity.getBinding().run {
            // Listeners are attached only after the checked states above have been set.
            llAllowNotify.setOnClickListener(NotifySetClickListener(activity, 0))
            // Each index matches the when branch in NotifyToggleListener that yields this switch's
            // channel id: 10 gives "Allow Notification" and 0 gives "Red Card", while 13 reaches
            // the else branch, "Goal".
            ivAllNotify.setOnCheckedChangeListener(NotifyToggleListener(activity, 10))
            ivMatchStart.setOnCheckedChangeListener(NotifyToggleListener(activity, 11))
            ivFullTime.setOnCheckedChangeListener(NotifyToggleListener(activity, 12))
            ivGoal.setOnCheckedChangeListener(NotifyToggleListener(activity, 13))

            ivRedCard.setOnCheckedChangeListener(NotifyToggleListener(activity, 0))
            ivYellowCard.setOnCheckedChangeListener(NotifyToggleListener(activity, 1))
            ivCorner.setOnCheckedChangeListener(NotifyToggleListener(activity, 2))

            ivBBAllowNotification.setOnCheckedChangeListener(NotifyToggleListener(activity, 3))
            ivBBMatchStart.setOnCheckedChangeListener(NotifyToggleListener(activity, 4))
            ivBBMatchEnd.setOnCheckedChangeListener(NotifyToggleListener(activity, 5))

            ivServiceAllowNotification.setOnCheckedChangeListener(NotifyToggleListener(activity, 6))
            ivSupportMessages.setOnCheckedChangeListener(NotifyToggleListener(activity, 7))
            ivAnnouncements.setOnCheckedChangeListener(NotifyToggleListener(activity, 8))
            ivServiceEvents.setOnCheckedChangeListener(NotifyToggleListener(activity, 9))
        }
        // Logged with no parameters on every emitted value.
        FirebaseAnalytics.getInstance(activity).logEvent("load_notification_settings", null)
    }
}
