/*
 * A suspend lambda whose arguments are a flow collector, a throwable and a continuation. It sets
 * an Event.ErrorEvent carrying the throwable's message on the team detail view model's _teamLineUp
 * state flow. invoke builds a fresh instance on the given continuation and stores the throwable in
 * error. invokeSuspend reads that field and publishes the event without suspending. The collector
 * argument is unused.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TeamLineupErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Written by invoke before invokeSuspend runs. Because its message is read, it must be
     * non-null.
     */
    public Throwable error;
    public final TeamDetailViewModel viewModel;

    public TeamLineupErrorHandler(TeamDetailViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        final FlowCollector flowCollector = (FlowCollector) collector;
        Throwable throwable1 = (Throwable) throwable;
        // One instance per call, so each run has its own continuation and error.
        TeamLineupErrorHandler teamLineupErrorHandler = new TeamLineupErrorHandler(viewModel, (Continuation) continuation);
        teamLineupErrorHandler.error = throwable1;
        Unit u = Unit.INSTANCE;
        return teamLineupErrorHandler.invokeSuspend(u);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // For the Unit passed by invoke this does not throw.
        ResultKt.throwOnFailure(o);
        Throwable error = this.error;
        MutableStateFlow mutableStateFlow = (MutableStateFlow) viewModel._teamLineUp;
        // A throwable with no message publishes ErrorEvent("null"), because String.valueOf(Object)
        // turns null into that text.
        Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(error.getMessage()));
        mutableStateFlow.getClass();
        // update the state flow's value
        mutableStateFlow.setValue(errorEvent);
        return Unit.INSTANCE;
    }
}
