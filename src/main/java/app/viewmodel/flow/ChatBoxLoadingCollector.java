/*
 * Clears loading on the chat-box view model's _playerInfo state by writing LoadingEvent(false)
 * whenever it is invoked. invoke builds a fresh instance bound to the given continuation and runs
 * its body immediately.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;

public final class ChatBoxLoadingCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
  public final ChatBoxViewModel viewModel;

  public ChatBoxLoadingCollector(ChatBoxViewModel chatBoxViewModel, kotlin.coroutines.Continuation continuation) {
    super(3, continuation);
    this.viewModel = chatBoxViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object throwable, Object continuation) {
    ChatBoxLoadingCollector chatBoxLoadingCollector = new ChatBoxLoadingCollector(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    // The first two arguments are ignored, so the same loading event is written whatever is passed
    // in.
    return chatBoxLoadingCollector.invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(result);
    ((kotlinx.coroutines.flow.MutableStateFlow) this.viewModel._playerInfo).setValue(new Event.LoadingEvent(false));
    return kotlin.Unit.INSTANCE;
  }
}
