package app.network

/** The live match clock text ("12'", "45+", "90+"), from the status and the half kick-off times. */
internal typealias StatusTextProvider = com.tt.tosport.util.SSEMatchUtilsSetMatchTimeClosure2
