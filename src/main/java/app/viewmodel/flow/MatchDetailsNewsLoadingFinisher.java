/*
 * Marks the match-details news list as no longer loading: invoking it creates a copy bound to the
 * same view model and runs the body immediately, which sets LoadingEvent(false) on _newsList and
 * returns Unit.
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

public final class MatchDetailsNewsLoadingFinisher extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final MatchDetailsViewModel viewModel;

    public MatchDetailsNewsLoadingFinisher(final MatchDetailsViewModel matchDetailsViewModel, final Continuation continuation) {
        super(3, continuation);
        this.viewModel = matchDetailsViewModel;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        // Ignores its first two arguments; only the Continuation in the third is kept, so the
        // result does not depend on any value or error passed in.
        return new MatchDetailsNewsLoadingFinisher(this.viewModel, (Continuation) p3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        ((MutableStateFlow) this.viewModel._newsList).setValue(new Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
