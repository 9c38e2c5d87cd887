package com.tt.tosport.viewmodel

import app.viewmodel.flow.ChannelToggleUpdater
import app.viewmodel.flow.NotificationChannelsLoader
import app.viewmodel.flow.NotificationSettingsCollector
import app.viewmodel.flow.NotificationSettingsUpdateRequest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class NotificationViewModel : ViewModel() {
    @JvmField
    val _channelIds = MutableStateFlow(emptyList<Any>())
    val getChannelIds: StateFlow<List<Any>> get() = _channelIds

    init {
        // Loads the channels once, when the model is created, on the Default dispatcher and not on
        // the main thread.
        viewModelScope.launch(Dispatchers.Default, block = NotificationChannelsLoader(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun setChannelToggle(channelId: String, toggle: Boolean): Flow<Any?> =
        flow(ChannelToggleUpdater(this, channelId, toggle)).flowOn(Dispatchers.IO)

    /**
     * This is a cold flow, so the update is sent only when the flow is collected.
     */
    fun setNotificationStatus(payload: Map<String, Any>): Flow<Any?> = flow(NotificationSettingsUpdateRequest(payload))

    // 获取通知设置状态
    fun getNotificationStatus(): Flow<Any?> = flow(NotificationSettingsCollector())
}
