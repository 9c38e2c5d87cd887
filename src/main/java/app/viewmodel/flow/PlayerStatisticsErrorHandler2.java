/*
 * Reports player-statistics failures as an ErrorEvent on _statisticsCompetitions, except
 * cancellation, which it rethrows. invoke copies the handler with the caller's continuation and
 * the throwable from its second argument, then runs the body without suspending.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.PlayerViewModel;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.concurrent.CancellationException;

public final class PlayerStatisticsErrorHandler2 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable throwable;
    public final PlayerViewModel viewModel;

    public PlayerStatisticsErrorHandler2(final PlayerViewModel playerViewModel, final Continuation continuation) {
        super(3, continuation);
        this.viewModel = playerViewModel;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        final PlayerStatisticsErrorHandler2 statisticsErrorHandler2 = new PlayerStatisticsErrorHandler2(this.viewModel, (Continuation) p3);
        statisticsErrorHandler2.throwable = (Throwable) p2;
        return statisticsErrorHandler2.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final Throwable t = this.throwable;
        // Cancellation is rethrown instead of turned into an ErrorEvent, so coroutine cancellation
        // keeps propagating; on the JVM the coroutines CancellationException is this same class.
        if (t instanceof CancellationException) {
            // sneakyThrow never returns; the throw keyword only lets the compiler treat this line
            // as ending the method.
            throw sneakyThrow(t);
        }
        ((MutableStateFlow) this.viewModel._statisticsCompetitions).setValue(new Event.ErrorEvent(String.valueOf(t.getMessage())));
        return Unit.INSTANCE;
    }

    // Rethrows a checked or unchecked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
