package app.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each request to the gateway that [AppConfig.gateway] names, keeping its path and query;
 * without that setting the request goes out as written. Added to every OkHttp client the app
 * builds (HTTP, SSE and WebSocket).
 */
object GatewayInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Without a gateway setting, the request is passed on unchanged.
        val gateway = AppConfig.gateway ?: return chain.proceed(request)
        // Only scheme, host and port change. Path, query and fragment stay as written.
        val url = request.url.newBuilder()
            .scheme(gateway.scheme)
            .host(gateway.host)
            .port(gateway.port)
            .build()
        // Headers and body are carried over. Only the URL is replaced.
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
