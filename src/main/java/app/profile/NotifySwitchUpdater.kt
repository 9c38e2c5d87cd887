/*
 * Recomputes the enabled state, tints and label colours of ten notification switches from two
 * inputs: whether the allow-notification layout is visible, and each channel's sysToggle in the
 * view model's channel list. When the layout shows, every switch is disabled and greyed. Otherwise
 * each switch follows its own channel's system state, and its label gets a click listener that
 * carries that state. The pass ends by telling the activity whether switches are enabled, and it
 * touches views, so it must run on the main thread.
 */
package app.profile

import android.view.View
import android.widget.TextView
import com.google.android.material.materialswitch.MaterialSwitch
import com.tt.tosport.R
import com.tt.tosport.ui.profile.NotifySetActivity

/**
 * Brings the notification switches and their labels in line with the master switch
 * and the system state of each notification channel.
 */
class NotifySwitchUpdater(
    private val activity: NotifySetActivity
) {
    fun update() {
        val binding = activity.binding
        val color = activity.getColor(R.color.white)
        val color2 = activity.getColor(R.color.white_50)
        // Pairs of (channelId, listOf(switch, label))
        val switches = listOf(
            "Allow Notification" to listOf<TextView>(binding.ivAllNotify, binding.tvAllNotification),
            "Match Start" to listOf<TextView>(binding.ivMatchStart, binding.tvMatchStart),
            "Match End" to listOf<TextView>(binding.ivFullTime, binding.tvFullTime),
            "Goal" to listOf<TextView>(binding.ivGoal, binding.tvGoal),
            "Red Card" to listOf<TextView>(binding.ivRedCard, binding.tvRedCard),
            "Yellow Card" to listOf<TextView>(binding.ivYellowCard, binding.tvYellowCard),
            "Corner Kick" to listOf<TextView>(binding.ivCorner, binding.tvCorner),
            "Bb Allow Notification" to listOf<TextView>(binding.ivBBAllowNotification, binding.tvBBAllowNotification),
            "Bb Match Start" to listOf<TextView>(binding.ivBBMatchStart, binding.tvBBMatchStart),
            "Bb Match End" to listOf<TextView>(binding.ivBBMatchEnd, binding.tvBBMatchEnd)
        )
        // This one visibility check decides the whole pass: a visible allow layout overrides every
        // channel's own state.
        if (binding.llAllowNotify.visibility == View.VISIBLE) {
            // All switches are disabled while the allow-notification layout is shown
            binding.tvAllNotification.setTextColor(color2)
            for (pair in switches) {
                // The cast relies on the first view of each pair being a MaterialSwitch; the
                // second view is its label.
                val materialSwitch = pair.second[0] as MaterialSwitch
                materialSwitch.isEnabled = false
                materialSwitch.thumbTintList = activity.resources.getColorStateList(R.color.white_50, activity.theme)
                materialSwitch.trackTintList =
                    activity.resources.getColorStateList(R.color.switch_track_selector_disable, activity.theme)
            }
            activity.setSwitchesEnabled(false)
        } else {
            binding.tvAllNotification.setTextColor(color)
            for (pair in switches) {
                val views = pair.second
                val materialSwitch = views[0] as MaterialSwitch
                val textView = views[1]
                // A channel id missing from the list gives null, so enable falls back to false and
                // the switch is greyed out; for example, "Goal" with sysToggle true gets a white
                // thumb and the enabled track selector.
                val channel = activity.viewModel.getChannelIds.value.firstOrNull { it.channelId == pair.first }
                val enable = channel?.sysToggle ?: false
                materialSwitch.isEnabled = enable
                if (enable) {
                    materialSwitch.thumbTintList = activity.resources.getColorStateList(R.color.white, activity.theme)
                    materialSwitch.trackTintList =
                        activity.resources.getColorStateList(R.color.switch_track_selector, activity.theme)
                } else {
                    materialSwitch.thumbTintList = activity.resources.getColorStateList(R.color.white_50, activity.theme)
                    materialSwitch.trackTintList =
                        activity.resources.getColorStateList(R.color.switch_track_selector_disable, activity.theme)
                }
                textView.setTextColor(if (enable) color else color2)
                // A new listener is set on every pass, so a label click sees the enabled state
                // from the latest update.
                textView.setOnClickListener(ChannelLabelClickListener(enable, activity))
            }
            activity.setSwitchesEnabled(true)
        }
    }
}
