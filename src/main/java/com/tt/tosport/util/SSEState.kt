/*
 * Connection states compared against SSEMatchUtils.netStatus.
 */
package com.tt.tosport.util

enum class SSEState {
    CONNECTING,
    CONNECTED,
    FAILURE,
    CLOSE,
    NO_NETWORK
}
