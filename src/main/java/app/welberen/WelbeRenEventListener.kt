/*
 * Bridges an OkHttp server-sent event stream into a coroutine channel. Opening sends an opened
 * event, each message is parsed for the scene and forwarded, and closing or failure closes the
 * channel with an exception. Sends use trySend, so a full channel ends the stream instead of
 * blocking the callback thread.
 */
package app.welberen

import com.tt.tosport.SportChitzApplication
import core.FollowPlanHost
import kotlinx.coroutines.channels.ProducerScope
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import java.io.IOException

class WelbeRenEventListener(
    private val scene: WelbeRenScene,
    private val sink: ProducerScope<WelbeRenEvent>,
    private val host: FollowPlanHost,
) : EventSourceListener() {
    private val seen = LinkedHashSet<Any>()

    override fun onOpen(eventSource: EventSource, response: Response) {
        if (sink.trySend(WelbeRenOpenedEvent).isFailure) {
            sink.close(IOException("Follow plan event queue full"))
        }
    }

    override fun onEvent(
        eventSource: EventSource,
        id: String?,
        type: String?,
        data: String,
    ) {
        try {
            (host.parser as WelbeRenParser).parseEvent(scene, data)?.let { event ->
                if (sink.trySend(event).isFailure) {
                    sink.close(IOException("Follow plan event queue full"))
                }
            }
        } catch (exception: Exception) {
            // Any parse or API error closes the stream, but an ApiException with code 501 first
            // triggers a forced logout.
            if (exception is ApiException && exception.code == 501) {
                (SportChitzApplication.appContext as? SportChitzApplication)?.globalBetViewModel?.notifyForcedLogout()
            }
            sink.close(exception)
        }
    }

    override fun onClosed(eventSource: EventSource) {
        sink.close(IOException("Follow plan stream closed"))
    }

    override fun onFailure(
        eventSource: EventSource,
        t: Throwable?,
        response: Response?,
    ) {
        val offset = response?.code
        response?.close()
        // Only response codes in this set become an ApiException; otherwise the transport
        // throwable is passed on. For example, a 404 response with a null t closes the channel
        // with the generic IOException.
        val value = if (offset != null && offset in setOf(401, 501, 700, 701)) {
            ApiException(offset)
        } else {
            t ?: IOException("Follow plan stream disconnected")
        }
        sink.close(value)
    }
}
