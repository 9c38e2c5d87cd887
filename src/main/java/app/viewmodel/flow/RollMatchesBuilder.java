/*
 * Runs, as a coroutine body, the global bet view model's buildRollMatchesFromServer on a captured
 * roll list and the rollMatches of a captured BetRollSource, and hands back that call's return
 * value as its result. invoke obtains a fresh copy bound to the continuation through create and
 * runs it once, so every launch reuses the same captured list and source.
 */
package app.viewmodel.flow;

import com.tt.tosport.viewmodel.GlobalBetViewModel;

import java.util.ArrayList;

public final class RollMatchesBuilder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final GlobalBetViewModel viewModel;
  public final ArrayList $rolls;
  public final BetRollSource $source;

  public RollMatchesBuilder(GlobalBetViewModel globalBetViewModel, ArrayList arrayList, BetRollSource betRollSource, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.viewModel = globalBetViewModel;
    this.$rolls = arrayList;
    this.$source = betRollSource;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    // The scope argument is ignored; copies differ only in their continuation and share the same
    // list and source references.
    return new RollMatchesBuilder(this.viewModel, this.$rolls, this.$source, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((RollMatchesBuilder) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(result);
    // rollMatches is read from the source only when the body runs, not when the instance is built.
    return this.viewModel.buildRollMatchesFromServer(this.$rolls, this.$source.rollMatches);
  }
}
