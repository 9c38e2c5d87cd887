/*
 * Records a flow failure as an error event in the team detail view model's team player state.
 * invoke reads the throwable from its second argument and the Continuation from its third. It runs
 * a fresh instance's invokeSuspend straight away, so the error is in place before invoke returns
 * Unit.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TeamPlayerErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final TeamDetailViewModel teamDetailViewModel;

    public TeamPlayerErrorHandler(TeamDetailViewModel teamDetailViewModel, Continuation continuation) {
        super(3, continuation);
        this.teamDetailViewModel = teamDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // Creating a new instance for each failure keeps the throwable tied to that call. The
        // instance invoke is called on keeps an unset error field.
        TeamPlayerErrorHandler teamPlayerErrorHandler = new TeamPlayerErrorHandler(this.teamDetailViewModel, continuation);
        teamPlayerErrorHandler.error = (Throwable) obj2;
        Unit unitValue = Unit.INSTANCE;
        teamPlayerErrorHandler.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Since invoke always passes Unit, this never throws on that path.
        ResultKt.throwOnFailure(obj);
        // A null error throws NullPointerException at getMessage. A null message is published as
        // the text "null" via String.valueOf.
        Throwable th = this.error;
        MutableStateFlow mutableStateFlow = this.teamDetailViewModel._teamPlayer;
        ((MutableStateFlow) mutableStateFlow).setValue(new Event.ErrorEvent(String.valueOf(th.getMessage())));
        return Unit.INSTANCE;
    }
}
