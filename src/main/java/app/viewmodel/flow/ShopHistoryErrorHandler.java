/*
 * Handles a failure of the shop history request by publishing an error response to the bet view
 * model's shop list result and logging the throwable. invoke takes the Throwable from its second
 * argument and the Continuation from its third. It stores the throwable on a fresh instance and
 * runs invokeSuspend immediately, returning Unit.
 */
package app.viewmodel.flow;

import android.util.Log;

import com.tt.tosport.sealed.EventResponse;
import com.tt.tosport.viewmodel.GlobalBetViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

public final class ShopHistoryErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final GlobalBetViewModel globalBetViewModel;

    public ShopHistoryErrorHandler(GlobalBetViewModel globalBetViewModel, Continuation continuation) {
        super(3, continuation);
        this.globalBetViewModel = globalBetViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // A fresh instance per failure keeps errors from overlapping.
        ShopHistoryErrorHandler shopHistoryErrorHandler = new ShopHistoryErrorHandler(this.globalBetViewModel, continuation);
        shopHistoryErrorHandler.error = (Throwable) obj2;
        Unit unitValue = Unit.INSTANCE;
        shopHistoryErrorHandler.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        String message;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke always passes Unit, so this never rethrows on that path.
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        GlobalBetViewModel globalBetViewModel = this.globalBetViewModel;
        // The error must be non-null, or getMessage throws NullPointerException.
        String message2 = th.getMessage();
        // A null message is replaced by an empty string, so the error response never carries the
        // text "null".
        if (message2 == null) {
            message = "";
        } else {
            message = message2;
        }
        globalBetViewModel.getShopListResult().setValue(new EventResponse.ErrorEvent(message));
        // The log call runs after the result is set. It records the throwable's toString, which
        // includes its class name, not just the message.
        Log.d("getShopHistory", String.valueOf(th));
        return Unit.INSTANCE;
    }
}
