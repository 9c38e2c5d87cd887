package app.coroutines2;

// Key under which the continuation interceptor is stored in a context
public final class ContinuationInterceptorKey implements CoroutineContextKey {
    /**
     * Single shared key instance; lookups rely on identity.
     */
    public static final ContinuationInterceptorKey INSTANCE = new ContinuationInterceptorKey();
}
