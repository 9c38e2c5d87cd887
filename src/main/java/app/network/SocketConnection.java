/*
 * Holds the HTTP client and four callbacks for a WebSocket session. The socket field stays null
 * until assigned, and the closed flag is volatile so other threads see its changes.
 */
package app.network;

import java.util.concurrent.TimeUnit;

import com.tt.tosport.ui.messages.SessionStateCallback;
import com.tt.tosport.ui.messages.WebSocketCallback;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

public final class SocketConnection {

    public final OkHttpClient client;
    public volatile boolean closed;
    public final SessionStateCallback receiveListener;
    public final SessionStateCallback receiveQueue;
    public final WebSocketCallback sendListener;
    public final WebSocketCallback sendQueue;
    public WebSocket socket;

    /** The open flag under the name the support chat reads: true while the socket is open. */
    public boolean getConnected() {
        // Both accessors read and write the closed field directly and touch no other state.
        return closed;
    }

    public void setConnected(boolean connected) {
        closed = connected;
    }

    public SocketConnection(SessionStateCallback listener, SessionStateCallback queue, WebSocketCallback sendListener, WebSocketCallback sendQueue) {
        this.receiveListener = listener;
        this.receiveQueue = queue;
        this.sendListener = sendListener;
        this.sendQueue = sendQueue;
        // Allows six requests overall and six per host, with 15-second connects. A read timeout of
        // 0 means no limit in OkHttp, so a quiet socket is not dropped, and GatewayInterceptor
        // sees every request.
        this.client = new OkHttpClient.Builder().dispatcher(DispatcherFactory.create(6, 6)).connectTimeout(15L, TimeUnit.SECONDS).readTimeout(0L, TimeUnit.MILLISECONDS)
                .addInterceptor(GatewayInterceptor.INSTANCE).build();
    }
}
