/*
 * Comparator that orders match items by the sort time SearchActivity computes for each one,
 * comparing the two times through ComparisonHelper.compareValues. The mode is stored but both
 * modes compare the same way.
 */
package app.home;

import com.tt.tosport.response.MatchResponse;
import com.tt.tosport.ui.home.SearchActivity;

import parcel.ComparisonHelper;

import java.util.Comparator;

public final class SearchMatchComparator implements Comparator<Object> {

    public final SearchActivity activity;
    public final int mode;

    public SearchMatchComparator(SearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both branches are identical, so any mode value gives the same ordering.
        switch (mode) {
            case 0: {
                MatchResponse.MatchVo matchVo = (MatchResponse.MatchVo) obj;
                SearchActivity activity = this.activity;
                // matchSortTime runs twice per comparison, so a sort calls it many times per item.
                // Arguments that are not MatchVo throw ClassCastException.
                int i = ComparisonHelper.compareValues(activity.matchSortTime(matchVo), activity.matchSortTime((MatchResponse.MatchVo) obj2));
                return i;
            }
            default: {
                MatchResponse.MatchVo matchVo = (MatchResponse.MatchVo) obj;
                SearchActivity activity = this.activity;
                int i = ComparisonHelper.compareValues(activity.matchSortTime(matchVo), activity.matchSortTime((MatchResponse.MatchVo) obj2));
                return i;
            }
        }
    }
}
