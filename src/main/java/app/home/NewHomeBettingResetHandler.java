/*
 * Three-argument flow callback for the home fragment that switches off the bet view model's
 * betting-shop flag. invoke builds a fresh handler of the same mode and runs its body at once; the
 * collector and throwable it receives are not passed on. Both modes behave identically.
 */
package app.home;

import com.tt.tosport.ui.home.NewHomeFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.ResultKt;

public final class NewHomeBettingResetHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int mode;
    public final NewHomeFragment fragment;

    public NewHomeBettingResetHandler(NewHomeFragment fragment, Continuation continuation, int i) {
        super(3, continuation);
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object th, Object obj2) {
        int mode = this.mode;
        FlowCollector collector = (FlowCollector) obj;
        Throwable error = (Throwable) th;
        Continuation continuation = (Continuation) obj2;
        // The throwable is ignored, so the flag is reset the same way whether or not a throwable
        // is passed.
        switch (mode) {
            case 0: {
                NewHomeBettingResetHandler handler = new NewHomeBettingResetHandler(this.fragment, continuation, 0);
                Unit unit = Unit.INSTANCE;
                // The body runs synchronously and Unit is returned, so invoke neither suspends nor
                // rethrows.
                handler.invokeSuspend(unit);
                return unit;
            }
            default: {
                NewHomeBettingResetHandler handler = new NewHomeBettingResetHandler(this.fragment, continuation, 1);
                Unit unit = Unit.INSTANCE;
                handler.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        NewHomeFragment fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Unit is not a Result failure, so this returns normally for the call made from
                // invoke.
                ResultKt.throwOnFailure(obj);
                int defaultTab = NewHomeFragment.DEFAULT_TAB;
                // Setting the flag to false is the only effect of either branch.
                fragment.getBetViewModel().setBetingShop(false);
                break;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                int defaultTab = NewHomeFragment.DEFAULT_TAB;
                fragment.getBetViewModel().setBetingShop(false);
                break;
            }
        }
        return unit;
    }
}
