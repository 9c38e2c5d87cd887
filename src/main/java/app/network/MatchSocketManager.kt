package app.network

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import app.matchdetail2.GroupChatHideStatus
import com.google.gson.Gson
import com.tt.tosport.response.WsMessage
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Holds the match chat WebSocket and sends messages over it.
 */
class MatchSocketManager(
    val viewModel: MatchDetailsViewModel,
) {
    var chatFragment: GroupChatFragment? = null

    /**
     * Six requests at most, both in total and per host, on this client's dispatcher.
     */
    val client = OkHttpClient.Builder().dispatcher(DispatcherFactory.create(6, 6))
        .addInterceptor(GatewayInterceptor).build()

    val mainHandler = Handler(Looper.getMainLooper())

    val gson = Gson()

    /**
     * The chat socket: its callbacks run on the main thread; open resets the chat's retry count and
     * hides the status line, a close retries the same host, a failure shows "connecting" and retries
     * with a fresh host; each received text goes to the view model.
     */
    val socket = app.matchdetail2.MatchSocketManager(
        factory = client,
        dispatcher = { task -> mainHandler.post(task) },
        onOpenCallback = {
            chatFragment?.takeIf { it.view != null }?.let { fragment ->
                fragment.retryCount = 0
                fragment.failureCount = 0
                fragment.cancelTimeoutRunnable()
                fragment.cancelPollRunnable()
                fragment.viewLifecycleOwner.lifecycleScope.launch { GroupChatHideStatus(fragment).hide() }
            }
        },
        onCloseCallback = { chatFragment?.takeIf { it.view != null }?.reconnectWebSocket(2) },
        onFailCallback = {
            chatFragment?.takeIf { it.view != null }?.let { fragment ->
                fragment.showConnecting()
                fragment.reconnectWebSocket(0)
            }
        },
        retryPolicy = { text, isCurrent -> viewModel.setMessage(text, isCurrent) },
    )

    /**
     * Opens the room's socket on the host the view model holds: `roomId`, `matchId` and the
     * caller's `token` (`Bearer_<login token>`, or a guest's chat token) in the query.
     */
    fun connect(roomId: String, matchId: String) {
        val host = viewModel.webSocketHost.value
        val token = if (AppConfig.loggedIn) "Bearer_${AppConfig.token}" else AppConfig.sessionState
        val symbol = if (host.contains("?")) "&" else "?"
        val request = Request.Builder()
            .url("$host${symbol}roomId=$roomId&matchId=$matchId&token=$token")
            .addHeader("language", AppConfig.defaultLanguage)
            .build()
        socket.connect(request)
    }

    fun isSocketConnected(): Boolean = socket.connected

    /** Closes the socket; callbacks still queued for it are dropped. */
    fun destroy() = socket.close(false)

    fun sendMessage(message: WsMessage.Send): Boolean {
        val json = gson.toJson(message)
        // Locked on socket so the null check, connected check and send see one consistent socket
        // against reconnect logic.
        return synchronized(socket) {
            val s = socket.webSocket ?: return@synchronized false
            if (!socket.connected) return@synchronized false
            if (s.send(json)) true
            else {
                socket.releaseSocket(s)
                s.cancel()
                socket.dispatch(socket.epoch, socket.onFailCallback)
                false
            }
        }.also { ok ->
            if (message.mtyp != "5") {
                "send mtyp=${message.mtyp} accepted=$ok"
            }
        }
    }
}
