/*
 * Starts a shop-history fetch for a captured ball type or, while the view model reports that a
 * fetch is already running, adds the ball type to its pendingShopHistoryBallTypes instead. invoke
 * makes a fresh copy bound to the continuation through create and runs its body once, always
 * returning Unit.
 */
package app.viewmodel.flow;

import com.tt.tosport.viewmodel.GlobalBetViewModel;

public final class ShopHistoryFetcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final GlobalBetViewModel viewModel;
  public final String $ballType;

  public ShopHistoryFetcher(GlobalBetViewModel globalBetViewModel, String str, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.viewModel = globalBetViewModel;
    this.$ballType = str;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    // The scope argument is not used; each copy keeps the same view model and ball type.
    return new ShopHistoryFetcher(this.viewModel, this.$ballType, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((ShopHistoryFetcher) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // Passes the Unit from invoke straight through and throws only on a failure result.
    kotlin.ResultKt.throwOnFailure(result);
    // A fetch already in progress: queue the ball type instead of starting another one.
    if (this.viewModel.isGettingShopHistory()) {
      this.viewModel.pendingShopHistoryBallTypes.add(this.$ballType);
    } else {
      // Whatever getShopHistory returns is discarded, because the body returns Unit on both
      // branches.
      this.viewModel.getShopHistory(this.$ballType);
    }
    return kotlin.Unit.INSTANCE;
  }
}
