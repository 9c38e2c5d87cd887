/*
 * Tracks which customer-service chat activities are live, in a set backed by a WeakHashMap so an
 * activity that is garbage-collected drops out even without unregister. Activities add and remove
 * themselves; every check is synchronized on this object and counts only entries neither finishing
 * nor destroyed.
 */
package com.tt.tosport.util

import com.tt.tosport.ui.messages.CustomerServiceChatActivity
import java.util.Collections
import java.util.WeakHashMap

/**
 * 跟踪「当前是否有客服会话页可见」。
 */
object CustomerChatPresence {
    private val activeSessions = Collections.newSetFromMap(
        WeakHashMap<CustomerServiceChatActivity, Boolean>()
    )

    @Synchronized
    fun isConversationVisible(): Boolean {
        return activeSessions.any { !it.isFinishing && !it.isDestroyed }
    }

    @Synchronized
    fun register(activity: CustomerServiceChatActivity) {
        activeSessions.add(activity)
    }

    @Synchronized
    fun unregister(activity: CustomerServiceChatActivity) {
        activeSessions.remove(activity)
    }

    /** 是否有**其它**仍存活的会话页 */
    @Synchronized
    fun hasLiveInstanceBesides(activity: CustomerServiceChatActivity): Boolean {
        return activeSessions.any {
            it !== activity && !it.isFinishing && !it.isDestroyed
        }
    }

    /** 关闭所有会话页并清空记录 */
    @Synchronized
    fun finishAllConversations() {
        // Walks a snapshot list, skipping activities already finishing, and then empties the set
        // whatever their state.
        activeSessions.toList().forEach { if (!it.isFinishing) it.finish() }
        activeSessions.clear()
    }

    @Synchronized
    fun reset() {
        activeSessions.clear()
    }
}
