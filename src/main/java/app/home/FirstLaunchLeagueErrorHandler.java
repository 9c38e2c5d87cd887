/*
 * Flow error callback for the first-launch league activity, taking a collector, a Throwable and a
 * Continuation. It reports the throwable's message through handleErrorMessage. invoke creates a
 * fresh handler of the same mode, stores the error on it and runs its body at once. Both modes do
 * the same work.
 */
package app.home;

import com.tt.tosport.ui.home.FirstLaunchLeagueActivity;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.ResultKt;

public final class FirstLaunchLeagueErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Must be set before invokeSuspend runs, because the body reads its message; invoke sets it
     * only on the copy it creates.
     */
    public Throwable error;
    /**
     * Only picks a switch branch; the branches in invoke and invokeSuspend are identical.
     */
    public final int mode;
    public final FirstLaunchLeagueActivity activity;

    public FirstLaunchLeagueErrorHandler(FirstLaunchLeagueActivity activity, Continuation continuation, int i) {
        // Arity 3 matches the three arguments that invoke receives.
        super(3, continuation);
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object th, Object obj2) {
        int i = this.mode;
        FlowCollector collector = (FlowCollector) obj;
        Throwable error = (Throwable) th;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0: {
                // The error is stored on a new instance for each call, so the registered instance
                // never holds one itself.
                FirstLaunchLeagueErrorHandler handler = new FirstLaunchLeagueErrorHandler(this.activity, continuation, 0);
                handler.error = error;
                Unit unit = Unit.INSTANCE;
                // The body runs synchronously and its result is discarded; invoke always returns
                // Unit and never rethrows the error.
                handler.invokeSuspend(unit);
                return unit;
            }
            default: {
                FirstLaunchLeagueErrorHandler handler = new FirstLaunchLeagueErrorHandler(this.activity, continuation, 1);
                handler.error = error;
                Unit unit = Unit.INSTANCE;
                handler.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows only if the resume value is a Result failure; the Unit passed from
                // invoke returns normally.
                ResultKt.throwOnFailure(obj);
                // String.valueOf turns a null message into the text "null", so handleErrorMessage
                // never receives null.
                this.activity.handleErrorMessage(this.activity, String.valueOf(this.error.getMessage()));
                break;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.activity.handleErrorMessage(this.activity, String.valueOf(this.error.getMessage()));
                break;
            }
        }
        return unit;
    }
}
