package app.viewmodel.flow;

import com.google.gson.Gson;

import java.util.Map;

import app.network.ApiClient;
import app.util2.JsonRequestHelper;
import okhttp3.MediaType;

/**
 * Two-argument coroutine body that posts the given params as JSON to the shop detail delete
 * endpoint and returns the response.
 */
public final class ShopDetailDeleteRequest extends M2.i implements T2.p_2 {
  public final Map $params;

  public ShopDetailDeleteRequest(Map map, K2.g_2 continuation) {
    super(2, continuation);
    this.$params = map;
  }

  @Override
  public final K2.g_2 create(Object obj, K2.g_2 continuation) {
    // A new instance per start keeps the same params map, not a copy made here.
    return new ShopDetailDeleteRequest(this.$params, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((ShopDetailDeleteRequest) create(scope, (K2.g_2) continuation)).invokeSuspend(G2.t_2.a);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    L2.a_2 coroutineSuspended = L2.a_2.COROUTINE_SUSPENDED;
    // Rethrows if the incoming result carries a failure.
    a.a_2.c0(result);
    // Read only; the value is not passed on to the request.
    MediaType mediaType = ApiClient.JSON_MEDIA_TYPE;
    return JsonRequestHelper.postJson(new Gson(), this.$params, "toJson(...)", "https://gateway.sports-app.example/app/v2/norneVio/shop/detailDelete", 12);
  }
}
