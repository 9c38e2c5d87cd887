/*
 * Flow collector for the home fragment that acts only while NewHomeFragment.isFootball() is true,
 * which is checked on every emission. Values emitted while it is false are dropped. In mode 0 the
 * text goes to the hosting activity's handleErrorMessage; otherwise the state is passed to the
 * home adapter's updateFollowPlans.
 */
package app.home;

import androidx.fragment.app.FragmentActivity;

import com.tt.tosport.ui.BaseActivity;
import com.tt.tosport.ui.home.NewHomeFragment;

import app.collect.HomeItemAdapter;
import app.welberen.WelbeRenUiState;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

/**
 * One collector class serves two flows, and mode picks which one: 0 expects String error messages,
 * and any other value expects WelbeRenUiState.
 */
public final class NewHomeFlowCollector implements FlowCollector {

    public final NewHomeFragment fragment;
    public final int mode;

    public NewHomeFlowCollector(NewHomeFragment fragment, int i) {
        // Fixed per instance; a value of the wrong type for the mode fails with ClassCastException
        // in emit.
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        NewHomeFragment fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                String string = (String) obj;
                int defaultTab = NewHomeFragment.DEFAULT_TAB;
                if (NewHomeFragment.isFootball()) {
                    FragmentActivity activity = fragment.getActivity();
                    // A detached fragment returns null from getActivity, and a host that is not a
                    // BaseActivity also gives null, so the message is dropped in both cases.
                    BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                    if (baseActivity != null) {
                        baseActivity.handleErrorMessage(baseActivity, string);
                    }
                }
                return unit;
            }
            default: {
                WelbeRenUiState welbeRenUiState = (WelbeRenUiState) obj;
                int defaultTab = NewHomeFragment.DEFAULT_TAB;
                if (NewHomeFragment.isFootball()) {
                    HomeItemAdapter adapter = fragment.adapter;
                    // Both the adapter and the binding must be non-null; while either is missing
                    // the update is skipped.
                    if (adapter != null && fragment.binding != null) {
                        adapter.updateFollowPlans(welbeRenUiState);
                    }
                }
                return unit;
            }
        }
    }
}
