/*
 * Runs as a two-argument suspend lambda that turns a success event's JSON result into a
 * LeaguePointsResponse.BBCupResult. create builds a fresh instance bound to the same event for
 * each start, and invoke feeds that instance straight into invokeSuspend. The body never suspends,
 * so the parsed object is returned directly.
 */
package app.basketball.knockout;

import com.google.gson.Gson;
import com.tt.tosport.response.LeaguePointsResponse;
import com.tt.tosport.sealed.Event;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class LeaguePointsFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Event event;
   public LeaguePointsFetcher(Event event, Continuation continuation) {
      super(2, continuation);
      this.event = event;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new LeaguePointsFetcher(event, continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // The first argument must be a CoroutineScope; any other type fails the cast.
      return ((LeaguePointsFetcher) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the coroutine was resumed with a failure, that failure is rethrown here before any
      // parsing.
      ResultKt.throwOnFailure(result);
      // The event must be an Event.SuccessEvent; any other subtype throws ClassCastException.
      return new Gson().fromJson(((Event.SuccessEvent) event).getResult(),  LeaguePointsResponse.BBCupResult.class);
   }
}
