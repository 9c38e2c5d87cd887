/*
 * Loads the next results page for one search tab. Tab 1 is leagues, 2 teams, 3 matches and 4
 * players. Each tab acts only when the activity's loading flag for that tab is true. The action
 * bumps that tab's page counter on the activity and sends keyword, page and size to the matching
 * SearchViewModel call. All counters and flags live on the activity, so this class keeps no state
 * of its own.
 */
package app.home;

import com.tt.tosport.ui.home.SearchActivity;
import com.tt.tosport.viewmodel.SearchViewModel;

import kotlin.collections.MapsKt;
import kotlin.Pair;

import java.util.HashMap;

public final class SearchPager {

    public final SearchActivity activity;

    public SearchPager(SearchActivity activity) {
        this.activity = activity;
    }

    // Requests the next page for the given search tab if it still has more results.
    public void loadNextPage(int i) {
        SearchActivity activity = this.activity;
        SearchViewModel searchViewModel = activity.getSearchViewModel();
        // One page size is shared by all four tabs.
        int defaultSize = activity.getPageSize();
        // Any tab other than 1 to 4, or a tab whose loading flag is false, sends no request and
        // changes no counter.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    // Player paging also depends on sport type: for basketball nothing is
                    // requested and the counter stays unchanged.
                    if (i == 4 && activity.getLoadingPlayer()) {
                        String str = activity.getKeyword();
                        switch (activity.getSportType()) {
                            case BASKETBALL:
                                break;
                            default:
                                // The counter is incremented before the params are built, so the
                                // new page is requested; for example, playerPage 1 becomes 2 and
                                // page=2 is sent.
                                activity.setPlayerPage(activity.getPlayerPage() + 1);
                                // Player requests carry only keyword, page and size, without the
                                // flagHot entry the other tabs add.
                                HashMap exitParam = MapsKt.hashMapOf(new Pair("keyword", str));
                                exitParam.put("page", activity.getPlayerPage());
                                exitParam.put("size", defaultSize);

                                searchViewModel.searchPlayer(exitParam);
                                return;
                        }
                    }
                } else if (activity.getLoadingMatch()) {
                    Pair[] searchParams = new Pair[1];
                    String str2 = activity.getKeyword();
                    // The counter moves forward here, before the request is sent, and nothing in
                    // this method moves it back.
                    activity.setMatchPage(activity.getMatchPage() + 1);
                    searchParams[0] = new Pair("keyword", str2);
                    HashMap variable = MapsKt.hashMapOf(searchParams);
                    variable.put("page", activity.getMatchPage());
                    variable.put("size", defaultSize);
                    // flagHot is set to 1 for the league, team and match searches.
                    variable.put("flagHot", 1);

                    searchViewModel.searchMatch(variable);
                    return;
                }
            } else if (activity.getLoadingTeam()) {
                Pair[] searchParams = new Pair[1];
                String str = activity.getKeyword();
                activity.setTeamPage(activity.getTeamPage() + 1);
                searchParams[0] = new Pair("keyword", str);
                HashMap variable = MapsKt.hashMapOf(searchParams);
                variable.put("page", activity.getTeamPage());
                variable.put("size", defaultSize);
                variable.put("flagHot", 1);

                searchViewModel.searchTeam(variable);
            }
        } else if (activity.getLoadingLeague()) {
            Pair[] searchParams = new Pair[1];
            String str = activity.getKeyword();
            activity.setLeaguePage(activity.getLeaguePage() + 1);
            searchParams[0] = new Pair("keyword", str);
            HashMap variable = MapsKt.hashMapOf(searchParams);
            variable.put("page", activity.getLeaguePage());
            variable.put("size", defaultSize);
            variable.put("flagHot", 1);

            searchViewModel.searchLeague(variable);
        }
    }
}
