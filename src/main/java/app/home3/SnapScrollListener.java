/*
 * Keeps the recommend widget's league tab row in step with its snapping match carousel. On each
 * scroll state change it finds the card the PagerSnapHelper has snapped to and looks up which
 * league's match list holds that match. When that league differs from the last one, it scrolls the
 * league row toward it and marks it selected. The widget's scrollOffset and this listener's
 * snappedPosition both keep the last league index for the next change.
 */
package app.home3;

import kotlin.collections.CollectionsKt;

import app.collect.RecommendLeagueAdapter;
import app.collect.RecommendAdapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.tt.tosport.response.MatchResponse;
import com.tt.tosport.response.RecommendMatchResponse;
import com.tt.tosport.ui.home.widget.HomeRecommendWidget;

import java.util.Iterator;
import java.util.List;

public final class SnapScrollListener extends RecyclerView.OnScrollListener {
    public final PagerSnapHelper snapHelper;


    /**
     * Last league index selected here. It starts at -1, so the first computed index always counts
     * as a change.
     */
    public int snappedPosition;

    public final LinearLayoutManager layoutManager;

    public final HomeRecommendWidget widget;

    public SnapScrollListener(PagerSnapHelper snapHelper, LinearLayoutManager layoutManager, HomeRecommendWidget widget) {
        this.snapHelper = snapHelper;
        this.layoutManager = layoutManager;
        this.widget = widget;
        this.snappedPosition = -1;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // With no snapped view the position stays -1, and no match is looked up.
        View snapView = this.snapHelper.findSnapView(this.layoutManager);
        int snappedPosition;
        if (snapView != null) {
            snappedPosition = this.layoutManager.getPosition(snapView);
        } else {
            snappedPosition = -1;
        }

        MatchResponse.MatchVo matchVo;
        {
            RecommendAdapter adapter = null;
            RecyclerView matchList = widget.matchList;
            matchVo = null;
            if (matchList != null) {
                adapter = (RecommendAdapter) matchList.getAdapter();
            }

            List list;
            // The match stays null unless the carousel has an adapter with a match list and a
            // snapped card.
            if (adapter != null && (list = adapter.matches) != null && snappedPosition >= 0) {
                matchVo = (MatchResponse.MatchVo) list.get(snappedPosition);
            }

        }

        // Defaults to 0, so a match found in no league selects the first league.
        int newPosition = 0;
        RecommendLeagueAdapter leagueAdapter = this.widget.leagueAdapter;
        List<RecommendMatchResponse.Result> items = null;
        if (leagueAdapter != null) {
            items = leagueAdapter.items;
        }

        int index;
        if (items != null) {
            Iterator iterator = items.iterator();

            for (index = 0; iterator.hasNext(); ++index) {
                Object item = iterator.next();
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                List<MatchResponse.MatchVo> matchVoList = ((RecommendMatchResponse.Result) item).getMatchVOList();
                if (matchVoList != null) {
                    // There is no break: if several leagues hold the match, the last one wins.
                    if (CollectionsKt.contains(matchVoList, matchVo)) {
                        newPosition = index;
                    }
                }
            }
        }

        if (newPosition != -1) {
            if (newPosition != this.snappedPosition) {
                this.snappedPosition = newPosition;
                RecommendLeagueAdapter adapter = this.widget.leagueAdapter;
                if (adapter != null) {
                    int count = adapter.items.size();
                    // Moving forward, it aims three tabs past the target to bring the following
                    // leagues into view, and falls back to the target near the end. Going from
                    // offset 2 to league 5, it scrolls to 8 with 10 leagues and to 5 with 7
                    // leagues.
                    if (this.widget.scrollOffset < newPosition) {
                        if (newPosition + 3 < count) {
                            RecyclerView leagueList = this.widget.leagueList;
                            if (leagueList != null) {
                                leagueList.smoothScrollToPosition(newPosition + 3);
                            }
                        } else {
                            RecyclerView leagueList = this.widget.leagueList;
                            if (leagueList != null) {
                                leagueList.smoothScrollToPosition(newPosition);
                            }
                        }
                    } else if (newPosition - 3 >= 0) {
                        RecyclerView leagueList = this.widget.leagueList;
                        if (leagueList != null) {
                            leagueList.smoothScrollToPosition(newPosition - 3);
                        }
                    } else {
                        RecyclerView leagueList = this.widget.leagueList;
                        if (leagueList != null) {
                            leagueList.smoothScrollToPosition(0);
                        }
                    }
                }

                // Stored for the next direction comparison, even when the league list or adapter
                // is absent.
                this.widget.scrollOffset = newPosition;
                RecommendLeagueAdapter leagueAdapter2 = this.widget.leagueAdapter;
                if (leagueAdapter2 != null) {
                    leagueAdapter2.selectItem(newPosition);
                }
            }
        }
    }
}
