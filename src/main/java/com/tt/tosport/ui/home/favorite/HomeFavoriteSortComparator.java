/*
 * One Comparator class whose behaviour is chosen by kind. target holds what that behaviour needs:
 * a wrapped comparator, an id-to-position map, an activity, or another instance of this class.
 * Kinds 0, 3, 4 and the default run the delegate first and break ties on a secondary key. Kind 1
 * orders by map position, and kind 2 by tab index. Comparisons go through Kotlin compareValues,
 * which places null before any value.
 */
package com.tt.tosport.ui.home.favorite;

import kotlin.collections.MapsKt;
import com.tt.tosport.response.MatchResponse;
import com.tt.tosport.ui.matchdetail.MatchDetailActivity;
import kotlin.comparisons.ComparisonsKt;
import kotlin.Pair;
import app.nornevio.SelectionProjection;

import java.util.Comparator;
import java.util.LinkedHashMap;

public final class HomeFavoriteSortComparator implements Comparator {
    public final int kind;
    public final Object target;

    public HomeFavoriteSortComparator(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Any kind outside 0 to 4 falls to the default branch, which requires target to be a
        // HomeFavoriteSortComparator.
        switch (this.kind) {
            case 0: {
                // Falls back to the match id when the wrapped comparator ties.
                int compare = ((Comparator) this.target).compare(a, b);
                // A null match id compares as the empty string, so two matches with null ids tie.
                if (compare == 0) {
                    String id = ((MatchResponse.MatchVo) a).getMatchId();
                    if (id == null) {
                        id = "";
                    }
                    String id2 = ((MatchResponse.MatchVo) b).getMatchId();
                    compare = ComparisonsKt.compareValues(id, id2 != null ? id2 : "");
                }
                return compare;
            }
            case 1: {
                // Orders matches by their position in the given id map.
                String id3 = ((MatchResponse.MatchVo) a).getMatchId();
                if (id3 == null) {
                    id3 = "";
                }
                LinkedHashMap idTabOrder = (LinkedHashMap) this.target;
                // An id absent from the map yields null, which sorts first. For example, with a->0
                // and b->1, a match with id c precedes both.
                Integer order = (Integer) idTabOrder.get(id3);
                String id4 = ((MatchResponse.MatchVo) b).getMatchId();
                Integer order2 = (Integer) idTabOrder.get(id4 != null ? id4 : "");
                return ComparisonsKt.compareValues(order, order2);
            }
            case 2: {
                // Each element is a Pair whose first part is a Class. Both are ranked by the tab
                // index the activity reports for that class.
                Class classmatch1 = (Class) ((Pair) a).getFirst();
                MatchDetailActivity matchdetailactivity = (MatchDetailActivity) this.target;
                return ComparisonsKt.compareValues(MatchDetailActivity.Companion.tabIndexOf(matchdetailactivity, classmatch1),
                        MatchDetailActivity.Companion.tabIndexOf(matchdetailactivity, (Class) ((Pair) b).getFirst()));
            }
            case 3: {
                Comparator comparator = (Comparator) this.target;
                int compare = comparator.compare(a, b);
                if (compare == 0) {
                    // When the wrapped comparator reports equal, the lower response index comes
                    // first.
                    compare = ComparisonsKt.compareValues(Integer.valueOf(((SelectionProjection) a).getResponseIndex()),
                            Integer.valueOf(((SelectionProjection) b).getResponseIndex()));
                }
                return compare;
            }
            case 4: {
                Comparator comparator2 = (Comparator) this.target;
                int compare = comparator2.compare(a, b);
                if (compare == 0) {
                    // Ties here break on display order, lower first.
                    compare = ComparisonsKt.compareValues(Integer.valueOf(((SelectionProjection) a).getDisplayOrder()),
                            Integer.valueOf(((SelectionProjection) b).getDisplayOrder()));
                }
                return compare;
            }
            default: {
                // Runs another instance of this class, then breaks its ties by response index,
                // lower first.
                HomeFavoriteSortComparator allComparator = (HomeFavoriteSortComparator) this.target;
                int compare = allComparator.compare(a, b);
                if (compare == 0) {
                    compare = ComparisonsKt.compareValues(Integer.valueOf(((SelectionProjection) a).getResponseIndex()),
                            Integer.valueOf(((SelectionProjection) b).getResponseIndex()));
                }
                return compare;
            }
        }
    }
}
