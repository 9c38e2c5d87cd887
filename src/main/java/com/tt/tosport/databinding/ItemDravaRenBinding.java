/*
 * Binds the large row built from the item_bet_car layout and gives callers typed references to its
 * many child views: layouts, images, labels and a plain View. inflate creates the tree, and bind
 * resolves each child by ID in declaration order, stopping with a NullPointerException that names
 * the first missing ID. clTop is not looked up; it is the root itself, so clTop and getRoot return
 * the same object. Every field is final and set once in the private constructor, so a binding is
 * either complete or never created.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemDravaRenBinding implements RootViewProvider {
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind takes it from the root rather than by ID.
     */
    public final ConstraintLayout clTop;

    /**
     * Declared as TextView, so bind accepts any TextView subclass under R.id.edit_amount.
     */
    public final TextView editAmount;

    public final FrameLayout flBottom;

    public final FrameLayout flInput;

    public final FrameLayout flOddsEdit;

    public final ImageView ivChangeOdds;

    public final ImageView ivCheck;

    /**
     * Typed as FrameLayout; bind's cast throws ClassCastException if the layout holds another view
     * type under R.id.ivDel.
     */
    public final FrameLayout ivDel;

    public final ImageView ivType;

    public final LinearLayout linStartTime;

    public final ConstraintLayout llOdds;

    public final LinearLayout llOddsEdit;

    public final LinearLayout llOddsEmpty;

    public final LinearLayout llPlayer;

    public final LinearLayout llTitle;

    public final TextView tvBetSide;

    public final TextView tvCompany;

    public final TextView tvErrTips;

    public final TextView tvLeagueName;

    public final TextView tvMatchName;

    public final TextView tvNewOdds;

    public final TextView tvOldOdds;

    public final TextView tvStartTime;

    public final TextView tvX;

    public final ImageView vDecrease;

    /**
     * Plain View: bind does no cast here, so any view type under R.id.vDel is accepted.
     */
    public final View vDel;

    public final ImageView vIncrease;

    /**
     * Parameter order must match the argument list in bind. Neighbouring parameters often share a
     * type, such as the nine consecutive TextViews from tvBetSide to tvX, so a swapped argument
     * would compile and wire the wrong view.
     */
    private ItemDravaRenBinding(ConstraintLayout rootView, ConstraintLayout clTop, TextView editAmount,
            FrameLayout flBottom, FrameLayout flInput, FrameLayout flOddsEdit, ImageView ivChangeOdds,
            ImageView ivCheck, FrameLayout ivDel, ImageView ivType, LinearLayout linStartTime,
            ConstraintLayout llOdds, LinearLayout llOddsEdit, LinearLayout llOddsEmpty, LinearLayout llPlayer,
            LinearLayout llTitle, TextView tvBetSide, TextView tvCompany, TextView tvErrTips, TextView tvLeagueName,
            TextView tvMatchName, TextView tvNewOdds, TextView tvOldOdds, TextView tvStartTime, TextView tvX,
            ImageView vDecrease, View vDel, ImageView vIncrease) {
        this.rootView = rootView;
        this.clTop = clTop;
        this.editAmount = editAmount;
        this.flBottom = flBottom;
        this.flInput = flInput;
        this.flOddsEdit = flOddsEdit;
        this.ivChangeOdds = ivChangeOdds;
        this.ivCheck = ivCheck;
        this.ivDel = ivDel;
        this.ivType = ivType;
        this.linStartTime = linStartTime;
        this.llOdds = llOdds;
        this.llOddsEdit = llOddsEdit;
        this.llOddsEmpty = llOddsEmpty;
        this.llPlayer = llPlayer;
        this.llTitle = llTitle;
        this.tvBetSide = tvBetSide;
        this.tvCompany = tvCompany;
        this.tvErrTips = tvErrTips;
        this.tvLeagueName = tvLeagueName;
        this.tvMatchName = tvMatchName;
        this.tvNewOdds = tvNewOdds;
        this.tvOldOdds = tvOldOdds;
        this.tvStartTime = tvStartTime;
        this.tvX = tvX;
        this.vDecrease = vDecrease;
        this.vDel = vDel;
        this.vIncrease = vIncrease;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemDravaRenBinding inflate(LayoutInflater inflater) {
        // With a null parent, LayoutInflater does not apply the layout params declared on the root
        // in XML.
        return inflate(inflater, null, false);
    }

    public static ItemDravaRenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // bind's ID lookups and casts assume the views of R.layout.item_bet_car.
        View root = inflater.inflate(R.layout.item_bet_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDravaRenBinding bind(View rootView) {
        // Set before each child lookup; clTop needs no lookup and cannot trigger a break, so id is
        // never read while it is still unassigned.
        int id;
        missingId: {
            // A cast of the root, not a lookup: a non-ConstraintLayout root throws
            // ClassCastException here, before any child is searched.
            ConstraintLayout clTop = (ConstraintLayout) rootView;

            // Some IDs use underscores (edit_amount, tv_bet_side, tv_old_odds, v_decrease,
            // v_increase) while the fields are camelCase, so match fields to the layout through
            // the R.id names used in these lookups.
            id = R.id.edit_amount;
            TextView editAmount = (TextView) LazyUtils.findView(id, rootView);
            if (editAmount == null) {
                break missingId;
            }

            id = R.id.flBottom;
            FrameLayout flBottom = (FrameLayout) LazyUtils.findView(id, rootView);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.flInput;
            FrameLayout flInput = (FrameLayout) LazyUtils.findView(id, rootView);
            if (flInput == null) {
                break missingId;
            }

            id = R.id.flOddsEdit;
            FrameLayout flOddsEdit = (FrameLayout) LazyUtils.findView(id, rootView);
            if (flOddsEdit == null) {
                break missingId;
            }

            id = R.id.ivChangeOdds;
            ImageView ivChangeOdds = (ImageView) LazyUtils.findView(id, rootView);
            if (ivChangeOdds == null) {
                break missingId;
            }

            id = R.id.ivCheck;
            ImageView ivCheck = (ImageView) LazyUtils.findView(id, rootView);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.ivDel;
            FrameLayout ivDel = (FrameLayout) LazyUtils.findView(id, rootView);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.ivType;
            ImageView ivType = (ImageView) LazyUtils.findView(id, rootView);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.linStartTime;
            LinearLayout linStartTime = (LinearLayout) LazyUtils.findView(id, rootView);
            if (linStartTime == null) {
                break missingId;
            }

            // Cast to ConstraintLayout, while llOddsEdit, llOddsEmpty, llPlayer and llTitle are
            // cast to LinearLayout; each cast must agree with the view type in the layout.
            id = R.id.llOdds;
            ConstraintLayout llOdds = (ConstraintLayout) LazyUtils.findView(id, rootView);
            if (llOdds == null) {
                break missingId;
            }

            id = R.id.llOddsEdit;
            LinearLayout llOddsEdit = (LinearLayout) LazyUtils.findView(id, rootView);
            if (llOddsEdit == null) {
                break missingId;
            }

            id = R.id.llOddsEmpty;
            LinearLayout llOddsEmpty = (LinearLayout) LazyUtils.findView(id, rootView);
            if (llOddsEmpty == null) {
                break missingId;
            }

            id = R.id.llPlayer;
            LinearLayout llPlayer = (LinearLayout) LazyUtils.findView(id, rootView);
            if (llPlayer == null) {
                break missingId;
            }

            id = R.id.llTitle;
            LinearLayout llTitle = (LinearLayout) LazyUtils.findView(id, rootView);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.tv_bet_side;
            TextView tvBetSide = (TextView) LazyUtils.findView(id, rootView);
            if (tvBetSide == null) {
                break missingId;
            }

            id = R.id.tvCompany;
            TextView tvCompany = (TextView) LazyUtils.findView(id, rootView);
            if (tvCompany == null) {
                break missingId;
            }

            id = R.id.tvErrTips;
            TextView tvErrTips = (TextView) LazyUtils.findView(id, rootView);
            if (tvErrTips == null) {
                break missingId;
            }

            id = R.id.tvLeagueName;
            TextView tvLeagueName = (TextView) LazyUtils.findView(id, rootView);
            if (tvLeagueName == null) {
                break missingId;
            }

            id = R.id.tvMatchName;
            TextView tvMatchName = (TextView) LazyUtils.findView(id, rootView);
            if (tvMatchName == null) {
                break missingId;
            }

            id = R.id.tvNewOdds;
            TextView tvNewOdds = (TextView) LazyUtils.findView(id, rootView);
            if (tvNewOdds == null) {
                break missingId;
            }

            id = R.id.tv_old_odds;
            TextView tvOldOdds = (TextView) LazyUtils.findView(id, rootView);
            if (tvOldOdds == null) {
                break missingId;
            }

            id = R.id.tvStartTime;
            TextView tvStartTime = (TextView) LazyUtils.findView(id, rootView);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tvX;
            TextView tvX = (TextView) LazyUtils.findView(id, rootView);
            if (tvX == null) {
                break missingId;
            }

            id = R.id.v_decrease;
            ImageView vDecrease = (ImageView) LazyUtils.findView(id, rootView);
            if (vDecrease == null) {
                break missingId;
            }

            id = R.id.vDel;
            View vDel = LazyUtils.findView(id, rootView);
            if (vDel == null) {
                break missingId;
            }

            id = R.id.v_increase;
            ImageView vIncrease = (ImageView) LazyUtils.findView(id, rootView);
            if (vIncrease == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null; the root is cast again for the
            // constructor's first parameter, giving the same object as clTop.
            return new ItemDravaRenBinding((ConstraintLayout) rootView, clTop, editAmount, flBottom, flInput, flOddsEdit, ivChangeOdds, ivCheck, ivDel, ivType, linStartTime, llOdds, llOddsEdit, llOddsEmpty, llPlayer, llTitle, tvBetSide, tvCompany, tvErrTips, tvLeagueName, tvMatchName, tvNewOdds, tvOldOdds, tvStartTime, tvX, vDecrease, vDel, vIncrease);
        }
        // Example: if only tvErrTips is absent, the lookups from editAmount through tvCompany
        // succeed, the block exits at tvErrTips, and the message names that ID's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
