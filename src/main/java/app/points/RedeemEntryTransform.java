/*
 * A family of ten suspend lambdas, selected by index, that each take three arguments and finish
 * without suspending. invoke ignores its first two arguments, builds a copy bound to the third
 * (the continuation) and runs the copy's body immediately. Every body only rethrows a failed
 * result and returns Unit; index 7 also logs a warning that the redeem entry status could not be
 * loaded.
 */
package app.points;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RedeemEntryTransform extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Chooses the body; copies made by invoke keep the same value for 0 to 8.
     */
    public final int index;

    /**
     * SuspendLambda stores the arity; copies made in invoke always use 3, whatever this instance
     * was given.
     */
    public RedeemEntryTransform(int arity, Continuation continuation, int index) {
        super(arity, continuation);
        this.index = index;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        switch (this.index) {
            case 0: {
                // A new instance is needed because the continuation arrives as an invoke argument,
                // while SuspendLambda takes it only through the constructor.
                RedeemEntryTransform copy = new RedeemEntryTransform(3, (Continuation) c, 0);
                Unit u = Unit.INSTANCE;
                // Passing Unit as the result means throwOnFailure does not throw here, so the copy
                // runs straight through.
                copy.invokeSuspend(u);
                return u;
            }
            case 1: {
                RedeemEntryTransform copy = new RedeemEntryTransform(3, (Continuation) c, 1);
                Unit u = Unit.INSTANCE;
                copy.invokeSuspend(u);
                return u;
            }
            case 2: {
                RedeemEntryTransform copy = new RedeemEntryTransform(3, (Continuation) c, 2);
                Unit u = Unit.INSTANCE;
                copy.invokeSuspend(u);
                return u;
            }
            case 3: {
                RedeemEntryTransform copy = new RedeemEntryTransform(3, (Continuation) c, 3);
                Unit u = Unit.INSTANCE;
                copy.invokeSuspend(u);
                return u;
            }
            case 4: {
                RedeemEntryTransform copy = new RedeemEntryTransform(3, (Continuation) c, 4);
                Unit u = Unit.INSTANCE;
                copy.invokeSuspend(u);
                return u;
            }
            case 5: {
                RedeemEntryTransform copy = new RedeemEntryTransform(3, (Continuation) c, 5);
                Unit u = Unit.INSTANCE;
                copy.invokeSuspend(u);
                return u;
            }
            case 6: {
                RedeemEntryTransform copy = new RedeemEntryTransform(3, (Continuation) c, 6);
                Unit u = Unit.INSTANCE;
                copy.invokeSuspend(u);
                return u;
            }
            case 7: {
                RedeemEntryTransform copy = new RedeemEntryTransform(3, (Continuation) c, 7);
                Unit u = Unit.INSTANCE;
                copy.invokeSuspend(u);
                return u;
            }
            case 8: {
                RedeemEntryTransform copy = new RedeemEntryTransform(3, (Continuation) c, 8);
                Unit u = Unit.INSTANCE;
                copy.invokeSuspend(u);
                return u;
            }
            default: {
                // Any index outside 0 to 8, including negatives or 12, becomes 9 on the copy,
                // whose invokeSuspend then takes its default branch.
                RedeemEntryTransform copy = new RedeemEntryTransform(3, (Continuation) c, 9);
                Unit u = Unit.INSTANCE;
                copy.invokeSuspend(u);
                return u;
            }
        }
    }

    /**
     * Never returns COROUTINE_SUSPENDED; each branch ends in Unit or an exception.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Unit u = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows the exception when obj is a failed Result; otherwise the
                // branch just completes with Unit.
                ResultKt.throwOnFailure(obj);
                return u;
            case 1:
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return u;
            case 2:
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return u;
            case 3:
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return u;
            case 4:
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return u;
            case 5:
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return u;
            case 6:
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return u;
            case 7:
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // This is the only branch with a side effect: a warning under the ProfileFragment
                // tag, written after the result check passes.
                Log.w("ProfileFragment", "Failed to load redeem entry status");
                return u;
            case 8:
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return u;
            // Covers 9 and any other index, matching how invoke maps unknown indexes to 9.
            default:
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return u;
        }
    }
}
