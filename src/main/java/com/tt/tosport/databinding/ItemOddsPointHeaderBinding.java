/*
 * Binds a ConstraintLayout-rooted layout with 21 required child views of several widget types.
 * inflate creates the view, adds it to a parent only when asked, and calls bind; bind looks each
 * child up by ID in a fixed order inside nested null checks and builds the binding only when all
 * 21 are found. The first lookup that yields null stops the chain, and the error path turns the ID
 * kept in id into a resource name for the exception message.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.R;

/**
 * Every public field is non-null once an instance exists, because the only constructor is private
 * and bind calls it only after all lookups succeed.
 */
public final class ItemOddsPointHeaderBinding implements RootViewProvider {
    /**
     * Kept private and reached only through getRoot, which returns it as a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * The two CheckBox fields are only bound here; nothing in this class reads or changes their
     * checked state.
     */
    public final CheckBox btnConfirm;

    public final CheckBox btnConfirm2;

    /**
     * conPoint and conTask have the root's type but are separate children found by their own IDs,
     * not the root itself.
     */
    public final ConstraintLayout conPoint;

    public final ConstraintLayout conTask;

    /**
     * Six ImageView fields follow; like the nine TextView fields below, they share one type, so
     * only argument order in the constructor call decides which view lands in which field.
     */
    public final ImageView imgCoin;

    public final ImageView imgCoin2;

    public final ImageView imgDaily;

    public final ImageView imgDaily2;

    public final ImageView iv1;

    public final ImageView ivReward;

    public final LinearLayout linReward;

    /**
     * bind casts the view with this ID to the Material TabLayout, so the layout must declare that
     * class or a subclass; any other widget throws ClassCastException instead of the missing-ID
     * message.
     */
    public final TabLayout tabSportsType;

    public final TextView tvTitle2;

    public final TextView tvTitle3;

    public final TextView txtDailyPoint;

    public final TextView txtDailyPoint2;

    public final TextView txtDailyPointReward;

    public final TextView txtDailyPointReward2;

    public final TextView txtDailyPointReward3;

    public final TextView txtPoint;

    public final TextView txtPointBalance;

    /**
     * Passes a null parent with no attaching; without a parent the inflater has no LayoutParams
     * type to build, so layout attributes on the root are not applied.
     */
    public static ItemOddsPointHeaderBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false so the inflater returns the layout root, then adds
     * it by hand when attachToParent is true.
     */
    public static ItemOddsPointHeaderBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_odds_point_header, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after the add, so if a child is missing the exception is thrown with the view
        // already inside parent.
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    /**
     * Parameters are positional and many share a type, so the argument list in bind must follow
     * this exact order; swapping two TextView arguments compiles but binds the wrong views.
     */
    private ItemOddsPointHeaderBinding(final ConstraintLayout rootView,
            final CheckBox btnConfirm, final CheckBox btnConfirm2, final ConstraintLayout conPoint,
            final ConstraintLayout conTask, final ImageView imgCoin, final ImageView imgCoin2,
            final ImageView imgDaily, final ImageView imgDaily2, final ImageView iv1,
            final ImageView ivReward, final LinearLayout linReward, final TabLayout tabSportsType,
            final TextView tvTitle2, final TextView tvTitle3, final TextView txtDailyPoint,
            final TextView txtDailyPoint2, final TextView txtDailyPointReward,
            final TextView txtDailyPointReward2, final TextView txtDailyPointReward3,
            final TextView txtPoint, final TextView txtPointBalance) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnConfirm2 = btnConfirm2;
        this.conPoint = conPoint;
        this.conTask = conTask;
        this.imgCoin = imgCoin;
        this.imgCoin2 = imgCoin2;
        this.imgDaily = imgDaily;
        this.imgDaily2 = imgDaily2;
        this.iv1 = iv1;
        this.ivReward = ivReward;
        this.linReward = linReward;
        this.tabSportsType = tabSportsType;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
        this.txtDailyPoint = txtDailyPoint;
        this.txtDailyPoint2 = txtDailyPoint2;
        this.txtDailyPointReward = txtDailyPointReward;
        this.txtDailyPointReward2 = txtDailyPointReward2;
        this.txtDailyPointReward3 = txtDailyPointReward3;
        this.txtPoint = txtPoint;
        this.txtPointBalance = txtPointBalance;
    }

    /**
     * Looks up children one at a time in the order of the fields, each inside the previous null
     * check, so nothing after the first missing view is looked up.
     */
    public static ItemOddsPointHeaderBinding bind(final View rootView) {
        // Updated before each lookup, so when the chain stops it holds the ID that returned null.
        int id;
        // Falling out of this block, whichever check fails, lands on the error path; the return at
        // the innermost level is the only normal exit.
        missingId: {
            id = R.id.btnConfirm;
            // The cast comes before the null check: a null result passes through the cast, while a
            // view of the wrong class throws ClassCastException here.
            final CheckBox btnConfirm = (CheckBox) LazyUtils.findChildViewById(id, rootView);
            if (btnConfirm != null) {
                id = R.id.btnConfirm2;
                final CheckBox btnConfirm2 = (CheckBox) LazyUtils.findChildViewById(id, rootView);
                if (btnConfirm2 != null) {
                    id = R.id.conPoint;
                    final ConstraintLayout conPoint = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
                    if (conPoint != null) {
                        id = R.id.conTask;
                        final ConstraintLayout conTask = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
                        if (conTask != null) {
                            id = R.id.imgCoin;
                            final ImageView imgCoin = (ImageView) LazyUtils.findChildViewById(id, rootView);
                            if (imgCoin != null) {
                                id = R.id.imgCoin2;
                                // Example of the stop rule: if both imgCoin2 and txtPoint are
                                // absent, id stays at R.id.imgCoin2, txtPoint is never searched
                                // for, and only imgCoin2 appears in the message.
                                final ImageView imgCoin2 = (ImageView) LazyUtils.findChildViewById(id, rootView);
                                if (imgCoin2 != null) {
                                    id = R.id.imgDaily;
                                    final ImageView imgDaily = (ImageView) LazyUtils.findChildViewById(id, rootView);
                                    if (imgDaily != null) {
                                        id = R.id.imgDaily2;
                                        final ImageView imgDaily2 = (ImageView) LazyUtils.findChildViewById(id, rootView);
                                        if (imgDaily2 != null) {
                                            id = R.id.iv1;
                                            final ImageView iv1 = (ImageView) LazyUtils.findChildViewById(id, rootView);
                                            if (iv1 != null) {
                                                id = R.id.ivReward;
                                                final ImageView ivReward = (ImageView) LazyUtils.findChildViewById(id, rootView);
                                                if (ivReward != null) {
                                                    id = R.id.linReward;
                                                    final LinearLayout linReward = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
                                                    if (linReward != null) {
                                                        id = R.id.tabSportsType;
                                                        // The only lookup cast to a widget type outside the
                                                        // framework; see the TabLayout field for what a
                                                        // mismatched view does.
                                                        final TabLayout tabSportsType = (TabLayout) LazyUtils.findChildViewById(id, rootView);
                                                        if (tabSportsType != null) {
                                                            id = R.id.tvTitle2;
                                                            final TextView tvTitle2 = (TextView) LazyUtils.findChildViewById(id, rootView);
                                                            if (tvTitle2 != null) {
                                                                id = R.id.tvTitle3;
                                                                final TextView tvTitle3 = (TextView) LazyUtils.findChildViewById(id, rootView);
                                                                if (tvTitle3 != null) {
                                                                    id = R.id.txtDailyPoint;
                                                                    final TextView txtDailyPoint = (TextView) LazyUtils.findChildViewById(id, rootView);
                                                                    if (txtDailyPoint != null) {
                                                                        id = R.id.txtDailyPoint2;
                                                                        final TextView txtDailyPoint2 = (TextView) LazyUtils.findChildViewById(id, rootView);
                                                                        if (txtDailyPoint2 != null) {
                                                                            id = R.id.txtDailyPointReward;
                                                                            final TextView txtDailyPointReward = (TextView) LazyUtils.findChildViewById(id, rootView);
                                                                            if (txtDailyPointReward != null) {
                                                                                id = R.id.txtDailyPointReward2;
                                                                                final TextView txtDailyPointReward2 = (TextView) LazyUtils.findChildViewById(id, rootView);
                                                                                if (txtDailyPointReward2 != null) {
                                                                                    id = R.id.txtDailyPointReward3;
                                                                                    final TextView txtDailyPointReward3 = (TextView) LazyUtils.findChildViewById(id, rootView);
                                                                                    if (txtDailyPointReward3 != null) {
                                                                                        id = R.id.txtPoint;
                                                                                        final TextView txtPoint = (TextView) LazyUtils.findChildViewById(id, rootView);
                                                                                        if (txtPoint != null) {
                                                                                            // Last of the 21 lookups; reaching the return below
                                                                                            // means every field argument is non-null.
                                                                                            id = R.id.txtPointBalance;
                                                                                            final TextView txtPointBalance = (TextView) LazyUtils.findChildViewById(id, rootView);
                                                                                            if (txtPointBalance != null) {
                                                                                                // The root is cast to ConstraintLayout only here,
                                                                                                // after all children are found, so a root of another
                                                                                                // type is reported by ClassCastException and only
                                                                                                // when no child is missing.
                                                                                                return new ItemOddsPointHeaderBinding((ConstraintLayout) rootView, btnConfirm, btnConfirm2, conPoint, conTask, imgCoin, imgCoin2, imgDaily, imgDaily2, iv1, ivReward, linReward, tabSportsType, tvTitle2, tvTitle3, txtDailyPoint, txtDailyPoint2, txtDailyPointReward, txtDailyPointReward2, txtDailyPointReward3, txtPoint, txtPointBalance);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Error path for any missing view: for example, if btnConfirm and conTask both exist but
        // conPoint is absent, id equals R.id.conPoint and its resource name appears in the
        // message. A null rootView would instead fail with NullPointerException inside the first
        // lookup or here.
        final String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined with the name from getResourceName, which Android
        // formats as package:type/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
