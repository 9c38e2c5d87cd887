/*
 * Reports a flow error on the league team manager view model's traveller collect flow, tagging the
 * message with the bizId entry of a parameter map. invoke hands the same map reference and the
 * second-argument throwable to a new handler on the given continuation and runs it immediately.
 * The map is therefore read when the error is handled, not when the handler was made.
 */
package app.viewmodel.flow;

import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Map;

public final class TravellerCollectErrorWithBizIdHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final LeagueTeamManagerViewModel viewModel;
    /**
     * Holds the parameter map; only its "bizId" key is read.
     */
    public final Map $params;

    public TravellerCollectErrorWithBizIdHandler(LeagueTeamManagerViewModel leagueTeamManagerViewModel, Map map, Continuation continuation) {
        super(3, continuation);
        this.viewModel = leagueTeamManagerViewModel;
        this.$params = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        TravellerCollectErrorWithBizIdHandler handler = new TravellerCollectErrorWithBizIdHandler(this.viewModel, this.$params, (Continuation) obj3);
        handler.error = (Throwable) obj2;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        ((MutableStateFlow) this.viewModel.getTravellerCollectFlow()).setValue(new com.tt.tosport.sealed.Event.ErrorEvent(th.getMessage() + "-bizId-" + this.$params.get("bizId")));
        return Unit.INSTANCE;
    }
}
