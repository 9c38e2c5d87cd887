/*
 * Records a flow failure as an error event in the league player goals state of SelvaNorViewModel.
 * LeaguePlayerGoalsLoader writes the same state, so whichever runs last decides what observers
 * see. invoke reads the throwable from its second argument and the Continuation from its third. It
 * then runs a fresh instance's invokeSuspend at once and returns Unit.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SelvaNorViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LeaguePlayerGoalsErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final SelvaNorViewModel selvaNorViewModel;

    public LeaguePlayerGoalsErrorHandler(SelvaNorViewModel selvaNorViewModel, Continuation continuation) {
        super(3, continuation);
        this.selvaNorViewModel = selvaNorViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // A fresh instance per failure keeps its error separate. The error field of the instance
        // invoke runs on stays unset.
        LeaguePlayerGoalsErrorHandler leaguePlayerGoalsErrorHandler = new LeaguePlayerGoalsErrorHandler(this.selvaNorViewModel, continuation);
        leaguePlayerGoalsErrorHandler.error = (Throwable) obj2;
        Unit unitValue = Unit.INSTANCE;
        leaguePlayerGoalsErrorHandler.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only a failed result throws here, and invoke always supplies Unit.
        ResultKt.throwOnFailure(obj);
        // The error must be non-null, or getMessage throws NullPointerException. A missing message
        // is published as the text "null" by String.valueOf.
        Throwable th = this.error;
        MutableStateFlow mutableStateFlow = this.selvaNorViewModel._leaguePlayerGoals;
        ((MutableStateFlow) mutableStateFlow).setValue(new Event.ErrorEvent(String.valueOf(th.getMessage())));
        return Unit.INSTANCE;
    }
}
