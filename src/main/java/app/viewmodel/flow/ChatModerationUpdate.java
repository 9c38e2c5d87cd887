/*
 * Suspend lambda that, when its condition function returns true, adds a message string to the set
 * of deleted message ids in the view model's chat moderation state. create and invoke copy the
 * captured condition, view model and message into a fresh instance before invokeSuspend runs the
 * update without suspending.
 */
package app.viewmodel.flow;

import com.tt.tosport.viewmodel.MatchDetailsViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.chat.moderation.ChatModeration;
import app.chat.moderation.ChatModerationState;

public final class ChatModerationUpdate extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String message;
    public final kotlin.jvm.functions.Function0 condition;
    public final MatchDetailsViewModel viewModel;

    public ChatModerationUpdate(kotlin.jvm.functions.Function0 function0, MatchDetailsViewModel matchDetailsViewModel, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = matchDetailsViewModel;
        this.message = str;
        this.condition = function0;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ChatModerationUpdate(this.condition, this.viewModel, this.message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ChatModerationUpdate) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The condition is evaluated once per run, at run time rather than at construction, and a
        // false result leaves the state untouched.
        if (((Boolean) this.condition.invoke()).booleanValue()) {
            ChatModeration chatModeration = this.viewModel.getChatModeration();
            String message = this.message;
            // Blank strings, empty or only whitespace, are skipped, so they never enter the set.
            if (!kotlin.text.StringsKt.isBlank(message)) {
                // Compare-and-set retry loop that adds the message to the moderation state
                MutableStateFlow stateFlow;
                Object value;
                ChatModerationState state;
                // Each pass re-reads the current value and tries to swap in a copy; if another
                // writer changed the state in between, compareAndSet fails and the loop retries on
                // the fresh value, so concurrent edits to other fields are kept. Every other field
                // is copied unchanged, and adding an id already in the set yields an equal set.
                do {
                    stateFlow = chatModeration.getStateFlow();
                    value = stateFlow.getValue();
                    state = (ChatModerationState) value;
                } while (!stateFlow.compareAndSet(value, state.copy(state.getMute(), state.getBlockedUserIds(), kotlin.collections.SetsKt.plus(state.getDeletedMessageIds(), message), state.isSubmitting(), state.isAiPending())));
            }
        }
        // Returns Unit whether or not the state changed.
        return kotlin.Unit.INSTANCE;
    }
}
