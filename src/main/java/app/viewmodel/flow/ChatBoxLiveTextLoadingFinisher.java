/*
 * Clears the loading state of a view model's live-text flow: invoking it as a three-argument
 * suspend function builds a fresh copy bound to the same view model and runs its body at once,
 * which sets LoadingEvent(false) on _liveText without suspending.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ChatBoxLiveTextLoadingFinisher extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ChatBoxViewModel viewModel;

    public ChatBoxLiveTextLoadingFinisher(final ChatBoxViewModel chatBoxViewModel, final Continuation continuation) {
        super(3, continuation);
        this.viewModel = chatBoxViewModel;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        // Only the third argument, the Continuation, is used; the first two are ignored.
        return new ChatBoxLiveTextLoadingFinisher(this.viewModel, (Continuation) p3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        ((MutableStateFlow) this.viewModel._liveText).setValue(new Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
