/*
 * Suspend lambda that, when its condition function returns true, writes the captured message into
 * the view model's wsm message state. create and invoke give each run a fresh instance holding the
 * same condition, view model and message, and the run finishes without suspending.
 */
package app.viewmodel.flow;

import com.tt.tosport.viewmodel.MatchDetailsViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WsmMessageSetter extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String message;
    public final kotlin.jvm.functions.Function0 condition;
    public final MatchDetailsViewModel viewModel;

    public WsmMessageSetter(kotlin.jvm.functions.Function0 function0, MatchDetailsViewModel matchDetailsViewModel, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = matchDetailsViewModel;
        this.message = str;
        this.condition = function0;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new WsmMessageSetter(this.condition, this.viewModel, this.message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((WsmMessageSetter) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The condition is read when the lambda runs, not when it is built; false leaves the state
        // unchanged.
        if (((Boolean) this.condition.invoke()).booleanValue()) {
            // Unlike the moderation update, the message is written with no blank check, so an
            // empty string replaces the current value.
            this.viewModel._wsmMessage.setValue(this.message);
        }
        return kotlin.Unit.INSTANCE;
    }
}
