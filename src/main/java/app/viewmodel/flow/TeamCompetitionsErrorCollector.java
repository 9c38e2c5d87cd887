/*
 * Runs as a three-argument suspending callback that takes the throwable given as its second
 * argument and sets an error event with its message on the team detail view model's
 * all-competitions state flow. invoke places that throwable in a fresh instance bound to the given
 * continuation, and the body reads it back from the error field.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TeamCompetitionsErrorCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Written by invoke before the body runs; the body dereferences it, so it must not be null by
     * then.
     */
    public /* synthetic */ Throwable error;
    public final /* synthetic */ TeamDetailViewModel viewModel;

    public TeamCompetitionsErrorCollector(TeamDetailViewModel teamDetailViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = teamDetailViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object th, Object continuation) {
        TeamCompetitionsErrorCollector teamCompetitionsErrorCollector = new TeamCompetitionsErrorCollector(this.viewModel, (Continuation) continuation);
        // invokeSuspend receives only the resume value, so this field carries the throwable
        // across.
        teamCompetitionsErrorCollector.error = (Throwable) th;
        return teamCompetitionsErrorCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Below, String.valueOf maps a null message to the text "null", keeping the event's string
        // non-null.
        Throwable th = this.error;
        ((MutableStateFlow) this.viewModel._teamAllCompetitions).setValue(new Event.ErrorEvent(String.valueOf(th.getMessage())));
        return Unit.INSTANCE;
    }
}
