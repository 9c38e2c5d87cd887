/*
 * Sets the league player goals state of SelvaNorViewModel to a loading event built with false.
 * invoke ignores its first two arguments, creates a fresh instance on the supplied Continuation
 * and runs invokeSuspend immediately, so the state is written before invoke returns Unit.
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

public final class LeaguePlayerGoalsLoader extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final SelvaNorViewModel selvaNorViewModel;

    public LeaguePlayerGoalsLoader(SelvaNorViewModel selvaNorViewModel, Continuation continuation) {
        super(3, continuation);
        this.selvaNorViewModel = selvaNorViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        LeaguePlayerGoalsLoader leaguePlayerGoalsLoader = new LeaguePlayerGoalsLoader(this.selvaNorViewModel, continuation);
        Unit unitValue = Unit.INSTANCE;
        leaguePlayerGoalsLoader.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows only a failed result. invoke always passes Unit, so execution
        // continues.
        ResultKt.throwOnFailure(obj);
        // This is the same state LeaguePlayerGoalsErrorHandler writes. A later write by either
        // class overwrites this loading event.
        MutableStateFlow mutableStateFlow = this.selvaNorViewModel._leaguePlayerGoals;
        ((MutableStateFlow) mutableStateFlow).setValue(new Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
