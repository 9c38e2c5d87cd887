/*
 * Logs a flow error under one of four debug tags and then finishes with Unit. The error arrives as
 * the second argument of invoke, which builds a fresh handler with the same case and that error
 * and runs its invokeSuspend at once on the calling thread. caseIndex is fixed at construction and
 * picks the tag and the message format. Nothing is written back to any view model.
 */
package app.viewmodel.flow;

import android.util.Log;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class BalanceLogHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    /**
     * Chooses the log branch. 0, 1 and 2 each have their own tag, and any other value lands on the
     * last branch.
     */
    public final int caseIndex;

    public BalanceLogHandler(int arity, Continuation continuation, int caseIndex) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Only the second and third arguments are read: the throwable and the continuation. A
        // caseIndex outside 0..2, for example 7, is rebuilt as 3, which reaches the same default
        // branch.
        switch (this.caseIndex) {
            case 0: {
                BalanceLogHandler handler = new BalanceLogHandler(3, (Continuation) p3, 0);
                handler.error = (Throwable) p2;
                return handler.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                BalanceLogHandler handler = new BalanceLogHandler(3, (Continuation) p3, 1);
                handler.error = (Throwable) p2;
                return handler.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                BalanceLogHandler handler = new BalanceLogHandler(3, (Continuation) p3, 2);
                handler.error = (Throwable) p2;
                return handler.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                BalanceLogHandler handler = new BalanceLogHandler(3, (Continuation) p3, 3);
                handler.error = (Throwable) p2;
                return handler.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        switch (this.caseIndex) {
            case 0:{
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(p1);
                // String.valueOf turns a null error into the text "null" instead of throwing.
                Log.d("getAiBalance", String.valueOf(this.error));
                break;
            }
            case 1:{
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(p1);
                Log.d("getBalance", String.valueOf(this.error));
                break;
            }
            case 2:{
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(p1);
                Log.d("getMatchBetInfo", String.valueOf(this.error));
                return Unit.INSTANCE;
            }
            default:{
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(p1);
                Throwable throwable = this.error;
                // This branch logs the error's localized message rather than its string form. For
                // example, a message of "timeout" is logged as "getAllCompany error:timeout".
                Log.d("MatchDetailsViewModel", "getAllCompany error:" + throwable.getLocalizedMessage());
                return Unit.INSTANCE;
            }
        }
        // Cases 0 and 1 reach this line after break, so every branch returns Unit.
        return Unit.INSTANCE;
    }
}
