/*
 * Sets the all-country-region state flow of its view model to LoadingEvent(false) and ignores the
 * collector and throwable it receives. invoke builds a new instance on the caller's continuation
 * and runs invokeSuspend on it at once, so no state carries over between calls.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;
import kotlin.Unit;

public final class CountryRegionLoadingHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final LeagueTeamManagerViewModel viewModel;

    public CountryRegionLoadingHandler(LeagueTeamManagerViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
    }

    // Invoked with (collector, throwable, continuation)
    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        // Passing Unit.INSTANCE as the result means throwOnFailure in invokeSuspend never throws
        // on this path, and the body finishes without suspending.
        return new CountryRegionLoadingHandler(this.viewModel, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.viewModel.getAllCountryRegionFlow();
        // Throws NullPointerException here if the getter returned null, before setValue can be
        // reached.
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(new Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
