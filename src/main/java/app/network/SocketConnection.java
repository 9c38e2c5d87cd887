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

    static {
        // Only triggers construction at class load; the instance is not kept.
        new ConnectionDefaults(null);
    }

    public SocketConnection(SessionStateCallback listener, SessionStateCallback queue, WebSocketCallback sendListener, WebSocketCallback sendQueue) {
        this.receiveListener = listener;
        this.receiveQueue = queue;
        this.sendListener = sendListener;
        this.sendQueue = sendQueue;
        // Both dispatcher limits are 6. A read timeout of 0 disables it, so an idle socket is
        // never dropped for silence; connecting still fails after 15 seconds.
        this.client = new OkHttpClient.Builder().dispatcher(DispatcherFactory.create(6, 6)).connectTimeout(15L, TimeUnit.SECONDS).readTimeout(0L, TimeUnit.MILLISECONDS).build();
    }
}
