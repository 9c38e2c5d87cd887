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
 * Error handler for the league player goals flow that writes an error event to that flow's state.
 */
public final class LeaguePlayerGoalsErrorHandler extends CoroutineLambda implements TripleArgFunction {
    public Throwable error;
    public final SelvaNorViewModel selvaNorViewModel;

    public LeaguePlayerGoalsErrorHandler(SelvaNorViewModel selvaNorViewModel, Continuation continuation) {
        super(3, continuation);
        this.selvaNorViewModel = selvaNorViewModel;
    }

    @Override // functions.TripleArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // A fresh instance per failure, holding the given error and continuation.
        LeaguePlayerGoalsErrorHandler leaguePlayerGoalsErrorHandler = new LeaguePlayerGoalsErrorHandler(this.selvaNorViewModel, continuation);
        leaguePlayerGoalsErrorHandler.error = (Throwable) obj2;
        UnitValue unitValue = UnitValue.INSTANCE;
        leaguePlayerGoalsErrorHandler.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // app.coroutines.internal.CoroutineLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.checkResult(obj);
        // String.valueOf turns a null message into "null", so the error event always gets a
        // non-null text.
        Throwable th = this.error;
        MutableStateFlow mutableStateFlow = this.selvaNorViewModel._leaguePlayerGoals;
        ((n0_2) mutableStateFlow).j(null, new Event.ErrorEvent(String.valueOf(th.getMessage())));
        return UnitValue.INSTANCE;
    }
}
