/*
 * Shows per-channel notification preferences and keeps each switch in line with both a server-side
 * choice and the system notification settings. onCreate starts a status flow from
 * NotificationViewModel. onResume checks whether the app may post notifications and re-reads each
 * system channel's importance into sysToggle on the view model's shared channel list.
 * updateToggleUI draws switches and child sections from each channel's toggle, while
 * updateSysToggleUI dims and disables what the system blocks. A tap flips the stored toggle,
 * updates child sections and sends the new value through setNotificationStatus.
 */
package com.tt.tosport.ui.profile

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityNotifySetBinding
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.viewmodel.NotificationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class NotifySetActivity : BaseActivity() {
    /**
     * Holds getChannelIds, the channel list that onResume, the tap handler and both UI updaters
     * read and write; a new instance is built with each activity instance.
     */
    internal val notificationViewModel = NotificationViewModel()
    /**
     * Inflated on first access, which is setContentView in onCreate, so every later read shares
     * that one view tree.
     */
    private val binding by lazy { ActivityNotifySetBinding.inflate(layoutInflater) }

    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (!isConnected) {
            // A ViewStub has a parent only until it is inflated, so the first offline event
            // inflates it and later ones just make it visible again.
            if (binding.vStubNoInternet.parent != null) binding.vStubNoInternet.inflate()
            else binding.vStubNoInternet.visibility = View.VISIBLE
        } else {
            binding.vStubNoInternet.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        // Server status is requested once per creation; onResume refreshes only the system-side
        // flags.
        getNotificationStatus()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so returning from the system settings screen opened by
        // llAllowNotify updates the banner; updateSysToggleUI reads this visibility as its blocked
        // flag.
        val notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        binding.llAllowNotify.visibility = if (!notificationsEnabled) View.VISIBLE else View.GONE

        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher and refreshes sysToggle only for channels already in the
            // list.
            notificationViewModel.getChannelIds.value.forEach { channel ->
                channel.sysToggle = getSysChannelIdStatus(channel.channelId)
            }
            // Views may only be touched on the main thread, so the
            // NotifySetActivityOnResumeClosure1x2 block runs after switching back to Main.
            withContext(Dispatchers.Main, NotifySetActivityOnResumeClosure1x2(this@NotifySetActivity))
        }
    }


    private fun setupToolbar() {
        binding.toolbar.apply {
            txtToolBarTitle.text = getString(R.string.str_notification_settings)
            divider.visibility = View.GONE
            imgBack.setOnClickListener { finish() }
        }
    }

    /**
     * Each switch is paired with the channel id sent to the server; toggleNotification,
     * updateSysToggleUI and updateToggleUI match on these exact strings, so a changed id silently
     * breaks those lookups.
     */
    internal fun setupClickListeners() {
        binding.llAllowNotify.setOnClickListener {
            // EXTRA_APP_PACKAGE makes the system open this app's own notification page rather than
            // a general list.
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            }
            startActivity(intent)
        }

        val firebaseSwitches = listOf(
            binding.ivAllNotify to "Allow Notification",
            binding.ivMatchStart to "Match Start",
            binding.ivFullTime to "Match End",
            binding.ivGoal to "Goal",
            binding.ivRedCard to "Red Card",
            binding.ivYellowCard to "Yellow Card",
            binding.ivCorner to "Corner Kick",
            binding.ivBBAllowNotification to "Bb Allow Notification",
            binding.ivBBMatchStart to "Bb Match Start",
            binding.ivBBMatchEnd to "Bb Match End",
            binding.ivServiceAllowNotification to "message_allow_notification",
            binding.ivSupportMessages to "allow_push_customer_service_msg",
            binding.ivAnnouncements to "allow_push_notice_msg",
            binding.ivServiceEvents to "allow_push_activity_msg"
        )

        // The listener ignores the checked argument; the new value comes from flipping the stored
        // toggle in toggleNotification.
        firebaseSwitches.forEach { (switch, channelId) ->
            switch.setOnCheckedChangeListener { _,_  ->
                toggleNotification(channelId)
            }
        }
    }

    /** Returns true unless the system channel exists with importance NONE. */
    private fun getSysChannelIdStatus(channelId: String): Boolean {
        val systemChannel = getSystemService(NotificationManager::class.java)
            .getNotificationChannel(channelId)
        // Example: a channel the user switched off in system settings has importance
        // IMPORTANCE_NONE (0) and yields false.
        return systemChannel?.importance != NotificationManager.IMPORTANCE_NONE
    }

    private fun getNotificationStatus() {
        // Collection is tied to lifecycleScope and cancelled on destroy; flowOn moves only the
        // upstream work to IO, so the catch and collect handlers run on the main thread.
        lifecycleScope.launch {
            notificationViewModel.getNotificationStatus()
                .flowOn(Dispatchers.IO)
                .catch(NotifySetActivityGetNotificationStatusClosure1x1(this@NotifySetActivity))
                .collect(NotifySetActivityGetNotificationStatusClosure1x2(this@NotifySetActivity))
        }
    }

    private fun setNotificationStatus(channelId: String, isSwitchOn: Boolean) {
        // The map is the request body; Gson serializes it only for the log line below.
        val payload = mapOf("channelId" to channelId, "isSwitchOn" to isSwitchOn)
        Log.e("NOTIF_DEBUG", "REQUEST  -> payload=${com.google.gson.Gson().toJson(payload)}")
        // Each tap launches its own coroutine, so several requests can be in flight; both handlers
        // receive channelId along with the activity.
        lifecycleScope.launch {
            notificationViewModel.setNotificationStatus(payload)
                .flowOn(Dispatchers.IO)
                .catch(NotifySetActivitySetNotificationStatusClosure1x1(channelId, this@NotifySetActivity))
                .collect(NotifySetActivitySetNotificationStatusClosure1x2(channelId, this@NotifySetActivity))
        }
    }

    /**
     * An id not listed in the when logs no per-switch event but is still processed below.
     */
    private fun toggleNotification(channelId: String) {
        // Log which switch was tapped
        when (channelId) {
            "Allow Notification"          -> FirebaseAnalytics.getInstance(this).logEvent("click_toggle_notification_all", null)
            "Match Start"                 -> FirebaseAnalytics.getInstance(this).logEvent("click_toggle_notification_match_start", null)
            "Match End"                   -> FirebaseAnalytics.getInstance(this).logEvent("click_toggle_notification_match_end", null)
            "Goal"                        -> FirebaseAnalytics.getInstance(this).logEvent("click_toggle_notification_goal", null)
            "Red Card"                    -> FirebaseAnalytics.getInstance(this).logEvent("click_toggle_notification_red_card", null)
            "Yellow Card"                 -> FirebaseAnalytics.getInstance(this).logEvent("click_toggle_notification_yellow_card", null)
            "Corner Kick"                 -> FirebaseAnalytics.getInstance(this).logEvent("click_toggle_notification_corner", null)
            "Bb Allow Notification"       -> FirebaseAnalytics.getInstance(this).logEvent("click_toggle_notification_bb_all", null)
            "Bb Match Start"              -> FirebaseAnalytics.getInstance(this).logEvent("click_toggle_notification_bb_match_start", null)
            "Bb Match End"                -> FirebaseAnalytics.getInstance(this).logEvent("click_toggle_notification_bb_match_end", null)
            "message_allow_notification"  -> FirebaseAnalytics.getInstance(this).logEvent("click_toggle_notification_msg_all", null)
            "allow_push_customer_service_msg" -> FirebaseAnalytics.getInstance(this).logEvent("click_toggle_notification_customer_service", null)
            "allow_push_notice_msg"       -> FirebaseAnalytics.getInstance(this).logEvent("click_toggle_notification_notice", null)
            "allow_push_activity_msg"     -> FirebaseAnalytics.getInstance(this).logEvent("click_toggle_notification_activity", null)
        }

        // Logged on every tap, after the per-switch event.
        FirebaseAnalytics.getInstance(this).logEvent("load_notification_settings", null)
        // If no channel has this id, nothing changes and no request is sent.
        val channel = notificationViewModel.getChannelIds.value.find { it.channelId == channelId }
        channel?.let {
            // Example: a stored toggle of true becomes false; the list entry is changed before the
            // request is sent.
            val newStatus = !it.toggle
            it.toggle = newStatus
            // Handle master toggle email visibility sync
            if (it.channelId == "Allow Notification")
                binding.llEmail.visibility = if (newStatus) View.VISIBLE else View.GONE
            // Handle parent toggle effects for children visibility
            if (it.channelId == "Bb Allow Notification")
                binding.llBBItems.visibility = if (newStatus) View.VISIBLE else View.GONE
            if (it.channelId == "message_allow_notification")
                binding.llMsgItems.visibility = if (newStatus) View.VISIBLE else View.GONE

            setNotificationStatus(channelId, newStatus)
        }
    }

    /**
     * Blocked mode is read from llAllowNotify's visibility, so onResume must set that first. Only
     * the ten sport rows use per-channel sysToggle; the four message switches are enabled or
     * disabled together through setMsgSwitchesEnabled.
     */
    internal fun updateSysToggleUI() {
        val fg = getColor(R.color.white)
        val fgDim = getColor(R.color.white_50)

        // Collect all toggleable rows in one place
        val switchRows = listOf(
            "Allow Notification"      to listOf(binding.ivAllNotify,          binding.tvAllNotification),
            "Match Start"             to listOf(binding.ivMatchStart,          binding.tvMatchStart),
            "Match End"               to listOf(binding.ivFullTime,            binding.tvFullTime),
            "Goal"                    to listOf(binding.ivGoal,                binding.tvGoal),
            "Red Card"                to listOf(binding.ivRedCard,             binding.tvRedCard),
            "Yellow Card"             to listOf(binding.ivYellowCard,          binding.tvYellowCard),
            "Corner Kick"             to listOf(binding.ivCorner,              binding.tvCorner),
            "Bb Allow Notification"   to listOf(binding.ivBBAllowNotification, binding.tvBBAllowNotification),
            "Bb Match Start"          to listOf(binding.ivBBMatchStart,        binding.tvBBMatchStart),
            "Bb Match End"            to listOf(binding.ivBBMatchEnd,          binding.tvBBMatchEnd),
        )

        // ── BLOCKED STATE ─────────────────────────────────────────────────────
        if (binding.llAllowNotify.visibility == View.VISIBLE) {
            binding.tvAllNotification.setTextColor(fgDim)
            // In blocked mode every sport row is disabled whatever its sysToggle, and only
            // tvAllNotification is dimmed.
            switchRows.forEach { (_, pair) ->
                val iv = pair[0] as MaterialSwitch
                iv.isEnabled = false
                iv.thumbTintList = resources.getColorStateList(R.color.white_50, theme)
                iv.trackTintList = resources.getColorStateList(R.color.switch_track_selector_disable, theme)
            }
            setMsgSwitchesEnabled(false)
            // Returning here skips the active-state pass, so label click listeners set by an
            // earlier pass stay attached.
            return
        }

        // ── ACTIVE STATE ──────────────────────────────────────────────────────
        binding.tvAllNotification.setTextColor(fg)
        switchRows.forEach { (channelId, pair) ->
            val iv = pair[0] as MaterialSwitch
            val tv = pair[1]
            // A channel missing from the list counts as system-disabled, the opposite of
            // getSysChannelIdStatus's default for a missing system channel.
            val sysEnabled = notificationViewModel.getChannelIds.value
                .firstOrNull { it.channelId == channelId }?.sysToggle ?: false
            iv.isEnabled = sysEnabled
            if (sysEnabled) {
                iv.thumbTintList = resources.getColorStateList(R.color.white, theme)
                iv.trackTintList  = resources.getColorStateList(R.color.switch_track_selector, theme)
            } else {
                iv.thumbTintList = resources.getColorStateList(R.color.white_50, theme)
                iv.trackTintList  = resources.getColorStateList(R.color.switch_track_selector_disable, theme)
            }
            tv.setTextColor(if (sysEnabled) fg else fgDim)
            // sysEnabled is captured per row on each pass; tapping a blocked row's label opens the
            // app's notification settings, while on an enabled row the listener does nothing.
            tv.setOnClickListener {
                if (!sysEnabled) {
                    startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .apply { putExtra(Settings.EXTRA_APP_PACKAGE, packageName) })
                }
            }
        }
        setMsgSwitchesEnabled(true)
    }

    /**
     * Uses the same white or white_50 thumb and track selector pair as the sport rows, chosen only
     * by enabled.
     */
    private fun setMsgSwitchesEnabled(enabled: Boolean) {
        val tintRes = if (enabled) R.color.white else R.color.white_50
        val trackRes = if (enabled) R.color.switch_track_selector else R.color.switch_track_selector_disable
        listOf(
            binding.ivServiceAllowNotification,
            binding.ivSupportMessages,
            binding.ivAnnouncements,
            binding.ivServiceEvents,
        ).forEach {
            it.isEnabled = enabled
            it.thumbTintList = resources.getColorStateList(tintRes, theme)
            it.trackTintList = resources.getColorStateList(trackRes, theme)
        }
    }

    /**
     * Reads only the stored toggle values and sets checked state and child visibility, while
     * updateSysToggleUI sets enabled state and tints, so the two touch separate view properties.
     */
    internal fun updateToggleUI() {
        // A missing parent channel counts as off, which hides its child section.
        val allOn = notificationViewModel.getChannelIds.value.find { it.channelId == "Allow Notification" }?.toggle == true
        val bbOn = notificationViewModel.getChannelIds.value.find { it.channelId == "Bb Allow Notification" }?.toggle == true
        val msgOn = notificationViewModel.getChannelIds.value.find { it.channelId == "message_allow_notification" }?.toggle == true

        // Build a channelId → toggle lookup
        val toggleMap = notificationViewModel.getChannelIds.value.associate { it.channelId to it.toggle }

        // Switch view → channelId
        val switchMap = mapOf(
            binding.ivAllNotify          to "Allow Notification",
            binding.ivMatchStart         to "Match Start",
            binding.ivFullTime           to "Match End",
            binding.ivGoal               to "Goal",
            binding.ivRedCard            to "Red Card",
            binding.ivYellowCard         to "Yellow Card",
            binding.ivCorner             to "Corner Kick",
            binding.ivBBAllowNotification to "Bb Allow Notification",
            binding.ivBBMatchStart       to "Bb Match Start",
            binding.ivBBMatchEnd         to "Bb Match End",
            binding.ivServiceAllowNotification to "message_allow_notification",
            binding.ivSupportMessages    to "allow_push_customer_service_msg",
            binding.ivAnnouncements      to "allow_push_notice_msg",
            binding.ivServiceEvents      to "allow_push_activity_msg",
        )

        // Child visibility synced with parent state
        binding.llEmail.visibility    = if (allOn) View.VISIBLE else View.GONE
        // Example: bbOn false hides the basketball rows even if their own toggles are on; their
        // switches are still set from their stored values below.
        binding.llBBItems.visibility  = if (bbOn)  View.VISIBLE else View.GONE
        binding.llMsgItems.visibility = if (msgOn) View.VISIBLE else View.GONE

        // Apply the stored checked state to each switch
        switchMap.forEach { (iv, channelId) -> iv.isChecked = toggleMap[channelId] ?: false }
    }
}
