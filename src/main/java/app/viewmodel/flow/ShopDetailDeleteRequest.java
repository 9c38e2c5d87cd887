/*
 * Serializes a captured parameter map to JSON with a new Gson and sends it through
 * JsonRequestHelper.postJson to the shop detail-delete endpoint, returning that helper's result as
 * the coroutine's result. invoke makes a fresh copy bound to the continuation through create and
 * runs its body once.
 */
package app.viewmodel.flow;

import com.google.gson.Gson;

import java.util.Map;

import app.network.ApiClient;
import app.util2.JsonRequestHelper;
import okhttp3.MediaType;

public final class ShopDetailDeleteRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final Map $params;

  public ShopDetailDeleteRequest(Map map, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.$params = map;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    // Copies share the same map reference, so entries added to the map before the body runs are
    // included in the request.
    return new ShopDetailDeleteRequest(this.$params, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((ShopDetailDeleteRequest) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // Throws only if a failure result is passed in; the Unit from invoke passes straight through.
    kotlin.ResultKt.throwOnFailure(result);
    MediaType mediaType = ApiClient.JSON_MEDIA_TYPE;
    // A new Gson is built on each run, and the map is serialized as it stands at that moment.
    return JsonRequestHelper.postJson(new Gson(), this.$params, "toJson(...)", "https://gateway.sports-app.example/app/v2/norneVio/shop/detailDelete", 12);
  }
}
