/*
 * Holds typed references to the views of the fragment_bb_league_summary layout, rooted at a
 * ToSportRefreshLayout. Either inflate overload creates the tree and hands it to bind. bind
 * resolves twenty-three child views by id, one after another, casting each to its field type and
 * aborting with a named NullPointerException at the first id that yields null. The root itself is
 * cast rather than looked up and is stored twice, as the private root and as refreshLayout.
 * Because the constructor is private and reached only from bind, no instance exists with a missing
 * view.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;
import com.tt.tosport.component.ToSportRefreshLayout;

public final class FragmentBbLeagueSummaryBinding implements RootViewProvider {
    /**
     * Kept private and returned by getRoot; it is the same object as refreshLayout.
     */
    @NonNull
    private final ToSportRefreshLayout rootView;
    @NonNull
    public final ConstraintLayout clLeagueIn;
    @NonNull
    public final ConstraintLayout clSessionPro;
    /**
     * A ConstraintLayout Group is itself a View, so it is found by id like the other fields.
     */
    @NonNull
    public final Group conGroupLineup;
    @NonNull
    public final ConstraintLayout conParent;
    @NonNull
    public final Group groupChampion;
    @NonNull
    public final ImageView ivChampionIcon;
    /**
     * Declared as ImageFilterView, so the view under this id must be that class or a subclass, or
     * bind's cast fails.
     */
    @NonNull
    public final ImageFilterView ivLinUpBg2;
    @NonNull
    public final LinearLayout llSelect1;
    @NonNull
    public final ProgressBar pSession;
    /**
     * Assigned from the root view in bind, never from a child lookup.
     */
    @NonNull
    public final ToSportRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvHw;
    @NonNull
    public final RecyclerView rvQf;
    @NonNull
    public final RecyclerView rvSmy;
    @NonNull
    public final RecyclerView rvZc;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvChampionName;
    @NonNull
    public final TextView tvLeagueIn;
    @NonNull
    public final TextView tvRound;
    @NonNull
    public final TextView tvSessionEnd;
    @NonNull
    public final TextView tvSessionStart;
    @NonNull
    public final TextView tvSj;
    @NonNull
    public final TextView tvWeekBest;
    /**
     * Typed as plain View, so any widget the layout uses under this id is accepted and only its
     * absence can fail bind.
     */
    @NonNull
    public final View vLine1;

    /**
     * Only assigns the twenty-five arguments. Runs of same-typed parameters, four RecyclerViews
     * and nine TextViews, would still compile if swapped, so this order and the call in bind must
     * be edited together.
     */
    private FragmentBbLeagueSummaryBinding(@NonNull ToSportRefreshLayout rootView,
            @NonNull ConstraintLayout clLeagueIn, @NonNull ConstraintLayout clSessionPro,
            @NonNull Group conGroupLineup, @NonNull ConstraintLayout conParent,
            @NonNull Group groupChampion, @NonNull ImageView ivChampionIcon,
            @NonNull ImageFilterView ivLinUpBg2, @NonNull LinearLayout llSelect1,
            @NonNull ProgressBar pSession, @NonNull ToSportRefreshLayout refreshLayout,
            @NonNull RecyclerView rvHw, @NonNull RecyclerView rvQf, @NonNull RecyclerView rvSmy,
            @NonNull RecyclerView rvZc, @NonNull TextView tv1, @NonNull TextView tvArea,
            @NonNull TextView tvChampionName, @NonNull TextView tvLeagueIn,
            @NonNull TextView tvRound, @NonNull TextView tvSessionEnd,
            @NonNull TextView tvSessionStart, @NonNull TextView tvSj, @NonNull TextView tvWeekBest,
            @NonNull View vLine1) {
        this.rootView = rootView;
        this.clLeagueIn = clLeagueIn;
        this.clSessionPro = clSessionPro;
        this.conGroupLineup = conGroupLineup;
        this.conParent = conParent;
        this.groupChampion = groupChampion;
        this.ivChampionIcon = ivChampionIcon;
        this.ivLinUpBg2 = ivLinUpBg2;
        this.llSelect1 = llSelect1;
        this.pSession = pSession;
        this.refreshLayout = refreshLayout;
        this.rvHw = rvHw;
        this.rvQf = rvQf;
        this.rvSmy = rvSmy;
        this.rvZc = rvZc;
        this.tv1 = tv1;
        this.tvArea = tvArea;
        this.tvChampionName = tvChampionName;
        this.tvLeagueIn = tvLeagueIn;
        this.tvRound = tvRound;
        this.tvSessionEnd = tvSessionEnd;
        this.tvSessionStart = tvSessionStart;
        this.tvSj = tvSj;
        this.tvWeekBest = tvWeekBest;
        this.vLine1 = vLine1;
    }

    /**
     * Satisfies RootViewProvider, returning the root already typed as ToSportRefreshLayout.
     */
    @Override
    @NonNull
    public ToSportRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBbLeagueSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBbLeagueSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns this layout's root instead of parent, which
        // bind needs because it casts that view to ToSportRefreshLayout; parent, if given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.fragment_bb_league_summary, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBbLeagueSummaryBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id before searching, so when a null triggers the break, id names
        // exactly that view. Control then skips the return and goes on to the throw after the
        // block; lookups follow field order, so only the first missing view is reported.
        missingId: {
            id = R.id.clLeagueIn;
            ConstraintLayout clLeagueIn = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
            if (clLeagueIn == null) {
                break missingId;
            }
            id = R.id.clSessionPro;
            ConstraintLayout clSessionPro = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
            if (clSessionPro == null) {
                break missingId;
            }
            id = R.id.conGroupLineup;
            // If this id belongs to a view that is not a Group, the cast throws ClassCastException
            // rather than the missing-view message.
            Group conGroupLineup = (Group) LazyUtils.findChildViewById(id, rootView);
            if (conGroupLineup == null) {
                break missingId;
            }
            id = R.id.conParent;
            ConstraintLayout conParent = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
            if (conParent == null) {
                break missingId;
            }
            id = R.id.groupChampion;
            Group groupChampion = (Group) LazyUtils.findChildViewById(id, rootView);
            if (groupChampion == null) {
                break missingId;
            }
            id = R.id.ivChampionIcon;
            ImageView ivChampionIcon = (ImageView) LazyUtils.findChildViewById(id, rootView);
            if (ivChampionIcon == null) {
                break missingId;
            }
            id = R.id.ivLinUpBg2;
            ImageFilterView ivLinUpBg2 = (ImageFilterView) LazyUtils.findChildViewById(id, rootView);
            if (ivLinUpBg2 == null) {
                break missingId;
            }
            id = R.id.llSelect1;
            LinearLayout llSelect1 = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
            if (llSelect1 == null) {
                break missingId;
            }
            id = R.id.pSession;
            ProgressBar pSession = (ProgressBar) LazyUtils.findChildViewById(id, rootView);
            if (pSession == null) {
                break missingId;
            }
            // Cast with no null check because rootView is non-null. id is left unchanged, so an
            // exception from this cast does not concern the id it holds.
            ToSportRefreshLayout refreshLayout = (ToSportRefreshLayout) rootView;
            id = R.id.rvHw;
            RecyclerView rvHw = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
            if (rvHw == null) {
                break missingId;
            }
            id = R.id.rvQf;
            RecyclerView rvQf = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
            if (rvQf == null) {
                break missingId;
            }
            id = R.id.rvSmy;
            RecyclerView rvSmy = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
            if (rvSmy == null) {
                break missingId;
            }
            id = R.id.rvZc;
            RecyclerView rvZc = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
            if (rvZc == null) {
                break missingId;
            }
            id = R.id.tv1;
            TextView tv1 = (TextView) LazyUtils.findChildViewById(id, rootView);
            if (tv1 == null) {
                break missingId;
            }
            id = R.id.tvArea;
            TextView tvArea = (TextView) LazyUtils.findChildViewById(id, rootView);
            if (tvArea == null) {
                break missingId;
            }
            id = R.id.tvChampionName;
            TextView tvChampionName = (TextView) LazyUtils.findChildViewById(id, rootView);
            if (tvChampionName == null) {
                break missingId;
            }
            id = R.id.tvLeagueIn;
            TextView tvLeagueIn = (TextView) LazyUtils.findChildViewById(id, rootView);
            if (tvLeagueIn == null) {
                break missingId;
            }
            id = R.id.tvRound;
            TextView tvRound = (TextView) LazyUtils.findChildViewById(id, rootView);
            if (tvRound == null) {
                break missingId;
            }
            id = R.id.tvSessionEnd;
            TextView tvSessionEnd = (TextView) LazyUtils.findChildViewById(id, rootView);
            if (tvSessionEnd == null) {
                break missingId;
            }
            id = R.id.tvSessionStart;
            TextView tvSessionStart = (TextView) LazyUtils.findChildViewById(id, rootView);
            if (tvSessionStart == null) {
                break missingId;
            }
            id = R.id.tvSj;
            TextView tvSj = (TextView) LazyUtils.findChildViewById(id, rootView);
            if (tvSj == null) {
                break missingId;
            }
            id = R.id.tvWeekBest;
            TextView tvWeekBest = (TextView) LazyUtils.findChildViewById(id, rootView);
            if (tvWeekBest == null) {
                break missingId;
            }
            id = R.id.vLine1;
            // No cast because the field type is View.
            View vLine1 = LazyUtils.findChildViewById(id, rootView);
            if (vLine1 == null) {
                break missingId;
            }
            // rootView is cast again for the root argument, so the constructor receives the same
            // instance as both root and refreshLayout.
            return new FragmentBbLeagueSummaryBinding((ToSportRefreshLayout) rootView, clLeagueIn,
                    clSessionPro, conGroupLineup, conParent, groupChampion, ivChampionIcon,
                    ivLinUpBg2, llSelect1, pSession, refreshLayout, rvHw, rvQf, rvSmy, rvZc, tv1,
                    tvArea, tvChampionName, tvLeagueIn, tvRound, tvSessionEnd, tvSessionStart, tvSj,
                    tvWeekBest, vLine1);
        }
        // Runs only after a break; getResourceName turns the integer id into a package:id/entry
        // string, so a missing tvWeekBest gives a message whose name ends in id/tvWeekBest. The
        // local name may match the label because Java keeps labels and variables in separate
        // namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
