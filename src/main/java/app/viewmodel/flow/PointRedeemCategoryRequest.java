/*
 * Issues a single request through ApiClient.request and hands back its result as the coroutine's
 * value. The lambda captures nothing, so create needs only the continuation and builds a new
 * instance with arity 2, matching the two-argument invoke.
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
import okhttp3.MediaType;

public final class PointRedeemCategoryRequest extends SuspendLambda implements Function2<Object, Object, Object> {

   /**
    * The arity comes from the caller here, while create always passes 2; an instance built with
    * another value reports that arity to the coroutine runtime.
    */
   public PointRedeemCategoryRequest(int i, Continuation continuation) {
      super(i, continuation);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new PointRedeemCategoryRequest(2, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuationObj) {
      return ((PointRedeemCategoryRequest) create((CoroutineScope) scope, (Continuation) continuationObj)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object object) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(object);
      MediaType mediaType = ApiClient.MEDIA_TYPE;
      return ApiClient.request(12, "https://gateway.service.example/app/pointRedeem/categoryList", "");
   }
}
