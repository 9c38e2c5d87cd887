/*
 * Handles the result of a request that marks a league as bookmarked, for the screen held in
 * activity. An error event is logged and handed to the activity's handleErrorMessage with a null
 * context. A success event sets the bookmark flag on the activity's cached league intro and shows
 * the "on" collect icon. Loading events and any other object leave the screen as it is.
 */
package app.basketball.knockout;

import android.util.Log;

import com.tt.tosport.R;
import com.tt.tosport.response.LeagueInfoResponse;
import com.tt.tosport.sealed.Event;
import com.tt.tosport.ui.BaseActivity;
import com.tt.tosport.ui.basketball.selvanor.BBSelvaNorActivity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class LeagueBookmarkAddCollector implements FlowCollector {
   public final BBSelvaNorActivity activity;
   public LeagueBookmarkAddCollector(BBSelvaNorActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object emit(Object event, Continuation continuation) {
      LeagueInfoResponse.LeagueIntroModel model = null;
      if (event instanceof Event.ErrorEvent) {
         Log.i("sports", "error:" + ((Event.ErrorEvent) event).getError());
         String error = ((Event.ErrorEvent) event).getError();
         int defaultFlag = BaseActivity.DEFAULT_FLAG;
         activity.handleErrorMessage(null, error);
      } else if (!(event instanceof Event.LoadingEvent) && event instanceof Event.SuccessEvent) {
         // activity.result is null until league info has loaded; in that case only the icon
         // changes and no model is updated.
         model = activity.result == null ? null : activity.result.getLeagueIntro();
         if (model != null) {
            model.setBookmark(true);
         }
         activity.getBinding().imgCollect.setImageResource(R.mipmap.home_sc_on);
         ((Event.SuccessEvent) event).getResult();
      }
      return Unit.INSTANCE;
   }
}
