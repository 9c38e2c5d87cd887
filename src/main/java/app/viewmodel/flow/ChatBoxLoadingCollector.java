package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;

/**
 * Arity-3 completion handler that clears loading on the player info stream with
 * LoadingEvent(false).
 */
public final class ChatBoxLoadingCollector extends M2.i implements T2.q_2 {
  public final ChatBoxViewModel viewModel;

  public ChatBoxLoadingCollector(ChatBoxViewModel chatBoxViewModel, K2.g_2 continuation) {
    super(3, continuation);
    this.viewModel = chatBoxViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object throwable, Object continuation) {
    ChatBoxLoadingCollector chatBoxLoadingCollector = new ChatBoxLoadingCollector(this.viewModel, (K2.g_2) continuation);
    // The throwable is dropped; loading ends the same way whether the flow succeeded or failed.
    return chatBoxLoadingCollector.invokeSuspend(G2.t_2.a);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    L2.a_2 coroutineSuspended = L2.a_2.COROUTINE_SUSPENDED;
    // Rethrows if the incoming result carries a failure.
    a.a_2.c0(result);
    ((kotlinx.coroutines.flow.n0_2) this.viewModel._playerInfo).j(null, new Event.LoadingEvent(false));
    return G2.t_2.a;
  }
}
