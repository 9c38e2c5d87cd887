package com.tt.tosport.ui.user

import app.welberen.LazyUtils

/**
 * `LazyUtils.bindActivityUnsafe { … }`, as the account screens create their view binding: made on
 * first use (after the activity is attached), without synchronisation, since only the main thread
 * reads it.
 */
fun <T> LazyUtils.Companion.bindActivityUnsafe(initializer: () -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE, initializer)
