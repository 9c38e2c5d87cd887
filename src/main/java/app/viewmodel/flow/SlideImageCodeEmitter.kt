/*
 * Sends a POST to the slide image code endpoint and emits the returned string to the collector
 * once.
 */
package app.viewmodel.flow

import app.network.ApiClient
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emitter for slide image code request.
 */
class SlideImageCodeEmitter {
    suspend fun emit(collector: FlowCollector<String>) {
        val responseBody = ApiClient.post(12, "https://gateway.appserver.example/app/v1/user/slideImgCode", "")
        collector.emit(responseBody)
    }
}
