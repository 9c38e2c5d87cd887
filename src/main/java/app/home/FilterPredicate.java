/*
 * Predicate that chooses, by an integer kind, how to cast the wrapped object and call it, then
 * returns that call's boolean result. Kinds 0 and 1 both call a BetSelectionLambda, kind 2 passes
 * the builder and a Label to Format's static helper, kinds 3 and 4 call the room-message id and
 * deleted filters, and every other kind calls GroupChatMessageFilter.
 */
package app.home;

import androidx.media3.common.Format;
import androidx.media3.common.Label;

import com.tt.tosport.ui.home.LeagueTeamManagerListActivity;
import com.tt.tosport.ui.matchdetail.GroupChatFragment;

import app.bet.BetSelectionLambda;
import app.matchdetail2.GroupChatMessageFilter;
import app.matchdetail2.RoomMsgDeletedFilter;
import app.matchdetail2.RoomMsgIdFilter;

import java.util.function.Predicate;

public final class FilterPredicate implements Predicate<Object> {
    /**
     * The kind and the wrapped object are paired at construction, so a mismatched pair fails with
     * ClassCastException on the first test call.
     */
    public final int kind;
    public final Object predicate;

    public FilterPredicate(Object obj, int i) {
        this.kind = i;
        this.predicate = obj;
    }

    @Override
    public final boolean test(Object obj) {
        // Unboxing the returned Boolean throws NullPointerException if the wrapped callable
        // returns null.
        Object procedure = this.predicate;
        switch (this.kind) {
            case 0:
                // These static field reads do not affect the result; at most they trigger
                // initialization of the owning class.
                int defaultFlag2 = LeagueTeamManagerListActivity.DEFAULT_FLAG2;
                return (Boolean) ((BetSelectionLambda) procedure).invoke(obj);
            case 1:
                int defaultFlag22 = LeagueTeamManagerListActivity.DEFAULT_FLAG2;
                return (Boolean) ((BetSelectionLambda) procedure).invoke(obj);
            case 2:
                return Format.a((Format.Builder) procedure, (Label) obj);
            case 3:
                GroupChatFragment.GroupChatFactory factory = GroupChatFragment.FACTORY;
                return (Boolean) ((RoomMsgIdFilter) procedure).invoke(obj);
            case 4:
                GroupChatFragment.GroupChatFactory factory2 = GroupChatFragment.FACTORY;
                return (Boolean) ((RoomMsgDeletedFilter) procedure).invoke(obj);
            // Any kind above 4, and any negative kind, lands here.
            default:
                GroupChatFragment.GroupChatFactory factory3 = GroupChatFragment.FACTORY;
                return (Boolean) ((GroupChatMessageFilter) procedure).invoke(obj);
        }
    }
}
