/*
 * Holds state for the view model's suspend function refreshRollMatches; on resumption it records
 * the delivered value and calls that function again with itself as the continuation.
 */
package app.viewmodel.flow;

import com.tt.tosport.viewmodel.GlobalBetViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GlobalBetRefreshContinuation extends ContinuationImpl {
  /**
   * Set before re-entry so refreshRollMatches can pick up the resumed value.
   */
  public Object result;
  public BetRollSource L$0;
  public GlobalBetViewModel L$1;
  /**
   * invokeSuspend ORs in the sign bit before re-entry; label 1, for example, becomes 0x80000001
   * (-2147483647).
   */
  public int label;
  public final GlobalBetViewModel this$0;

  public GlobalBetRefreshContinuation(GlobalBetViewModel globalBetViewModel, Continuation continuation) {
    super(continuation);
    this.this$0 = globalBetViewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // high bit marks this call as a resumption of the suspended function
    this.label |= Integer.MIN_VALUE;
    return this.this$0.refreshRollMatches(this);
  }
}
