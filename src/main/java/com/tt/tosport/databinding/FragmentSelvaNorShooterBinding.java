/*
 * Binds the league detail shooter layout: a title row, a divider, an empty-state panel, a loading
 * bar, and the shooter list inside a root refresh layout. inflate inflates
 * R.layout.fragment_league_detail_shooter detached, optionally adds it to a parent, then hands it
 * to bind. bind checks each required id in order and throws a NullPointerException naming the
 * first absent one. The root must be a ToSportRefreshLayout, used for both rootView and
 * refreshLayout.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;
import com.tt.tosport.component.ToSportRefreshLayout;
import com.tt.tosport.view.ConflictFixRecyclerView;

/**
 * Built only by bind, so each child field has passed a non-null check.
 */
public final class FragmentSelvaNorShooterBinding implements RootViewProvider {
    private final ToSportRefreshLayout rootView;
    public final ConstraintLayout clTitle;
    public final LinearLayout noData;
    public final ProgressBar progressInitialLoading;
    public final ConflictFixRecyclerView rcShooter;
    public final ToSportRefreshLayout refreshLayout;
    public final TextView tvDataTitle;
    public final View vLine;
    /**
     * Only stores references. The order must match the call in bind.
     */
    private FragmentSelvaNorShooterBinding(ToSportRefreshLayout aRootView, ConstraintLayout aClTitle, LinearLayout aNoData, ProgressBar aProgressInitialLoading, ConflictFixRecyclerView aRcShooter, ToSportRefreshLayout aRefreshLayout, TextView aTvDataTitle, View aVLine) {
        this.rootView = aRootView;
        this.clTitle = aClTitle;
        this.noData = aNoData;
        this.progressInitialLoading = aProgressInitialLoading;
        this.rcShooter = aRcShooter;
        this.refreshLayout = aRefreshLayout;
        this.tvDataTitle = aTvDataTitle;
        this.vLine = aVLine;
    }

    @Override
    public ToSportRefreshLayout getRoot() {
        return rootView;
    }


    /**
     * Uses no parent, so root layout params are not created until the view is added to a
     * container.
     */
    public static FragmentSelvaNorShooterBinding inflate(LayoutInflater inflater) {
        return FragmentSelvaNorShooterBinding.inflate(inflater, null, false);
    }


    /**
     * aParent may be null only when attachToParent is false; otherwise addView throws.
     */
    public static FragmentSelvaNorShooterBinding inflate(LayoutInflater inflater, ViewGroup aParent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind casts.
        View view = inflater.inflate(R.layout.fragment_league_detail_shooter, aParent, false);
        if (attachToParent) {
            aParent.addView(view);
        }
        return FragmentSelvaNorShooterBinding.bind(view);
    }


    /**
     * aView must contain every id below with the matching class. A wrong class throws
     * ClassCastException and a missing id throws the NullPointerException below.
     */
    public static FragmentSelvaNorShooterBinding bind(View aView) {


        // id always holds the id under lookup, so a break reports exactly that view.
        int id = R.id.clTitle;
        // A missing view breaks out to the error below
        do {
        ConstraintLayout clTitle = (ConstraintLayout) LazyUtils.findChildViewById(id, aView);
        if (clTitle == null) {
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

        id = R.id.rcShooter;
        ConflictFixRecyclerView rcShooter = (ConflictFixRecyclerView) LazyUtils.findChildViewById(id, aView);
        if (rcShooter == null) {
            break;
        }

        // The root is cast, not looked up. A root of another type fails here after four lookups
        // have passed.
        ToSportRefreshLayout refreshLayout = (ToSportRefreshLayout) aView;
        id = R.id.tvDataTitle;
        TextView tvDataTitle = (TextView) LazyUtils.findChildViewById(id, aView);
        if (tvDataTitle == null) {
            break;
        }

        id = R.id.vLine;
        // Plain View, so only presence is checked.
        View vLine = LazyUtils.findChildViewById(id, aView);
        if (vLine == null) {
            break;
        }

        // aView fills both rootView and refreshLayout.
        return new FragmentSelvaNorShooterBinding((ToSportRefreshLayout) aView, clTitle,
                noData, progressInitialLoading, rcShooter, refreshLayout, tvDataTitle,
                vLine);

        } while (false);
        // Reached only through a break; getResourceName gives the readable id name for the
        // message.
        String missingId = aView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
