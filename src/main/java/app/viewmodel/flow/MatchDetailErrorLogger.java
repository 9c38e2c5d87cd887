/*
 * Runs as a three-argument suspending callback that only logs: it takes the throwable passed as
 * its second argument and writes its localized message to the Android debug log under a fixed tag,
 * changing no state flow. Its arity comes from the constructor, and invoke always builds the new
 * instance with 3.
 */
package app.viewmodel.flow;

import android.util.Log;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class MatchDetailErrorLogger extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Filled in by invoke before the body runs and read only for the log message.
     */
    public /* synthetic */ Throwable error;

    public MatchDetailErrorLogger(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object collector, Object th, Object continuation) {
        // Hard-codes arity 3 so the new instance matches the three-argument invoke.
        MatchDetailErrorLogger matchDetailErrorLogger = new MatchDetailErrorLogger(3, (Continuation) continuation);
        matchDetailErrorLogger.error = (Throwable) th;
        return matchDetailErrorLogger.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // String concatenation prints a null localized message as "null"; a null error itself
        // would throw here.
        Log.d("MatchDetailsViewModel", "fetchMatchDetail failed: " + this.error.getLocalizedMessage());
        return Unit.INSTANCE;
    }
}
