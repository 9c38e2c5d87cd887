package app.coroutines2;

import java.io.Serializable;

// Serialized form of a combined context; restored by adding each element to the empty context
public final class SerializedContext implements Serializable {
    /**
     * Only the contexts array is kept in the stream.
     */
    private static final long serialVersionUID = 0;

    public final CoroutineContext[] contexts;

    static {
        new SerializedContextCompanion(null);
    }

    public SerializedContext(CoroutineContext[] contexts) {
        this.contexts = contexts;
    }

    @SuppressWarnings("unused")
    private final Object readResolve() {
        // Folds every element into the empty context, so an empty array gives back the empty
        // context itself.
        CoroutineContext ctx = EmptyCoroutineContext.INSTANCE;
        for (CoroutineContext c : contexts) {
            ctx = ctx.plus(c);
        }
        return ctx;
    }
}
