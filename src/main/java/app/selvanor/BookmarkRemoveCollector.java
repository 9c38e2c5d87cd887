/*
 * Collects the events of a bookmark-remove request, mirroring the add collector. Errors are logged
 * and handed to the activity's error handler, and loading is ignored. On success the cached league
 * intro's bookmark flag is cleared and the collect icon goes back to its "off" image.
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

public final class BookmarkRemoveCollector implements FlowCollector {
    public final SelvaNorActivity activity;

    public BookmarkRemoveCollector(SelvaNorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object result, Continuation $continuation) {
        if (result instanceof Event.ErrorEvent) {
            Log.i("sports", "error:" + ((Event.ErrorEvent)result).getError());
            this.activity.handleErrorMessage(null, ((Event.ErrorEvent)result).getError());
        } else if (result instanceof Event.LoadingEvent) {
            // nothing to show while loading
        } else if (result instanceof Event.SuccessEvent) {
            // The flag is cleared only when both the result and its intro exist, but the icon
            // below is reset either way.
            LeagueInfoResponse.Result leagueResult = this.activity.result;
            if (leagueResult != null) {
                LeagueInfoResponse.LeagueIntroModel intro = leagueResult.getLeagueIntro();
                if (intro != null) {
                    intro.setBookmark(false);
                }
            }

            // This is the image paired with home_sc_on in the add collector, so the two collectors
            // must keep their resources in step.
            this.activity.getBinding().imgCollect.setImageResource(R.mipmap.home_sc_bs);
            ((Event.SuccessEvent)result).getResult();
        }

        return Unit.INSTANCE;
    }
}
