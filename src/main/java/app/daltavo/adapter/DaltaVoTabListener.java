/*
 * Keeps the fragment in step with its tab strip. A selected tab is styled and its position stored,
 * and then either a market category or a local filter is applied. An unselected tab gets back the
 * unchecked background and a dimmed title. Reselecting a tab does nothing.
 */
package app.daltavo.adapter;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.R;
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment;

import app.nornevio.NorneVioTab;
import app.nornevio.NorneVioTabUi;
import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class DaltaVoTabListener implements TabLayout.OnTabSelectedListener {
    public final DaltaVoFragment fragment;

    public DaltaVoTabListener(DaltaVoFragment daltaVoFragment) {
        this.fragment = daltaVoFragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            DaltaVoFragment daltaVoFragment = this.fragment;
            daltaVoFragment.styleTab(tab);
            this.fragment.setSelectedTab(tab.getPosition());
            // Football looks up the category at the same position in the markets view model's
            // current tabs. getOrNull returns null past the end, so a position with no tab changes
            // nothing.
            if (this.fragment.isFootball()) {
                NorneVioTabUi tabUi = CollectionsKt.getOrNull(this.fragment.getNorneVioMarketsViewModel().getUiState().getValue().getTabs(), tab.getPosition());
                NorneVioTab norneVioTab = tabUi != null ? tabUi.getCategory() : null;
                if (norneVioTab != null) {
                    this.fragment.getNorneVioMarketsViewModel().selectCategory(norneVioTab);
                    return;
                }
                return;
            }
            this.fragment.applyTabFilter();
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View view;
        TextView textView;
        if (tab != null) {
            view = tab.getCustomView();
        } else {
            view = null;
        }
        // A tab without a custom view, or a custom view without txtTitle, is left as it is.
        if (view != null) {
            view.setBackgroundResource(R.drawable.container_round_odds_title_uncheck);
        }
        if (view != null) {
            textView = (TextView) view.findViewById(R.id.txtTitle);
        } else {
            textView = null;
        }
        if (textView != null) {
            // requireActivity throws if the fragment is detached when the tab changes.
            textView.setTextColor(ContextCompat.getColor(this.fragment.requireActivity(), R.color.white_60));
        }
    }
}
