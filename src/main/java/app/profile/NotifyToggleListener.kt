/*
 * Forwards a switch change to the activity as a channel id chosen by the index fixed at
 * construction.
 */
package app.profile

import android.widget.CompoundButton
import com.tt.tosport.ui.profile.NotifySetActivity

/**Switch on check listener*/
class NotifyToggleListener(val activity: NotifySetActivity, val index: Int) : CompoundButton.OnCheckedChangeListener {
    /**
     * The new checked value and the switch are not passed on; only the channel id reaches
     * onChannelToggled.
     */
    override fun onCheckedChanged(toggle: CompoundButton?, value: Boolean) {
        // Indices 0 to 12 each name one channel; every other index, 13 or not, falls to the else
        // branch and toggles "Goal".
        when (index) {
            0 -> activity.onChannelToggled("Red Card")
            1 -> activity.onChannelToggled("Yellow Card")
            2 -> activity.onChannelToggled("Corner Kick")
            3 -> activity.onChannelToggled("Bb Allow Notification")
            4 -> activity.onChannelToggled("Bb Match Start")
            5 -> activity.onChannelToggled("Bb Match End")
            6 -> activity.onChannelToggled("message_allow_notification")
            7 -> activity.onChannelToggled("allow_push_customer_service_msg")
            8 -> activity.onChannelToggled("allow_push_notice_msg")
            9 -> activity.onChannelToggled("allow_push_activity_msg")
            10 -> activity.onChannelToggled("Allow Notification")
            11 -> activity.onChannelToggled("Match Start")
            12 -> activity.onChannelToggled("Match End")
            else -> activity.onChannelToggled("Goal")
        }
    }
}
