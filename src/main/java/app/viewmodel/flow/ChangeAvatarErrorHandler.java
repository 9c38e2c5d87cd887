/*
 * Reports a failed flow to the avatar view model by turning the caught throwable into an
 * Event.ErrorEvent and storing it in its _defaultHead state flow. invoke receives the collector,
 * the throwable and the continuation. It builds a fresh handler holding that throwable and runs
 * invokeSuspend once. That body finishes without suspending and returns Unit.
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
import com.tt.tosport.viewmodel.ChangeAvatarViewModel;

public final class ChangeAvatarErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   
   public final ChangeAvatarViewModel viewModel;
   public Throwable error;

   public ChangeAvatarErrorHandler(ChangeAvatarViewModel changeAvatarViewModel, Continuation continuation) {
      super(3, continuation);
      this.viewModel = changeAvatarViewModel;
   }

   @Override
   public final Object invoke(Object collectorObj, Object throwableObj, Object continuationObj) {
      FlowCollector collector = (FlowCollector) collectorObj;
      Throwable th = (Throwable) throwableObj;
      Continuation continuation = (Continuation) continuationObj;

      // A new instance per call keeps each throwable in its own object, so two failures handled at
      // the same time never overwrite one another's error field.
      ChangeAvatarErrorHandler changeAvatarErrorHandler = new ChangeAvatarErrorHandler(viewModel, continuation);
      changeAvatarErrorHandler.error = th;
      return changeAvatarErrorHandler.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object object) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(object);

      Throwable th = this.error;
      MutableStateFlow exApp = viewModel._defaultHead;

      // String.valueOf resolves to the Object overload here, so a throwable without a message
      // produces the text "null" rather than a null event message.
      Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(th.getMessage()));
      MutableStateFlow mutableSource = (MutableStateFlow) exApp;
      mutableSource.getClass();
      mutableSource.setValue(errorEvent);
      return Unit.INSTANCE;
   }
}
