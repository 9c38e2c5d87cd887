package com.tt.tosport.util

object LineUpRefreshEventTypes {
    // Line-up event types that trigger a refresh
    val TYPES = setOf(1, 4, 8, 9, 15, 17)
}
