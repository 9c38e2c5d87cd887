/*
 * Suspend lambda that reports a failure as a toast on the points screen. invoke ignores its first
 * argument, copies the Throwable into a fresh instance with the same index and runs that
 * instance's body at once; the body shows the error message. Both index values behave the same.
 */
package app.points;

import com.tt.tosport.ui.MyPointsActivity;

import app.util.ToastMessagesKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PointsErrorLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final MyPointsActivity activity;
    /**
     * Set on the fresh copy before invokeSuspend reads it; an instance made only by the
     * constructor leaves it null.
     */
    public Throwable error;
    public final int index;

    public PointsErrorLambda(MyPointsActivity myPointsActivity, Continuation continuation, int type) {
        super(3, continuation);
        this.index = type;
        this.activity = myPointsActivity;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        Throwable throwable = (Throwable) b;
        Continuation continuation = (Continuation) c;
        switch (index) {
            case 0: {
                PointsErrorLambda lambda = new PointsErrorLambda(activity, continuation, 0);
                lambda.error = throwable;
                Unit unit = Unit.INSTANCE;
                // The body runs synchronously on the caller's thread and never suspends, so invoke
                // always returns Unit.
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                PointsErrorLambda lambda = new PointsErrorLambda(activity, continuation, 1);
                lambda.error = throwable;
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (index) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                // String.valueOf turns a missing message into the text "null" rather than passing
                // null to showToast.
                ToastMessagesKt.showToast(activity, String.valueOf(error.getMessage()));
                break;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                ToastMessagesKt.showToast(activity, String.valueOf(error.getMessage()));
                break;
        }
        return Unit.INSTANCE;
    }
}
