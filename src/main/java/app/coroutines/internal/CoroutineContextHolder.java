/*
 * Shared static context slots: a mutable currentContext, and a constant emptyContext created once
 * with null fields.
 */
package app.coroutines.internal;

import app.state.ContextSlot;

public abstract class CoroutineContextHolder {
    public static ContextSlot currentContext;
    public static final ContextSlot emptyContext = new ContextSlot(null, null, null, 1);
}
