/*
 * Runs as a two-argument suspending block that posts a request through ApiClient and returns its
 * result unchanged. It captures no state, so create ignores its scope argument and builds a new
 * instance with arity 2 on the given continuation, and invoke runs that instance immediately with
 * Unit.
 */
package app.viewmodel.flow;

import app.network.ApiClient;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RegionListLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public RegionListLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 matches the scope and continuation taken by invoke.
        return new RegionListLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RegionListLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried in the resume value is rethrown before the request is sent.
        ResultKt.throwOnFailure(obj);
        // The arguments, including 12, are handed to ApiClient as they are.
        return ApiClient.post(12, "https://api.service.example/app/pointRedeem/regionList", "");
    }
}
