/*
 * Runs as a three-argument suspending callback that receives a throwable as its second argument
 * and sets an error event with that throwable's message on the match details view model's team
 * line-up state flow. invoke copies the throwable into a fresh instance bound to the given
 * continuation, then runs the body, which reads it back from the error field.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.MatchDetailsViewModel;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MatchLineUpErrorCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Assigned by invoke before invokeSuspend; the body calls getMessage on it, so it must be set.
     */
    public /* synthetic */ Throwable error;
    public final /* synthetic */ MatchDetailsViewModel viewModel;

    public MatchLineUpErrorCollector(MatchDetailsViewModel matchDetailsViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = matchDetailsViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object th, Object continuation) {
        MatchLineUpErrorCollector matchLineUpErrorCollector = new MatchLineUpErrorCollector(this.viewModel, (Continuation) continuation);
        // invokeSuspend takes only the resume value, so the throwable travels through this field
        // instead.
        matchLineUpErrorCollector.error = (Throwable) th;
        return matchLineUpErrorCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The message goes through String.valueOf below, so a null message shows up as the text
        // "null" in the event.
        Throwable th = this.error;
        ((MutableStateFlow) this.viewModel._teamLineUp).setValue(new Event.ErrorEvent(String.valueOf(th.getMessage())));
        return Unit.INSTANCE;
    }
}
