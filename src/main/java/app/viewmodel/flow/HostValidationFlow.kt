/*
 * Fetches a host string from endpoint and emits it once, or throws when nothing is left.
 */
package app.viewmodel.flow

import app.network.ApiClient

import kotlinx.coroutines.flow.FlowCollector

suspend fun HostValidationFlow(collector: FlowCollector<String>, endpoint: String, key: String) {
    val body = ApiClient.JSON_MEDIA_TYPE
    // Whitespace, then quotes are trimmed, so ' "a.b" ' becomes a.b.
    val text = ApiClient.request(14, endpoint, null).trim().trim('"')
    if (text.length > 0) {
        collector.emit(text)
        return
    }
    throw IllegalStateException("$key host is empty")
}
