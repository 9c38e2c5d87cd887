/*
 * Gives typed, final access to the views of the fragment_bb_league_points layout, whose root is a
 * ToSportRefreshLayout. The inflate overloads build the tree and delegate to bind. bind fetches
 * each required child by id in a fixed order, casts it to its declared type, and throws as soon as
 * one comes back null, naming that id. The root is cast rather than looked up, and that one object
 * fills both the private root and refreshLayout. Only bind calls the private constructor, so every
 * instance carries a full set of non-null views.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;
import com.tt.tosport.component.ToSportRefreshLayout;
import com.tt.tosport.view.AutoImageView;
import com.tt.tosport.view.ConflictFixRecyclerView;

public final class FragmentBbLeaguePointsBinding implements RootViewProvider {
    /**
     * Identical to refreshLayout; getRoot is the public way to reach it under the RootViewProvider
     * contract.
     */
    @NonNull
    private final ToSportRefreshLayout rootView;
    @NonNull
    public final ImageView btnChangeData;
    @NonNull
    public final ImageView ivAwayArraw;
    @NonNull
    public final ImageView ivHomeArraw;
    @NonNull
    public final AutoImageView ivLeagueLogo;
    @NonNull
    public final LinearLayout llSelectSeason;
    @NonNull
    public final LinearLayout llSelectTeam;
    @NonNull
    public final LinearLayout noData;
    @NonNull
    public final ProgressBar progressInitialLoading;
    @NonNull
    public final RadioButton rbAll;
    @NonNull
    public final RadioButton rbAway;
    @NonNull
    public final RadioButton rbHome;
    @NonNull
    public final ConflictFixRecyclerView rcPoints;
    /**
     * Filled from the root view itself in bind, not from a child lookup.
     */
    @NonNull
    public final ToSportRefreshLayout refreshLayout;
    @NonNull
    public final RadioGroup rgSelectTeam;
    @NonNull
    public final TextView tvLeagueName;
    @NonNull
    public final TextView tvSeason;

    /**
     * Stores the seventeen views unchanged. Runs of same-typed parameters (three ImageViews, three
     * LinearLayouts, three RadioButtons, two TextViews) would still compile if swapped, so this
     * order and bind's call must change together.
     */
    private FragmentBbLeaguePointsBinding(@NonNull ToSportRefreshLayout rootView,
            @NonNull ImageView btnChangeData, @NonNull ImageView ivAwayArraw,
            @NonNull ImageView ivHomeArraw, @NonNull AutoImageView ivLeagueLogo,
            @NonNull LinearLayout llSelectSeason, @NonNull LinearLayout llSelectTeam,
            @NonNull LinearLayout noData, @NonNull ProgressBar progressInitialLoading,
            @NonNull RadioButton rbAll, @NonNull RadioButton rbAway, @NonNull RadioButton rbHome,
            @NonNull ConflictFixRecyclerView rcPoints, @NonNull ToSportRefreshLayout refreshLayout,
            @NonNull RadioGroup rgSelectTeam, @NonNull TextView tvLeagueName,
            @NonNull TextView tvSeason) {
        this.rootView = rootView;
        this.btnChangeData = btnChangeData;
        this.ivAwayArraw = ivAwayArraw;
        this.ivHomeArraw = ivHomeArraw;
        this.ivLeagueLogo = ivLeagueLogo;
        this.llSelectSeason = llSelectSeason;
        this.llSelectTeam = llSelectTeam;
        this.noData = noData;
        this.progressInitialLoading = progressInitialLoading;
        this.rbAll = rbAll;
        this.rbAway = rbAway;
        this.rbHome = rbHome;
        this.rcPoints = rcPoints;
        this.refreshLayout = refreshLayout;
        this.rgSelectTeam = rgSelectTeam;
        this.tvLeagueName = tvLeagueName;
        this.tvSeason = tvSeason;
    }

    /**
     * Returns the root typed as ToSportRefreshLayout, so callers need no cast to use it as one.
     */
    @Override
    @NonNull
    public ToSportRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBbLeaguePointsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: null parent, no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBbLeaguePointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's own root, which
        // bind casts; a given parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_bb_league_points, parent, false);
        // Attaching by hand keeps bind's argument the layout root; a true flag with a null parent
        // fails with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBbLeaguePointsBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block used as one exit for failures: a break lands past the return, at the throw
        // below, with id naming the failed lookup. Example: if rbAll is absent, id holds
        // R.id.rbAll at the break and the exception names rbAll, even if tvSeason is also missing.
        missingId: {
            id = R.id.btnChangeData;
            ImageView btnChangeData = (ImageView) LazyUtils.findChildViewById(id, rootView);
            if (btnChangeData == null) {
                break missingId;
            }
            id = R.id.ivAwayArraw;
            ImageView ivAwayArraw = (ImageView) LazyUtils.findChildViewById(id, rootView);
            if (ivAwayArraw == null) {
                break missingId;
            }
            id = R.id.ivHomeArraw;
            ImageView ivHomeArraw = (ImageView) LazyUtils.findChildViewById(id, rootView);
            if (ivHomeArraw == null) {
                break missingId;
            }
            id = R.id.ivLeagueLogo;
            // The cast succeeds only if the view under this id is an AutoImageView or a subclass;
            // otherwise ClassCastException escapes instead of the missing-view error.
            AutoImageView ivLeagueLogo = (AutoImageView) LazyUtils.findChildViewById(id, rootView);
            if (ivLeagueLogo == null) {
                break missingId;
            }
            id = R.id.llSelectSeason;
            LinearLayout llSelectSeason = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
            if (llSelectSeason == null) {
                break missingId;
            }
            id = R.id.llSelectTeam;
            LinearLayout llSelectTeam = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
            if (llSelectTeam == null) {
                break missingId;
            }
            id = R.id.noData;
            LinearLayout noData = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
            if (noData == null) {
                break missingId;
            }
            // The resource id uses underscores, so a failure here is reported as
            // progress_initial_loading, not progressInitialLoading.
            id = R.id.progress_initial_loading;
            ProgressBar progressInitialLoading = (ProgressBar) LazyUtils.findChildViewById(id, rootView);
            if (progressInitialLoading == null) {
                break missingId;
            }
            id = R.id.rbAll;
            RadioButton rbAll = (RadioButton) LazyUtils.findChildViewById(id, rootView);
            if (rbAll == null) {
                break missingId;
            }
            id = R.id.rbAway;
            RadioButton rbAway = (RadioButton) LazyUtils.findChildViewById(id, rootView);
            if (rbAway == null) {
                break missingId;
            }
            id = R.id.rbHome;
            RadioButton rbHome = (RadioButton) LazyUtils.findChildViewById(id, rootView);
            if (rbHome == null) {
                break missingId;
            }
            id = R.id.rcPoints;
            ConflictFixRecyclerView rcPoints = (ConflictFixRecyclerView) LazyUtils.findChildViewById(id, rootView);
            if (rcPoints == null) {
                break missingId;
            }
            // Needs no id update or null check because rootView is non-null; a root of another
            // type throws ClassCastException here, after the earlier lookups already succeeded.
            ToSportRefreshLayout refreshLayout = (ToSportRefreshLayout) rootView;
            id = R.id.rgSelectTeam;
            RadioGroup rgSelectTeam = (RadioGroup) LazyUtils.findChildViewById(id, rootView);
            if (rgSelectTeam == null) {
                break missingId;
            }
            id = R.id.tvLeagueName;
            TextView tvLeagueName = (TextView) LazyUtils.findChildViewById(id, rootView);
            if (tvLeagueName == null) {
                break missingId;
            }
            id = R.id.tvSeason;
            TextView tvSeason = (TextView) LazyUtils.findChildViewById(id, rootView);
            if (tvSeason == null) {
                break missingId;
            }
            // rootView is cast again for the first argument, so the root field and refreshLayout
            // end up holding the same instance.
            return new FragmentBbLeaguePointsBinding((ToSportRefreshLayout) rootView, btnChangeData,
                    ivAwayArraw, ivHomeArraw, ivLeagueLogo, llSelectSeason, llSelectTeam, noData,
                    progressInitialLoading, rbAll, rbAway, rbHome, rcPoints, refreshLayout,
                    rgSelectTeam, tvLeagueName, tvSeason);
        }
        // getResourceName yields a package:id/entry string, for example one ending in id/tvSeason;
        // this NullPointerException is the only error bind raises for absent views.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
