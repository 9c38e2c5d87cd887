/*
 * Builds the app-wide NetworkStatusHandler and relays its values to NetworkEventBus.
 */
package com.tt.tosport.handler

import android.content.Context

object NetworkStateManager {
    /**
     * Reading it before init throws, as this lateinit field is unset until then.
     */
    private lateinit var _networkStatusHandler: NetworkStatusHandler
    val networkStatusHandler get() = _networkStatusHandler

    fun init(context: Context) {
        _networkStatusHandler = NetworkStatusHandler(context.applicationContext)
        _networkStatusHandler.observeForever { isConnected ->
            NetworkEventBus.notifyNetworkChangedBlocking(isConnected)
        }
    }
}
