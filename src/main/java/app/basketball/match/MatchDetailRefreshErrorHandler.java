/*
 * Handles a failed match-detail refresh as a three-argument suspend lambda taking a collector, a
 * throwable and a continuation. invoke builds a fresh instance tied to the continuation, stores
 * the throwable in e and runs the body at once. The body logs the error's localized message under
 * the tag BallMatchDetail and returns Unit without rethrowing.
 */
package app.basketball.match;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class MatchDetailRefreshErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable e;

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        // A new instance per call keeps each stored error separate, and the arity 3 passed to the
        // superclass matches the three parameters.
        MatchDetailRefreshErrorHandler instance = new MatchDetailRefreshErrorHandler(3, (Continuation) continuation);
        instance.e = (Throwable) throwable;
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows only if the resumed result is a failure; invoke always passes Unit, so the
        // body goes on to log.
        ResultKt.throwOnFailure(result);
        Log.e("BallMatchDetail", "refresh match detail failed: " + e.getLocalizedMessage());
        return Unit.INSTANCE;
    }

    public MatchDetailRefreshErrorHandler(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    }
