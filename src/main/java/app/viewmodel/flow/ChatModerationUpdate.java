package app.viewmodel.flow;

import com.tt.tosport.viewmodel.MatchDetailsViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.chat.moderation.ChatModeration;
import app.chat.moderation.ChatModerationState;

/**
 * Runs the moderation update only when the supplied condition returns true at execution time, not
 * when the lambda is built.
 */
public final class ChatModerationUpdate extends SuspendLambda implements functions.Function2 {
    public final String message;
    public final functions.Function0 condition;
    public final MatchDetailsViewModel viewModel;

    public ChatModerationUpdate(functions.Function0 function0, MatchDetailsViewModel matchDetailsViewModel, String str, continuations.Continuation continuation) {
        super(2, continuation);
        this.viewModel = matchDetailsViewModel;
        this.message = str;
        this.condition = function0;
    }

    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        // Each start gets a fresh instance with the same captured condition, view model and
        // message.
        return new ChatModerationUpdate(this.condition, this.viewModel, this.message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ChatModerationUpdate) create(obj, (continuations.Continuation) continuation)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        app.coroutines.CoroutineSingletons coroutineSingletons = app.coroutines.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultKt.throwOnFailure(obj);
        if (((Boolean) this.condition.invoke()).booleanValue()) {
            ChatModeration chatModeration = this.viewModel.getChatModeration();
            String message = this.message;
            // Blank or whitespace-only messages are never added, so the moderated list holds no
            // empty entries.
            if (!text.StringUtils.isBlank(message)) {
                // Compare-and-set retry loop that adds the message to the moderation state
                MutableStateFlow stateFlow;
                Object value;
                ChatModerationState state;
                // Rereads the current state on every pass so a concurrent writer's change is not
                // overwritten; retries until compareAndSet succeeds against the value just read.
                do {
                    stateFlow = chatModeration.stateFlow;
                    value = stateFlow.getValue();
                    state = (ChatModerationState) value;
                } while (!stateFlow.compareAndSet(value, ChatModerationState.copy(state, null, null, collections.PlusUtils.plus(state.moderatedItems, message), false, false, 27)));
            }
        }
        return core.Unit.INSTANCE;
    }
}
