/*
 * Runs a single request through ApiClient and returns its result as the lambda's result. create
 * ignores its first argument and makes a fresh instance with arity 2 on the given continuation.
 * invoke goes through create and then calls invokeSuspend directly with Unit, so the request runs
 * within the caller.
 */
package app.viewmodel.flow;

import app.network.ApiClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import okhttp3.MediaType;

public final class RecommendBookmarkListFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public RecommendBookmarkListFetcher(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecommendBookmarkListFetcher(2, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RecommendBookmarkListFetcher) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        MediaType mediaType = ApiClient.JSON_MEDIA_TYPE;
        // The number, the path and the trailing null are passed unchanged to ApiClient.request,
        // and its return value is handed back as is.
        return ApiClient.request(14, "https://gateway.backend.example/app/v1/sports/league/firstLogin/recommendBookmarkList", null);
    }
}
