/*
 * Keeps the notification channel list in a StateFlow whose loader starts as soon as the model is
 * created. It also offers cold flows that update a channel toggle, send settings or read them.
 * Each flow runs its request anew for every collection.
 */
package com.tt.tosport.viewmodel

import app.viewmodel.flow.ChannelToggleUpdater
import app.viewmodel.flow.NotificationChannelsLoader
import app.viewmodel.flow.collectNotificationSettings
import com.tt.tosport.model.Channel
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
    /**
     * Starts as an empty list.
     */
    @JvmField
    val _channelIds = MutableStateFlow(emptyList<Channel>())
    val getChannelIds: StateFlow<List<Channel>> get() = _channelIds

    init {
        // Starts on Dispatchers.Default during construction and is cancelled with viewModelScope.
        viewModelScope.launch(Dispatchers.Default, block = NotificationChannelsLoader(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun setChannelToggle(channelId: String, toggle: Boolean): Flow<Boolean> =
        flow { ChannelToggleUpdater(this@NotificationViewModel, channelId, toggle)(this) }.flowOn(Dispatchers.IO)

    /**
     * Runs on the collector's dispatcher, whereas setChannelToggle moves its work to IO.
     */
    fun setNotificationStatus(payload: Map<String, Any>): Flow<String> = flow { NotificationSettingsUpdateRequest(payload)(this) }

    // 获取通知设置状态
    fun getNotificationStatus(): Flow<String> = flow { collectNotificationSettings() }
}
