/*
 * Collects the events of the best-line-up request for a fragment. On success the JSON payload is
 * parsed with Gson into a best-line-up result. On error the message goes to the host's
 * handleErrorMessage, but only when the host is a BaseActivity. For loading, only the flag is
 * read.
 */
package app.selvanor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.tt.tosport.response.LeagueBestLineUpResponse;
import com.tt.tosport.sealed.Event;
import com.tt.tosport.ui.BaseActivity;
import com.tt.tosport.ui.selvanor.SelvaNorMainFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class LineUpEventCollector implements FlowCollector {
    public final SelvaNorMainFragment fragment;

    public LineUpEventCollector(SelvaNorMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object result, Continuation $continuation) {
        LeagueBestLineUpResponse.Result res;
        if (result instanceof Event.LoadingEvent) {
            ((Event.LoadingEvent)result).getBool();
        } else if (result instanceof Event.SuccessEvent) {
            // getResult is a JSON string here, so a payload that does not match the result class
            // makes Gson throw inside emit.
            res = new Gson().fromJson(((Event.SuccessEvent)result).getResult(), LeagueBestLineUpResponse.Result.class);
        } else if (result instanceof Event.ErrorEvent) {
            Fragment fragment = this.fragment;
            FragmentActivity activity = fragment.getActivity();
            BaseActivity baseActivity;
            // getActivity returns null once the fragment is detached, and instanceof is false for
            // null, so the error is then dropped instead of throwing.
            if (activity instanceof BaseActivity) {
                baseActivity = (BaseActivity)activity;
            } else {
                baseActivity = null;
            }

            if (baseActivity != null) {
                String error = ((Event.ErrorEvent)result).getError();
                // The fragment's context is passed, whereas the activity-based collectors pass
                // null.
                baseActivity.handleErrorMessage(fragment.requireContext(), error);
            }
        }

        return Unit.INSTANCE;
    }
}
