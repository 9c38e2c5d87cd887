/*
 * Clears the chat box view model's loading indicator by writing LoadingEvent(false) into its
 * ranking state. It is a three-argument suspend function taking a collector, a cause and a
 * continuation. invoke builds a fresh instance and runs its body at once; the body never suspends.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ChatBoxHideLoadingFlow extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  public final ChatBoxViewModel this$0;

  public ChatBoxHideLoadingFlow(ChatBoxViewModel chatBoxViewModel, Continuation continuation) {
    super(3, continuation);
    this.this$0 = chatBoxViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object cause, Object completion) {
    Throwable th = (Throwable) cause;
    // A new instance per call ties each run to the continuation passed in, not the one this object
    // was built with.
    ChatBoxHideLoadingFlow chatBoxHideLoadingFlow = new ChatBoxHideLoadingFlow(this.this$0, (Continuation) completion);
    return chatBoxHideLoadingFlow.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // invoke always passes Unit, so nothing is rethrown on that path.
    ResultKt.throwOnFailure(obj);
    MutableStateFlow ranking = this.this$0._ranking;
    // The cause is never read, so the same event is posted after normal completion or an error.
    Event.LoadingEvent loadingEvent = new Event.LoadingEvent(false);
    ((MutableStateFlow) ranking).setValue(loadingEvent);
    return Unit.INSTANCE;
  }
}
