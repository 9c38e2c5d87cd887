package com.tt.tosport.ui.messages

import android.content.Context

import app.network.AppConfig
import com.tt.tosport.util.SharedPreferencesUtil

/**
 * 客服会话中「当前登录用户」身份：用 [AppConfig.userId] / SharedPreferences `userId`。
 * 用于判断消息发送方 id 是否为本人。
 */
object ChatUserIdentity {
    /**
     * Volatile so a refresh on one thread is seen by isMine on another; stays empty until refresh
     * runs, so nothing matches before then.
     */
    @Volatile
    private var cachedUserId: String = ""

    /** 从 SP 刷新缓存，非空时同步到 [AppConfig.userId]。 */
    fun refresh(context: Context) {
        val fromSp =
            SharedPreferencesUtil.getInstance(context).getIndex("userId").trim()
        cachedUserId = fromSp
        // A blank SP value still clears the cache but leaves AppConfig.userId as it was.
        if (fromSp.isNotBlank()) {
            AppConfig.userId = fromSp
        }
    }

    fun isMine(foId: String?): Boolean {
        // Blank ids never match, even while the cache itself is empty.
        if (foId.isNullOrBlank()) return false
        return foId == cachedUserId
    }

    fun syncToConstant(context: Context) {
        refresh(context)
    }
}
