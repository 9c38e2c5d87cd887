package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.FirstLaunchViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.CoroutineLambda;
import kotlin.coroutines.Continuation;
import units.UnitValue;
import functions.TripleArgFunction;
import results.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.n0_2;

/**
 * Three-argument completion handler for the traveller collect flow that clears its loading state.
 */
public final class TravellerCollectLoader extends CoroutineLambda implements TripleArgFunction {
    public final FirstLaunchViewModel firstLaunchViewModel;

    public TravellerCollectLoader(FirstLaunchViewModel firstLaunchViewModel, Continuation continuation) {
        super(3, continuation);
        this.firstLaunchViewModel = firstLaunchViewModel;
    }

    @Override // functions.TripleArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // Neither of the first two arguments is used, so clearing the loading flag happens however
        // the flow ended.
        TravellerCollectLoader travellerCollectLoader = new TravellerCollectLoader(this.firstLaunchViewModel, continuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        travellerCollectLoader.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // app.coroutines.internal.CoroutineLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.checkResult(obj);
        MutableStateFlow travellerCollectFlow = this.firstLaunchViewModel.getTravellerCollectFlow();
        ((n0_2) travellerCollectFlow).j(null, new Event.LoadingEvent(false));
        return UnitValue.INSTANCE;
    }
}
