package app.network

/** The stream clients' connection state: the older utils' [com.tt.tosport.util.SSEState]. */
typealias ConnectionState = com.tt.tosport.util.SSEState
