/*
 * A two-argument suspend block that, run in a CoroutineScope, starts CompetitionsCollectRoutine
 * and StatisticsCollectRoutine for a TeamStatisticsFragment and finishes without waiting for them.
 * create builds a fresh copy bound to the scope in L$0, invoke chains create and invokeSuspend,
 * and invokeSuspend reads that scope back to launch both children.
 */
package app.teamdetail3;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.tt.tosport.ui.teamdetail.TeamStatisticsFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class TeamStatisticsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The receiver scope, set by create; it must be set before invokeSuspend runs.
     */
    public Object L$0;
    public final TeamStatisticsFragment fragment;

    public TeamStatisticsCollector(TeamStatisticsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        TeamStatisticsCollector collector = new TeamStatisticsCollector(fragment, continuation);
        collector.L$0 = receiver;
        return collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TeamStatisticsCollector) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before anything is launched.
        ResultKt.throwOnFailure(result);
        CoroutineScope receiver = (CoroutineScope) L$0;

        CoroutineScope scope = receiver;
        // Both children use default start and no extra context, so they run concurrently as
        // children of the scope's job and are cancelled with it.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new CompetitionsCollectRoutine(fragment, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new StatisticsCollectRoutine(fragment, null));
        return Unit.INSTANCE;
    }
}
