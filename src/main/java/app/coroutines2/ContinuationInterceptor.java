/*
 * Lets a context element wrap a continuation and later be handed back the wrapper to release.
 */
package app.coroutines2;

// Context element that intercepts continuations
public interface ContinuationInterceptor extends CoroutineContextElement {
    Continuation interceptContinuation(Continuation continuation);
    void releaseInterceptedContinuation(Continuation continuation);
}
