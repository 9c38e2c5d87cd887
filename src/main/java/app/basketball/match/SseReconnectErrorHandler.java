/*
 * Handles a failed refresh after an SSE reconnect as a three-argument suspend lambda taking a
 * collector, a throwable and a continuation. invoke creates a fresh instance tied to the
 * continuation, stores the throwable in e and runs the body immediately. The body logs the error's
 * localized message under the tag BallMatchDetail and returns Unit without rethrowing.
 */
package app.basketball.match;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class SseReconnectErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable e;

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        SseReconnectErrorHandler instance = new SseReconnectErrorHandler(3, (Continuation) continuation);
        instance.e = (Throwable) throwable;
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Log.e("BallMatchDetail", "refresh after SSE reconnect failed: " + e.getLocalizedMessage());
        return Unit.INSTANCE;
    }

    public SseReconnectErrorHandler(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    }
