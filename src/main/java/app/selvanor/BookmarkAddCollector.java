/*
 * Collects the events of a bookmark-add request. Errors are logged under the tag "sports" and
 * passed to the activity's error handler, and loading events are ignored. On success the
 * activity's cached league intro is marked as bookmarked and the collect icon switches to its "on"
 * image.
 */
package app.selvanor;

import android.util.Log;

import com.tt.tosport.R;
import com.tt.tosport.response.LeagueInfoResponse;
import com.tt.tosport.sealed.Event;
import com.tt.tosport.ui.BaseActivity;
import com.tt.tosport.ui.selvanor.SelvaNorActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class BookmarkAddCollector implements FlowCollector {
    public final SelvaNorActivity activity;

    public BookmarkAddCollector(SelvaNorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object result, Continuation $continuation) {
        // Only the three Event kinds are tested, so any other emitted object falls through and is
        // ignored.
        if (result instanceof Event.ErrorEvent) {
            Log.i("sports", "error:" + ((Event.ErrorEvent)result).getError());
            this.activity.handleErrorMessage(null, ((Event.ErrorEvent)result).getError());
        } else if (result instanceof Event.LoadingEvent) {
            // nothing to show while loading
        } else if (result instanceof Event.SuccessEvent) {
            // The league result or its intro may not be loaded yet; in that case only the icon
            // changes and no flag is set.
            LeagueInfoResponse.Result leagueResult = this.activity.result;
            if (leagueResult != null) {
                LeagueInfoResponse.LeagueIntroModel intro = leagueResult.getLeagueIntro();
                if (intro != null) {
                    intro.setBookmark(true);
                }
            }

            this.activity.getBinding().imgCollect.setImageResource(R.mipmap.home_sc_on);
            ((Event.SuccessEvent)result).getResult();
        }

        // Returning Unit.INSTANCE tells the flow machinery the emit finished without suspending.
        return Unit.INSTANCE;
    }
}
