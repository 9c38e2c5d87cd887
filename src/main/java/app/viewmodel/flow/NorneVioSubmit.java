/*
 * Serializes a captured request body map with Gson and sends it through
 * JsonRequestHelper.requestJson, returning whatever that call produces as the coroutine's result.
 * invoke goes through create, which copies the map into a new instance for the given continuation,
 * then runs invokeSuspend once.
 */
package app.viewmodel.flow;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.network.ApiClient;
import app.util2.JsonRequestHelper;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;

public final class NorneVioSubmit extends SuspendLambda implements Function2<Object, Object, Object> {
   
   public final Map $body;

   public NorneVioSubmit(Map map, Continuation continuation) {
      super(2, continuation);
      this.$body = map;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The incoming value is not stored. Every copy shares the same map reference, so changes
      // made to that map before the body runs change what is serialized.
      return new NorneVioSubmit(this.$body, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuationObj) {
      return ((NorneVioSubmit) create((CoroutineScope) scope, (Continuation) continuationObj)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object object) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(object);

      MediaType mediaType = ApiClient.MEDIA_TYPE;
      return JsonRequestHelper.requestJson(new Gson(), this.$body, "toJson(...)", "https://gateway.service.example/app/v2/norneVio/bet", 8);
   }
}
