package app.coroutines2;

// Continuation of a suspended computation
public interface Continuation {
    /**
     * The context this continuation runs in.
     */
    CoroutineContext getContext();
    /**
     * Resumes the computation with a value or a failure.
     */
    void resumeWith(Object result);
}
