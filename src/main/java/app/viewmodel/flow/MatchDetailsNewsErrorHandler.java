/*
 * Maps a failure into an ErrorEvent on the match-details view model's _newsList flow. invoke makes
 * a fresh copy holding the caller's continuation, keeps the second argument as the throwable and
 * runs the body at once; the body never suspends.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.MatchDetailsViewModel;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MatchDetailsNewsErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable throwable;
    public final MatchDetailsViewModel viewModel;

    public MatchDetailsNewsErrorHandler(MatchDetailsViewModel matchDetailsViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = matchDetailsViewModel;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        final MatchDetailsNewsErrorHandler newsErrorHandler = new MatchDetailsNewsErrorHandler(this.viewModel, (Continuation) p3);
        // Expects a non-null Throwable here; the first argument is ignored.
        newsErrorHandler.throwable = (Throwable) p2;
        return newsErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // The argument is always Unit.INSTANCE when reached through invoke, so this check passes
        // on that path.
        ResultKt.throwOnFailure(o);
        final Throwable t = this.throwable;
        ((MutableStateFlow) this.viewModel._newsList).setValue(new Event.ErrorEvent(String.valueOf(t.getMessage())));
        return Unit.INSTANCE;
    }
}
