package app.viewmodel.flow;

import com.tt.tosport.viewmodel.GlobalBetViewModel;

import java.util.ArrayList;

/**
 * Two-argument coroutine body that builds roll matches from the server rolls and the source's
 * current roll matches.
 */
public final class RollMatchesBuilder extends M2.i implements T2.p_2 {
  public final GlobalBetViewModel viewModel;
  public final ArrayList $rolls;
  public final BetRollSource $source;

  public RollMatchesBuilder(GlobalBetViewModel globalBetViewModel, ArrayList arrayList, BetRollSource betRollSource, K2.g_2 continuation) {
    super(2, continuation);
    this.viewModel = globalBetViewModel;
    this.$rolls = arrayList;
    this.$source = betRollSource;
  }

  @Override
  public final K2.g_2 create(Object obj, K2.g_2 continuation) {
    // Each start reuses the same list and source references, so changes made to them later are
    // seen by the build.
    return new RollMatchesBuilder(this.viewModel, this.$rolls, this.$source, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((RollMatchesBuilder) create(scope, (K2.g_2) continuation)).invokeSuspend(G2.t_2.a);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    L2.a_2 coroutineSuspended = L2.a_2.COROUTINE_SUSPENDED;
    // Rethrows if the incoming result carries a failure.
    a.a_2.c0(result);
    // The source's roll matches are read when the body runs, not when the instance is created.
    return this.viewModel.buildRollMatchesFromServer(this.$rolls, this.$source.rollMatches);
  }
}
