package com.tt.tosport.ui.livechat.viewmodel

/** What a message screen shows: still loading, nothing to show, or the loaded [Success.data]. */
sealed class BaseState<out T> {
    /**
     * Typed Nothing, so this one object serves every BaseState<T>.
     */
    object Loading : BaseState<Nothing>()

    object Empty : BaseState<Nothing>()

    data class Success<T>(val data: T) : BaseState<T>()
}
