/*
 * Binds the views of the league detail main layout into one object of typed, final references, so
 * callers reach each child without repeated lookups. Both inflate overloads inflate
 * R.layout.fragment_league_detail_main without attaching, optionally add it to a parent, then pass
 * the result to bind. bind looks up each required child by id in a fixed order. It stops at the
 * first lookup that returns null and throws a NullPointerException naming that id; otherwise it
 * builds the binding through the private constructor. The root view must be a
 * ToSportRefreshLayout, and it fills both rootView and refreshLayout.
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

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;
import com.tt.tosport.component.ToSportRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private, so every child field here was
 * checked non-null before construction.
 */
public final class FragmentSelvaNorMainBinding implements RootViewProvider {
    /**
     * Same object as refreshLayout: bind passes the cast aView for both.
     */
    private final ToSportRefreshLayout rootView;
    public final ConstraintLayout clLeagueIn;
    public final ConstraintLayout clSessionPro;
    public final Group conGroupLineup;
    public final ConstraintLayout conParent;
    public final Group groupMostPlayer;
    public final ImageFilterView ivLinUpBg2;
    public final LinearLayout llSelect1;
    public final ProgressBar pAway;
    public final ProgressBar pSession;
    public final ProgressBar pWin;
    /**
     * Not looked up by id; bind takes it from the root view itself.
     */
    public final ToSportRefreshLayout refreshLayout;
    public final RecyclerView rvHw;
    public final RecyclerView rvQf;
    public final RecyclerView rvSmy;
    public final RecyclerView rvZc;
    public final TextView tvAvgGoals;
    public final TextView tvLeagueIn;
    public final TextView tvMostPlayer;
    public final TextView tvMostPlayerTag;
    public final TextView tvPlayerAway;
    public final TextView tvPlayerDraw;
    public final TextView tvPlayerHome;
    public final TextView tvRound;
    public final TextView tvSessionEnd;
    public final TextView tvSessionStart;
    public final TextView tvSj;
    public final TextView tvWeekBest;
    public final View vLine1;
    public final View vLine2;
    /**
     * Only stores references, with all checks done in bind first. Many parameters share a type
     * (four RecyclerViews, twelve TextViews), so the argument order in bind must match this list
     * exactly, since a swap still compiles.
     */
    private FragmentSelvaNorMainBinding(ToSportRefreshLayout aRootView, ConstraintLayout aClLeagueIn, ConstraintLayout aClSessionPro, Group aConGroupLineup, ConstraintLayout aConParent, Group aGroupMostPlayer, ImageFilterView aIvLinUpBg2, LinearLayout aLlSelect1, ProgressBar aPAway, ProgressBar aPSession, ProgressBar aPWin, ToSportRefreshLayout aRefreshLayout, RecyclerView aRvHw, RecyclerView aRvQf, RecyclerView aRvSmy, RecyclerView aRvZc, TextView aTvAvgGoals, TextView aTvLeagueIn, TextView aTvMostPlayer, TextView aTvMostPlayerTag, TextView aTvPlayerAway, TextView aTvPlayerDraw, TextView aTvPlayerHome, TextView aTvRound, TextView aTvSessionEnd, TextView aTvSessionStart, TextView aTvSj, TextView aTvWeekBest, View aVLine1, View aVLine2) {
        this.rootView = aRootView;
        this.clLeagueIn = aClLeagueIn;
        this.clSessionPro = aClSessionPro;
        this.conGroupLineup = aConGroupLineup;
        this.conParent = aConParent;
        this.groupMostPlayer = aGroupMostPlayer;
        this.ivLinUpBg2 = aIvLinUpBg2;
        this.llSelect1 = aLlSelect1;
        this.pAway = aPAway;
        this.pSession = aPSession;
        this.pWin = aPWin;
        this.refreshLayout = aRefreshLayout;
        this.rvHw = aRvHw;
        this.rvQf = aRvQf;
        this.rvSmy = aRvSmy;
        this.rvZc = aRvZc;
        this.tvAvgGoals = aTvAvgGoals;
        this.tvLeagueIn = aTvLeagueIn;
        this.tvMostPlayer = aTvMostPlayer;
        this.tvMostPlayerTag = aTvMostPlayerTag;
        this.tvPlayerAway = aTvPlayerAway;
        this.tvPlayerDraw = aTvPlayerDraw;
        this.tvPlayerHome = aTvPlayerHome;
        this.tvRound = aTvRound;
        this.tvSessionEnd = aTvSessionEnd;
        this.tvSessionStart = aTvSessionStart;
        this.tvSj = aTvSj;
        this.tvWeekBest = aTvWeekBest;
        this.vLine1 = aVLine1;
        this.vLine2 = aVLine2;
    }

    /**
     * Returns the view given to bind, already narrowed to ToSportRefreshLayout so callers need no
     * cast.
     */
    @Override
    public ToSportRefreshLayout getRoot() {
        return rootView;
    }


    /**
     * Delegates with a null parent and no attach. With no parent, LayoutInflater builds no layout
     * params for the root, so layout_* attributes on the root take effect only once it is added to
     * a container.
     */
    public static FragmentSelvaNorMainBinding inflate(LayoutInflater inflater) {
        return FragmentSelvaNorMainBinding.inflate(inflater, null, false);
    }


    /**
     * aParent must be non-null when attachToParent is true, or addView throws; with false it may
     * be null.
     */
    public static FragmentSelvaNorMainBinding inflate(LayoutInflater inflater, ViewGroup aParent,
            boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout root rather than the
        // parent, which bind needs to cast. Passing aParent still lets the root's layout params be
        // built for that parent type.
        View view = inflater.inflate(R.layout.fragment_league_detail_main, aParent, false);
        if (attachToParent) {
            aParent.addView(view);
        }
        return FragmentSelvaNorMainBinding.bind(view);
    }


    /**
     * aView must be the root of a tree that holds every id below with the matching class, or this
     * throws instead of returning.
     */
    public static FragmentSelvaNorMainBinding bind(View aView) {


        // id always holds the id being looked up, so a break leaves it on the missing view. For
        // example, if pSession is absent, id equals R.id.pSession when control reaches the
        // message.
        int id = R.id.clLeagueIn;
        // A missing view breaks out to the error below
        do {
        // Each cast assumes the layout declares that class. A view of another class throws
        // ClassCastException here rather than the missing-view error.
        ConstraintLayout clLeagueIn = (ConstraintLayout) LazyUtils.findChildViewById(id, aView);
        if (clLeagueIn == null) {
            break;
        }

        id = R.id.clSessionPro;
        ConstraintLayout clSessionPro = (ConstraintLayout) LazyUtils.findChildViewById(id, aView);
        if (clSessionPro == null) {
            break;
        }

        id = R.id.conGroupLineup;
        Group conGroupLineup = (Group) LazyUtils.findChildViewById(id, aView);
        if (conGroupLineup == null) {
            break;
        }

        id = R.id.conParent;
        ConstraintLayout conParent = (ConstraintLayout) LazyUtils.findChildViewById(id, aView);
        if (conParent == null) {
            break;
        }

        id = R.id.groupMostPlayer;
        Group groupMostPlayer = (Group) LazyUtils.findChildViewById(id, aView);
        if (groupMostPlayer == null) {
            break;
        }

        id = R.id.ivLinUpBg2;
        ImageFilterView ivLinUpBg2 = (ImageFilterView) LazyUtils.findChildViewById(id, aView);
        if (ivLinUpBg2 == null) {
            break;
        }

        id = R.id.llSelect1;
        LinearLayout llSelect1 = (LinearLayout) LazyUtils.findChildViewById(id, aView);
        if (llSelect1 == null) {
            break;
        }

        id = R.id.pAway;
        ProgressBar pAway = (ProgressBar) LazyUtils.findChildViewById(id, aView);
        if (pAway == null) {
            break;
        }

        id = R.id.pSession;
        ProgressBar pSession = (ProgressBar) LazyUtils.findChildViewById(id, aView);
        if (pSession == null) {
            break;
        }

        id = R.id.pWin;
        ProgressBar pWin = (ProgressBar) LazyUtils.findChildViewById(id, aView);
        if (pWin == null) {
            break;
        }

        // The root is cast, not looked up, and id is not changed before it. A root of another type
        // throws ClassCastException, but only after the first ten lookups have passed.
        ToSportRefreshLayout refreshLayout = (ToSportRefreshLayout) aView;
        id = R.id.rvHw;
        RecyclerView rvHw = (RecyclerView) LazyUtils.findChildViewById(id, aView);
        if (rvHw == null) {
            break;
        }

        id = R.id.rvQf;
        RecyclerView rvQf = (RecyclerView) LazyUtils.findChildViewById(id, aView);
        if (rvQf == null) {
            break;
        }

        id = R.id.rvSmy;
        RecyclerView rvSmy = (RecyclerView) LazyUtils.findChildViewById(id, aView);
        if (rvSmy == null) {
            break;
        }

        id = R.id.rvZc;
        RecyclerView rvZc = (RecyclerView) LazyUtils.findChildViewById(id, aView);
        if (rvZc == null) {
            break;
        }

        id = R.id.tvAvgGoals;
        TextView tvAvgGoals = (TextView) LazyUtils.findChildViewById(id, aView);
        if (tvAvgGoals == null) {
            break;
        }

        id = R.id.tvLeagueIn;
        TextView tvLeagueIn = (TextView) LazyUtils.findChildViewById(id, aView);
        if (tvLeagueIn == null) {
            break;
        }

        id = R.id.tvMostPlayer;
        TextView tvMostPlayer = (TextView) LazyUtils.findChildViewById(id, aView);
        if (tvMostPlayer == null) {
            break;
        }

        id = R.id.tvMostPlayerTag;
        TextView tvMostPlayerTag = (TextView) LazyUtils.findChildViewById(id, aView);
        if (tvMostPlayerTag == null) {
            break;
        }

        id = R.id.tvPlayerAway;
        TextView tvPlayerAway = (TextView) LazyUtils.findChildViewById(id, aView);
        if (tvPlayerAway == null) {
            break;
        }

        id = R.id.tvPlayerDraw;
        TextView tvPlayerDraw = (TextView) LazyUtils.findChildViewById(id, aView);
        if (tvPlayerDraw == null) {
            break;
        }

        id = R.id.tvPlayerHome;
        TextView tvPlayerHome = (TextView) LazyUtils.findChildViewById(id, aView);
        if (tvPlayerHome == null) {
            break;
        }

        id = R.id.tvRound;
        TextView tvRound = (TextView) LazyUtils.findChildViewById(id, aView);
        if (tvRound == null) {
            break;
        }

        id = R.id.tvSessionEnd;
        TextView tvSessionEnd = (TextView) LazyUtils.findChildViewById(id, aView);
        if (tvSessionEnd == null) {
            break;
        }

        id = R.id.tvSessionStart;
        TextView tvSessionStart = (TextView) LazyUtils.findChildViewById(id, aView);
        if (tvSessionStart == null) {
            break;
        }

        id = R.id.tvSj;
        TextView tvSj = (TextView) LazyUtils.findChildViewById(id, aView);
        if (tvSj == null) {
            break;
        }

        id = R.id.tvWeekBest;
        TextView tvWeekBest = (TextView) LazyUtils.findChildViewById(id, aView);
        if (tvWeekBest == null) {
            break;
        }

        id = R.id.vLine1;
        // A plain View needs no cast, so only its presence is checked.
        View vLine1 = LazyUtils.findChildViewById(id, aView);
        if (vLine1 == null) {
            break;
        }

        id = R.id.vLine2;
        View vLine2 = LazyUtils.findChildViewById(id, aView);
        if (vLine2 == null) {
            break;
        }

        // Argument order mirrors the constructor. aView is cast again for rootView, so rootView
        // and refreshLayout are the same object.
        return new FragmentSelvaNorMainBinding((ToSportRefreshLayout) aView, clLeagueIn, clSessionPro,
                conGroupLineup, conParent, groupMostPlayer, ivLinUpBg2, llSelect1, pAway, pSession,
                pWin, refreshLayout, rvHw, rvQf, rvSmy, rvZc, tvAvgGoals,
                tvLeagueIn, tvMostPlayer, tvMostPlayerTag, tvPlayerAway, tvPlayerDraw, tvPlayerHome, tvRound,
                tvSessionEnd, tvSessionStart, tvSj, tvWeekBest, vLine1, vLine2);

        } while (false);
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = aView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
