/*
 * Coroutine body that starts two independent child coroutines for a PlayerStatisticsFragment when
 * run in a CoroutineScope: one runs a StatisticsCompetitionsCollector and the other a
 * PlayerStatisticsCollector. create copies the loader with the scope stored, and invoke builds
 * that copy and runs its body once. invokeSuspend does the launching and returns without waiting
 * for either child.
 */
package app.player.flow;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import com.tt.tosport.ui.player.PlayerStatisticsFragment;

public final class PlayerStatsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver scope set by create; invokeSuspend casts it to CoroutineScope, so it must be set
     * before the body runs.
     */
    public Object scope;
    public final PlayerStatisticsFragment this$0;

    public PlayerStatsLoader(PlayerStatisticsFragment playerStatisticsFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = playerStatisticsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PlayerStatsLoader playerStatsLoader = new PlayerStatsLoader(this.this$0, continuation);
        playerStatsLoader.scope = obj;
        return playerStatsLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlayerStatsLoader playerStatsLoader = (PlayerStatsLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        playerStatsLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any child is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        PlayerStatisticsFragment playerStatisticsFragment = this.this$0;
        // Both launches add nothing to the scope's own context and start at once in default mode;
        // the lambdas ignore their scope argument and pass only the continuation to the collector.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<Object, Object, Object>) (s, c) -> new StatisticsCompetitionsCollector(playerStatisticsFragment).invoke((Continuation) c));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<Object, Object, Object>) (s, c) -> new PlayerStatisticsCollector(playerStatisticsFragment).invoke((Continuation) c));
        return Unit.INSTANCE;
    }
}
