package app.network

import android.os.Handler
import android.os.Looper
import app.debugtools.SwitchLambda
import com.google.gson.Gson
import com.tt.tosport.response.WsMessage
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import okhttp3.OkHttpClient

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

    val socket = app.matchdetail2.MatchSocketManager(
        client = client,
        epochPort = SwitchLambda(this, 4),
        onDisableActions = GroupChatAction(this, 0),
        onEnableActions = GroupChatAction(this, 1),
        onShowRetry = GroupChatAction(this, 2),
        dispatch = DispatchFunction(this, 0)
    )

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
