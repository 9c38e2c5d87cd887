/*
 * Collects the events of a league lineup request for a LeagueSummaryFragment. A loading event only
 * has its flag read. A success event's result string is parsed with Gson into
 * LeagueBestLineUpResponse.Result. An error event is reported through the host activity's
 * handleErrorMessage, together with the fragment's context, but only when that host is a
 * BaseActivity.
 */
package app.basketball.knockout;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.tt.tosport.response.LeagueBestLineUpResponse;
import com.tt.tosport.sealed.Event;
import com.tt.tosport.ui.BaseActivity;
import com.tt.tosport.ui.basketball.selvanor.LeagueSummaryFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class LeagueLineUpCollector implements FlowCollector {
   public final LeagueSummaryFragment fragment;
   public LeagueLineUpCollector(LeagueSummaryFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object emit(Object event, Continuation continuation) {
      if (event instanceof Event.LoadingEvent) {
         ((Event.LoadingEvent) event).getBool();
      } else if (event instanceof Event.SuccessEvent) {
         new Gson().fromJson(((Event.SuccessEvent) event).getResult(), LeagueBestLineUpResponse.Result.class);
      } else if (event instanceof Event.ErrorEvent) {
         Fragment fragmentL = fragment;
         // getActivity is null when the fragment is not attached. The instanceof test then fails,
         // so the error is dropped and requireContext is never reached.
         FragmentActivity activity = fragmentL.getActivity();
         Object holder = null;
         if (activity instanceof BaseActivity) {
            holder = activity;
         }
         if (holder != null) {
            BaseActivity baseActivity = (BaseActivity) holder;
            String result = ((Event.ErrorEvent) event).getError();
            // requireContext throws if the fragment has no context. It runs only after an attached
            // BaseActivity host has been found.
            Context context = fragmentL.requireContext();
            baseActivity.handleErrorMessage(context, result);
         }
      }
      return Unit.INSTANCE;
   }
}
