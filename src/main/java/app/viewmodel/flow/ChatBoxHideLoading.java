/*
 * Stores Event.LoadingEvent(false) in the chat box view model's _team state flow whenever this
 * three-argument flow callback runs. invoke ignores the collector and throwable it is given,
 * creates a fresh instance bound to the caller's continuation, and runs the body at once. Nothing
 * suspends, so the result is always Unit.
 */
package app.viewmodel.flow;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;

public final class ChatBoxHideLoading extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   
   public final ChatBoxViewModel viewModel;

   public ChatBoxHideLoading(ChatBoxViewModel viewModel, Continuation continuation) {
      super(3, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object collectorObj, Object throwableObj, Object continuationObj) {
      FlowCollector collector = (FlowCollector) collectorObj;
      Throwable th = (Throwable) throwableObj;
      Continuation continuation = (Continuation) continuationObj;
      return new ChatBoxHideLoading(viewModel, continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object object) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(object);

      MutableStateFlow exApp = viewModel._team;
      Event.LoadingEvent loadingEvent = new Event.LoadingEvent(false);
      MutableStateFlow mutableSource = (MutableStateFlow) exApp;
      mutableSource.getClass();
      // A state flow holds only its latest value, so this replaces whatever event was in _team. A
      // collector that has not yet read the previous event sees only this loading event.
      mutableSource.setValue(loadingEvent);
      return Unit.INSTANCE;
   }
}
