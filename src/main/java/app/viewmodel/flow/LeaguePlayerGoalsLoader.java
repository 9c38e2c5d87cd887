package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SelvaNorViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.CoroutineLambda;
import kotlin.coroutines.Continuation;
import units.UnitValue;
import functions.TripleArgFunction;
import results.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.n0_2;

/**
 * Completion handler that ends loading for the league player goals state.
 */
public final class LeaguePlayerGoalsLoader extends CoroutineLambda implements TripleArgFunction {
    public final SelvaNorViewModel selvaNorViewModel;

    public LeaguePlayerGoalsLoader(SelvaNorViewModel selvaNorViewModel, Continuation continuation) {
        super(3, continuation);
        this.selvaNorViewModel = selvaNorViewModel;
    }

    @Override // functions.TripleArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // Only the continuation is used; the flow and cause arguments are ignored.
        LeaguePlayerGoalsLoader leaguePlayerGoalsLoader = new LeaguePlayerGoalsLoader(this.selvaNorViewModel, continuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        leaguePlayerGoalsLoader.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // app.coroutines.internal.CoroutineLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.checkResult(obj);
        MutableStateFlow mutableStateFlow = this.selvaNorViewModel._leaguePlayerGoals;
        ((n0_2) mutableStateFlow).j(null, new Event.LoadingEvent(false));
        return UnitValue.INSTANCE;
    }
}
