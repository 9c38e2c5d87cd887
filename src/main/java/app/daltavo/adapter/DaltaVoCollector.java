/*
 * Reacts to values emitted by the fragment's flows, with mode choosing the behaviour. Bet-add
 * results re-sync the selection flags with the cart and clear the submitted flag. Messages become
 * errors, and selection states re-sync directly. Every branch finishes without suspending and
 * returns Unit.
 */
package app.daltavo.adapter;

import androidx.fragment.app.FragmentActivity;

import app.dravaren.BetCartHost;
import app.bet.BetSelectionState;
import app.nornevio.ShowMessage;

import com.tt.tosport.ui.matchdetail.daltavo.AddBetResult;
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * One collector class serves several flows of DaltaVoFragment; mode picks which one, so the cast on
 * obj must match the flow it is attached to.
 */
public final class DaltaVoCollector implements FlowCollector {
    public final int mode;
    public final DaltaVoFragment fragment;

    public DaltaVoCollector(DaltaVoFragment daltaVoFragment, int i) {
        this.mode = i;
        this.fragment = daltaVoFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        DaltaVoFragment daltaVoFragment = fragment;
        switch (mode) {
            case 0:
                AddBetResult addBetResult = (AddBetResult) obj;
                // Reads the current selection state from the shared bet view model rather than
                // from the emitted result, so the flags follow the cart as it is now.
                daltaVoFragment.synchronizeSelectionFlagsWithCart((BetSelectionState) daltaVoFragment.getGlobalBetViewModel().getBetSelectionState().getValue(), true);
                Integer count = addBetResult.getCount();
                // A missing count is treated as zero, which never opens the cart.
                int intValue = count != null ? count.intValue() : 0;
                String id = daltaVoFragment.getMatchId();
                // Only a count of exactly 1 opens the cart; a count of 2 or more leaves the cart
                // untouched.
                if (intValue == 1) {
                    FragmentActivity activity = daltaVoFragment.getActivity();
                    // The cart opens only when the hosting activity implements BetCartHost and its
                    // cart is not already showing. A detached fragment has a null activity and
                    // skips this step.
                    BetCartHost betCartHost = activity instanceof BetCartHost ? (BetCartHost) activity : null;
                    if (betCartHost != null && !betCartHost.isBetCartShowing()) {
                        betCartHost.showBetCart(id);
                    }
                }
                daltaVoFragment.setBetSubmitted(false);
                return Unit.INSTANCE;
            case 1:
                AddBetResult addBetResult2 = (AddBetResult) obj;
                daltaVoFragment.synchronizeSelectionFlagsWithCart((BetSelectionState) daltaVoFragment.getGlobalBetViewModel().getBetSelectionState().getValue(), true);
                daltaVoFragment.setBetSubmitted(false);
                return Unit.INSTANCE;
            case 2:
                ShowMessage showMessage = (ShowMessage) obj;
                // A null message is ignored.
                if (showMessage != null) {
                    daltaVoFragment.showError(showMessage.getMessage());
                }
                return Unit.INSTANCE;
            default:
                BetSelectionState betSelectionState = (BetSelectionState) obj;
                daltaVoFragment.synchronizeSelectionFlagsWithCart(betSelectionState, true);
                return Unit.INSTANCE;
        }
    }
}
