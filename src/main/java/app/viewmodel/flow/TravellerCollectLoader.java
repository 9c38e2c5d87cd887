/*
 * Sets the first-launch view model's traveller collect flow to a loading event built with false.
 * FavoriteCollector publishes success events to the same flow, so the later write decides what
 * observers see. invoke ignores its first two arguments, creates a fresh instance on the given
 * Continuation and runs invokeSuspend at once, returning Unit afterwards.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.FirstLaunchViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TravellerCollectLoader extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final FirstLaunchViewModel firstLaunchViewModel;

    public TravellerCollectLoader(FirstLaunchViewModel firstLaunchViewModel, Continuation continuation) {
        super(3, continuation);
        this.firstLaunchViewModel = firstLaunchViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // A new instance per call leaves the instance invoke runs on untouched.
        TravellerCollectLoader travellerCollectLoader = new TravellerCollectLoader(this.firstLaunchViewModel, continuation);
        Unit unitValue = Unit.INSTANCE;
        travellerCollectLoader.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows only failed results, and invoke always supplies Unit.
        ResultKt.throwOnFailure(obj);
        // Setting this value replaces any success event FavoriteCollector stored earlier.
        MutableStateFlow travellerCollectFlow = this.firstLaunchViewModel.getTravellerCollectFlow();
        ((MutableStateFlow) travellerCollectFlow).setValue(new Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
