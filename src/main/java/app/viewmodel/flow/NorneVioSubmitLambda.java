/*
 * Runs as a two-argument suspending block that serializes the captured bets map to JSON with Gson
 * and posts it through JsonRequestHelper, returning whatever that helper returns. create makes a
 * fresh instance carrying the same map for each start, and invoke runs that instance at once with
 * Unit.
 */
package app.viewmodel.flow;

import com.google.gson.Gson;

import java.util.Map;

import app.util2.JsonRequestHelper;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NorneVioSubmitLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ Map bets;

    public NorneVioSubmitLambda(Map map, Continuation continuation) {
        super(2, continuation);
        this.bets = map;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance holds the same map reference; no copy is made here.
        return new NorneVioSubmitLambda(this.bets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument only passes through create and is otherwise unused by the body.
        return ((NorneVioSubmitLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A new Gson instance is built on every run; the other arguments, including 12, are passed
        // to the helper unchanged.
        return JsonRequestHelper.postJson(new Gson(), this.bets, "toJson(...)", "https://api.service.example/app/v1/norneVio/bet", 12);
    }
}
