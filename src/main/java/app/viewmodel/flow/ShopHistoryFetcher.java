package app.viewmodel.flow;

import com.tt.tosport.viewmodel.GlobalBetViewModel;

/**
 * Two-argument coroutine body that starts a shop history fetch for one ball type, or queues it if
 * a fetch is already running.
 */
public final class ShopHistoryFetcher extends M2.i implements T2.p_2 {
  public final GlobalBetViewModel viewModel;
  public final String $ballType;

  public ShopHistoryFetcher(GlobalBetViewModel globalBetViewModel, String str, K2.g_2 continuation) {
    super(2, continuation);
    this.viewModel = globalBetViewModel;
    this.$ballType = str;
  }

  @Override
  public final K2.g_2 create(Object obj, K2.g_2 continuation) {
    // Each start carries the same ball type string.
    return new ShopHistoryFetcher(this.viewModel, this.$ballType, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((ShopHistoryFetcher) create(scope, (K2.g_2) continuation)).invokeSuspend(G2.t_2.a);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    L2.a_2 coroutineSuspended = L2.a_2.COROUTINE_SUSPENDED;
    // Rethrows if the incoming result carries a failure.
    a.a_2.c0(result);
    // A fetch already in progress: queue the ball type instead of starting another one.
    if (this.viewModel.isGettingShopHistory()) {
      // The same ball type can be queued more than once.
      this.viewModel.pendingShopHistoryBallTypes.add(this.$ballType);
    } else {
      this.viewModel.getShopHistory(this.$ballType);
    }
    return G2.t_2.a;
  }
}
