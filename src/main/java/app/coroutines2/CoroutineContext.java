package app.coroutines2;

import kotlin.jvm.functions.Function2;

// Set of elements that configure a coroutine, looked up by key
public interface CoroutineContext {
    Object fold(Object initial, Function2 operation);
    /**
     * Returns null when no element has this key.
     */
    CoroutineContextElement get(CoroutineContextKey key);
    CoroutineContext minusKey(CoroutineContextKey key);
    /**
     * An element of the right side replaces an element on the left with the same key.
     */
    CoroutineContext plus(CoroutineContext context);
}
