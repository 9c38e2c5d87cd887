/*
 * Builds an OkHttp Dispatcher capped at i concurrent requests overall and i2 per host.
 */
package app.network;

import okhttp3.Dispatcher;

public abstract class DispatcherFactory {

    public static final Dispatcher create(int i, int i2) {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(i);
        dispatcher.setMaxRequestsPerHost(i2);
        return dispatcher;
    }
}
