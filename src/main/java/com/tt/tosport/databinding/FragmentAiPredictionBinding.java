/*
 * Binds the fragment_ai_prediction layout, whose root is a ToSportRefreshLayout, to twenty-three
 * public references. Most are plain child views found by ID. Two of them, lyBottomAdv and
 * lyTopAdv, are included sub-layouts wrapped in their own binding classes through those classes'
 * bind methods, and refreshLayout is the root itself. inflate feeds bind, which either returns a
 * complete instance or throws when any required child is missing.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;
import com.tt.tosport.component.ToSportRefreshLayout;

public final class FragmentAiPredictionBinding implements RootViewProvider {

    /**
     * The same object as refreshLayout, kept private for getRoot.
     */
    private final ToSportRefreshLayout rootView;

    public final ImageView aiIv1;

    public final ImageView aiIv2;

    public final ImageView aiIv3;

    public final LinearLayout btnPoint;

    public final ConstraintLayout conGuess;

    public final LinearLayout legacyContentContainer;

    public final LinearLayout linItem1;

    public final LinearLayout linItem2;

    public final LinearLayout linItem3;

    /**
     * A nested binding, not a view; it wraps the subtree found under R.id.lyBottomAdv.
     */
    public final ItemAdvertisementBinding lyBottomAdv;

    /**
     * A nested binding built from the view found under R.id.lyTopAdv.
     */
    public final AdFloatingLayoutBinding lyTopAdv;

    /**
     * Not a child lookup: bind assigns the root view here, so this is the same object getRoot
     * returns.
     */
    public final ToSportRefreshLayout refreshLayout;

    public final LinearLayout reportContainer;

    public final TextView tv1;

    public final TextView tvCoin;

    public final TextView tvContent;

    public final TextView tvHint;

    public final TextView tvLegacyUpdateTime;

    public final TextView tvOdds1;

    public final TextView tvOdds2;

    public final TextView tvOdds3;

    public final TextView tvUpdateTime;

    public final LinearLayout updateContainer;

    public static FragmentAiPredictionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentAiPredictionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false the parent only shapes the layout params, so attaching is left
        // to the explicit addView below.
        final View layout = layoutInflater.inflate(R.layout.fragment_ai_prediction, viewGroup, false);
        // Needs a non-null viewGroup whenever attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(layout);
        }
        return bind(layout);
    }

    /**
     * Narrows the return type to ToSportRefreshLayout, so callers can use the refresh layout
     * without a cast.
     */
    @Override
    public ToSportRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Receives the root twice, as rootView and as refreshLayout; bind passes the same reference
     * for both.
     */
    private FragmentAiPredictionBinding(final ToSportRefreshLayout rootView, final ImageView aiIv1,
                                        final ImageView aiIv2, final ImageView aiIv3,
                                        final LinearLayout btnPoint, final ConstraintLayout conGuess,
                                        final LinearLayout legacyContentContainer,
                                        final LinearLayout linItem1, final LinearLayout linItem2,
                                        final LinearLayout linItem3,
                                        final ItemAdvertisementBinding lyBottomAdv,
                                        final AdFloatingLayoutBinding lyTopAdv,
                                        final ToSportRefreshLayout refreshLayout,
                                        final LinearLayout reportContainer, final TextView tv1,
                                        final TextView tvCoin, final TextView tvContent,
                                        final TextView tvHint, final TextView tvLegacyUpdateTime,
                                        final TextView tvOdds1, final TextView tvOdds2,
                                        final TextView tvOdds3, final TextView tvUpdateTime,
                                        final LinearLayout updateContainer) {
        this.rootView = rootView;
        this.aiIv1 = aiIv1;
        this.aiIv2 = aiIv2;
        this.aiIv3 = aiIv3;
        this.btnPoint = btnPoint;
        this.conGuess = conGuess;
        this.legacyContentContainer = legacyContentContainer;
        this.linItem1 = linItem1;
        this.linItem2 = linItem2;
        this.linItem3 = linItem3;
        this.lyBottomAdv = lyBottomAdv;
        this.lyTopAdv = lyTopAdv;
        this.refreshLayout = refreshLayout;
        this.reportContainer = reportContainer;
        this.tv1 = tv1;
        this.tvCoin = tvCoin;
        this.tvContent = tvContent;
        this.tvHint = tvHint;
        this.tvLegacyUpdateTime = tvLegacyUpdateTime;
        this.tvOdds1 = tvOdds1;
        this.tvOdds2 = tvOdds2;
        this.tvOdds3 = tvOdds3;
        this.tvUpdateTime = tvUpdateTime;
        this.updateContainer = updateContainer;
    }

    public static FragmentAiPredictionBinding bind(final View view) {
        int id;
        // id is set before each lookup, so a break out of this block leaves it naming the first
        // view that could not be found.
        missingId: {
            id = R.id.aiIv1;
            // Lookups run in the order below; if aiIv2 is missing, for example, binding stops
            // there and none of the later twenty views are searched.
            final ImageView aiIv1 = (ImageView) LazyUtils.find(id, view);
            if (aiIv1 == null) {
                break missingId;
            }

            id = R.id.aiIv2;
            final ImageView aiIv2 = (ImageView) LazyUtils.find(id, view);
            if (aiIv2 == null) {
                break missingId;
            }

            id = R.id.aiIv3;
            final ImageView aiIv3 = (ImageView) LazyUtils.find(id, view);
            if (aiIv3 == null) {
                break missingId;
            }

            id = R.id.btnPoint;
            final LinearLayout btnPoint = (LinearLayout) LazyUtils.find(id, view);
            if (btnPoint == null) {
                break missingId;
            }

            id = R.id.conGuess;
            final ConstraintLayout conGuess = (ConstraintLayout) LazyUtils.find(id, view);
            if (conGuess == null) {
                break missingId;
            }

            id = R.id.legacyContentContainer;
            final LinearLayout legacyContentContainer = (LinearLayout) LazyUtils.find(id, view);
            if (legacyContentContainer == null) {
                break missingId;
            }

            id = R.id.linItem1;
            final LinearLayout linItem1 = (LinearLayout) LazyUtils.find(id, view);
            if (linItem1 == null) {
                break missingId;
            }

            id = R.id.linItem2;
            final LinearLayout linItem2 = (LinearLayout) LazyUtils.find(id, view);
            if (linItem2 == null) {
                break missingId;
            }

            id = R.id.linItem3;
            final LinearLayout linItem3 = (LinearLayout) LazyUtils.find(id, view);
            if (linItem3 == null) {
                break missingId;
            }

            // For an included layout only its presence is checked here; the found view is then
            // handed to ItemAdvertisementBinding.bind, which builds the nested binding from that
            // subtree.
            final ItemAdvertisementBinding lyBottomAdv;
            id = R.id.lyBottomAdv;
            final View lyBottomAdvView = LazyUtils.find(id, view);
            if (lyBottomAdvView == null) {
                break missingId;
            } else {
                lyBottomAdv = ItemAdvertisementBinding.bind(lyBottomAdvView);
            }

            // The same presence check and nested bind as for lyBottomAdv, using
            // AdFloatingLayoutBinding.
            final AdFloatingLayoutBinding lyTopAdv;
            id = R.id.lyTopAdv;
            final View lyTopAdvView = LazyUtils.find(id, view);
            if (lyTopAdvView == null) {
                break missingId;
            } else {
                lyTopAdv = AdFloatingLayoutBinding.bind(lyTopAdvView);
            }

            // The root is cast rather than searched, so no null check applies; a root of another
            // type fails here with ClassCastException, after all the earlier lookups have already
            // succeeded.
            final ToSportRefreshLayout refreshLayout = (ToSportRefreshLayout) view;

            // The remaining lookups follow the same rule: the first missing view ends the block
            // with id still set to its ID.
            id = R.id.reportContainer;
            final LinearLayout reportContainer = (LinearLayout) LazyUtils.find(id, view);
            if (reportContainer == null) {
                break missingId;
            }

            id = R.id.tv1;
            final TextView tv1 = (TextView) LazyUtils.find(id, view);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tvCoin;
            final TextView tvCoin = (TextView) LazyUtils.find(id, view);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tvContent;
            final TextView tvContent = (TextView) LazyUtils.find(id, view);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvHint;
            final TextView tvHint = (TextView) LazyUtils.find(id, view);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tvLegacyUpdateTime;
            final TextView tvLegacyUpdateTime = (TextView) LazyUtils.find(id, view);
            if (tvLegacyUpdateTime == null) {
                break missingId;
            }

            id = R.id.tvOdds1;
            final TextView tvOdds1 = (TextView) LazyUtils.find(id, view);
            if (tvOdds1 == null) {
                break missingId;
            }

            id = R.id.tvOdds2;
            final TextView tvOdds2 = (TextView) LazyUtils.find(id, view);
            if (tvOdds2 == null) {
                break missingId;
            }

            id = R.id.tvOdds3;
            final TextView tvOdds3 = (TextView) LazyUtils.find(id, view);
            if (tvOdds3 == null) {
                break missingId;
            }

            id = R.id.tvUpdateTime;
            final TextView tvUpdateTime = (TextView) LazyUtils.find(id, view);
            if (tvUpdateTime == null) {
                break missingId;
            }

            id = R.id.updateContainer;
            final LinearLayout updateContainer = (LinearLayout) LazyUtils.find(id, view);
            if (updateContainer == null) {
                break missingId;
            }

            // refreshLayout is passed in two positions, first as the private root and then as the
            // public field, so both refer to one object.
            return new FragmentAiPredictionBinding(refreshLayout, aiIv1, aiIv2, aiIv3, btnPoint, conGuess, legacyContentContainer, linItem1, linItem2, linItem3, lyBottomAdv, lyTopAdv, refreshLayout, reportContainer, tv1, tvCoin, tvContent, tvHint, tvLegacyUpdateTime, tvOdds1, tvOdds2, tvOdds3, tvUpdateTime, updateContainer);
        }
        // Resolves the ID of the failed lookup to its package:id/name form; for example, a missing
        // tvHint yields com.tt.tosport:id/tvHint in the message.
        final String missingId = view.getResources().getResourceName(id);
        // The caller gets either a fully bound instance or this exception, never a partly filled
        // one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
