package app.coroutines2;

// Single element of a context, identified by its key
public interface CoroutineContextElement extends CoroutineContext {
    /**
     * Key used to find or replace this element in a context.
     */
    CoroutineContextKey getKey();
}
