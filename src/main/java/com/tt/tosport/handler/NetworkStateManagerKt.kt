/*
 * Lets a lifecycle owner run onConnected or onDisconnected for each NetworkEventBus value.
 */
@file:JvmName("NetworkStateManagerKt")

package com.tt.tosport.handler

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun LifecycleOwner.observeNetworkChanges(onConnected: () -> Unit, onDisconnected: () -> Unit) {
    lifecycleScope.launch {
        // Collection runs only while STARTED and is cancelled below it, so values emitted in
        // between are missed.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            NetworkEventBus.networkStatusFlow.collectLatest { isConnected ->
                if (isConnected) onConnected() else onDisconnected()
            }
        }
    }
}
