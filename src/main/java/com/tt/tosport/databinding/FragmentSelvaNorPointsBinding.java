/*
 * Binds the league detail points layout: one root refresh layout, a loading panel, an empty-state
 * panel, home/away/all radio buttons, and the points list. inflate inflates
 * R.layout.fragment_league_detail_points without attaching, optionally adds the result to a
 * parent, then calls bind. bind resolves each id in order and throws a NullPointerException naming
 * the first one it cannot find. The root must be a ToSportRefreshLayout, which becomes both
 * rootView and refreshLayout.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;
import com.tt.tosport.component.ToSportRefreshLayout;
import com.tt.tosport.view.ConflictFixRecyclerView;

/**
 * Every child field was checked non-null by bind, the only caller of the private constructor.
 */
public final class FragmentSelvaNorPointsBinding implements RootViewProvider {
    private final ToSportRefreshLayout rootView;
    public final ImageView btnChangeData;
    public final ConstraintLayout loadingContent;
    public final LinearLayout noData;
    public final ProgressBar progressInitialLoading;
    public final RadioButton rbAll;
    public final RadioButton rbAway;
    public final RadioButton rbHome;
    public final ConflictFixRecyclerView rcPoints;
    public final ToSportRefreshLayout refreshLayout;
    public final RadioGroup rgSelectTeam;
    /**
     * The three RadioButton parameters sit next to each other, so their order must match the call
     * in bind or All, Away and Home would be swapped without a compile error.
     */
    private FragmentSelvaNorPointsBinding(ToSportRefreshLayout aRootView, ImageView aBtnChangeData, ConstraintLayout aLoadingContent, LinearLayout aNoData, ProgressBar aProgressInitialLoading, RadioButton aRbAll, RadioButton aRbAway, RadioButton aRbHome, ConflictFixRecyclerView aRcPoints, ToSportRefreshLayout aRefreshLayout, RadioGroup aRgSelectTeam) {
        this.rootView = aRootView;
        this.btnChangeData = aBtnChangeData;
        this.loadingContent = aLoadingContent;
        this.noData = aNoData;
        this.progressInitialLoading = aProgressInitialLoading;
        this.rbAll = aRbAll;
        this.rbAway = aRbAway;
        this.rbHome = aRbHome;
        this.rcPoints = aRcPoints;
        this.refreshLayout = aRefreshLayout;
        this.rgSelectTeam = aRgSelectTeam;
    }

    /**
     * Returns the same object as refreshLayout.
     */
    @Override
    public ToSportRefreshLayout getRoot() {
        return rootView;
    }


    /**
     * With a null parent, the root's layout_* attributes are not turned into layout params until
     * it is added to a container.
     */
    public static FragmentSelvaNorPointsBinding inflate(LayoutInflater inflater) {
        return FragmentSelvaNorPointsBinding.inflate(inflater, null, false);
    }


    /**
     * attachToParent true with a null aParent throws at addView.
     */
    public static FragmentSelvaNorPointsBinding inflate(LayoutInflater inflater, ViewGroup aParent,
            boolean attachToParent) {
        // Always inflates with attach false so the returned view is the layout root that bind
        // casts; the add is done by hand above.
        View view = inflater.inflate(R.layout.fragment_league_detail_points, aParent, false);
        if (attachToParent) {
            aParent.addView(view);
        }
        return FragmentSelvaNorPointsBinding.bind(view);
    }


    /**
     * Each lookup result is cast to the class declared in the layout, so a class mismatch throws
     * ClassCastException rather than the missing-view message.
     */
    public static FragmentSelvaNorPointsBinding bind(View aView) {


        // id tracks the current lookup so the message after the loop names the view that broke
        // out.
        int id = R.id.btnChangeData;
        // A missing view breaks out to the error below
        do {
        ImageView btnChangeData = (ImageView) LazyUtils.findChildViewById(id, aView);
        if (btnChangeData == null) {
            break;
        }

        // The resource id uses underscores while the field is camel case; both refer to the same
        // view.
        id = R.id.loading_content;
        ConstraintLayout loadingContent = (ConstraintLayout) LazyUtils.findChildViewById(id, aView);
        if (loadingContent == null) {
            break;
        }

        id = R.id.noData;
        LinearLayout noData = (LinearLayout) LazyUtils.findChildViewById(id, aView);
        if (noData == null) {
            break;
        }

        id = R.id.progress_initial_loading;
        ProgressBar progressInitialLoading = (ProgressBar) LazyUtils.findChildViewById(id, aView);
        if (progressInitialLoading == null) {
            break;
        }

        id = R.id.rbAll;
        RadioButton rbAll = (RadioButton) LazyUtils.findChildViewById(id, aView);
        if (rbAll == null) {
            break;
        }

        id = R.id.rbAway;
        RadioButton rbAway = (RadioButton) LazyUtils.findChildViewById(id, aView);
        if (rbAway == null) {
            break;
        }

        id = R.id.rbHome;
        RadioButton rbHome = (RadioButton) LazyUtils.findChildViewById(id, aView);
        if (rbHome == null) {
            break;
        }

        id = R.id.rcPoints;
        ConflictFixRecyclerView rcPoints = (ConflictFixRecyclerView) LazyUtils.findChildViewById(id, aView);
        if (rcPoints == null) {
            break;
        }

        // The root is cast without a lookup. A root of another type throws ClassCastException
        // after the first eight lookups succeed.
        ToSportRefreshLayout refreshLayout = (ToSportRefreshLayout) aView;
        id = R.id.rgSelectTeam;
        RadioGroup rgSelectTeam = (RadioGroup) LazyUtils.findChildViewById(id, aView);
        if (rgSelectTeam == null) {
            break;
        }

        // rootView and refreshLayout both receive aView.
        return new FragmentSelvaNorPointsBinding((ToSportRefreshLayout) aView, btnChangeData, loadingContent,
                noData, progressInitialLoading, rbAll, rbAway, rbHome, rcPoints, refreshLayout, rgSelectTeam);

        } while (false);
        // Reached only after a break, with id still set to the missing view.
        String missingId = aView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
