package app.viewmodel.flow;

import com.tt.tosport.viewmodel.MatchDetailsViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Publishes the message only if the supplied condition holds when the coroutine runs.
 */
public final class WsmMessageSetter extends SuspendLambda implements functions.Function2 {
    public final String message;
    public final functions.Function0 condition;
    public final MatchDetailsViewModel viewModel;

    public WsmMessageSetter(functions.Function0 function0, MatchDetailsViewModel matchDetailsViewModel, String str, continuations.Continuation continuation) {
        super(2, continuation);
        this.viewModel = matchDetailsViewModel;
        this.message = str;
        this.condition = function0;
    }

    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        return new WsmMessageSetter(this.condition, this.viewModel, this.message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((WsmMessageSetter) create(obj, (continuations.Continuation) continuation)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        app.coroutines.CoroutineSingletons coroutineSingletons = app.coroutines.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultKt.throwOnFailure(obj);
        // The condition is evaluated lazily here, so state changes after creation are respected.
        if (((Boolean) this.condition.invoke()).booleanValue()) {
            // Unlike the moderation update, blank messages are not filtered and replace the
            // current value.
            this.viewModel._wsmMessage.setValue(this.message);
        }
        return core.Unit.INSTANCE;
    }
}
