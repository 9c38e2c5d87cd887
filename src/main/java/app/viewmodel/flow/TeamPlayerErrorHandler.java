package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.CoroutineLambda;
import kotlin.coroutines.Continuation;
import units.UnitValue;
import functions.TripleArgFunction;
import results.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.n0_2;

/**
 * Catch-style handler that reports team player loading failures on the team detail state.
 */
public final class TeamPlayerErrorHandler extends CoroutineLambda implements TripleArgFunction {
    public Throwable error;
    public final TeamDetailViewModel teamDetailViewModel;

    public TeamPlayerErrorHandler(TeamDetailViewModel teamDetailViewModel, Continuation continuation) {
        super(3, continuation);
        this.teamDetailViewModel = teamDetailViewModel;
    }

    @Override // functions.TripleArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // Builds a new handler per failure and keeps the error for the body.
        TeamPlayerErrorHandler teamPlayerErrorHandler = new TeamPlayerErrorHandler(this.teamDetailViewModel, continuation);
        teamPlayerErrorHandler.error = (Throwable) obj2;
        UnitValue unitValue = UnitValue.INSTANCE;
        teamPlayerErrorHandler.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // app.coroutines.internal.CoroutineLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.checkResult(obj);
        // A null message is shown as the text "null" in the error event.
        Throwable th = this.error;
        MutableStateFlow mutableStateFlow = this.teamDetailViewModel._teamPlayer;
        ((n0_2) mutableStateFlow).j(null, new Event.ErrorEvent(String.valueOf(th.getMessage())));
        return UnitValue.INSTANCE;
    }
}
