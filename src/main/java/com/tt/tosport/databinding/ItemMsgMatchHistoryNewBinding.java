/*
 * Inflates R.layout.item_msg_match_history_new and keeps final references to its root
 * ConstraintLayout and twenty-six child views, among them two CheckBoxes, a constraint Group, a
 * RecyclerView and a ProgressRectanglesView. Both inflate overloads lead to bind, which resolves
 * every child in a fixed order and hands them to the private constructor in that same order. bind
 * also works on a root that was inflated elsewhere. If any child is absent, bind throws before an
 * instance exists, so every field of a returned binding is non-null.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;
import com.tt.tosport.view.ProgressRectanglesView;

public final class ItemMsgMatchHistoryNewBinding implements RootViewProvider {
    /**
     * The inflated layout's top view, returned by getRoot with the narrower ConstraintLayout type.
     */
    private final ConstraintLayout rootView;

    public final CheckBox cbSHomeaway;

    public final CheckBox cbSmatch;

    public final FrameLayout fShowDetail;

    /**
     * A ConstraintLayout Group is a helper whose visibility is applied to the views it references.
     * It is still found by ID and checked for null like any other child.
     */
    public final Group haveData;

    public final ImageFilterView imgAvatar;

    public final ImageFilterView ivKdAvatar;

    public final ImageFilterView ivZdAvatar;

    public final RelativeLayout linLabel;

    public final LinearLayout llDraw;

    public final LinearLayout llLose;

    public final LinearLayout llMiddle;

    public final LinearLayout llWin;

    public final LinearLayout noData;

    public final ProgressRectanglesView progressCnt;

    public final RecyclerView recyclerView;

    /**
     * A ConstraintLayout nested inside the root, and a separate object from rootView even though
     * the two share a type.
     */
    public final ConstraintLayout rl1;

    public final TextView tvAver;

    public final TextView tvDraw;

    public final TextView tvDrawRate;

    public final TextView tvHistoryTitle;

    public final TextView tvLast10;

    public final TextView tvLast20;

    public final TextView tvLose;

    public final TextView tvLoseRate;

    public final TextView tvWin;

    public final TextView tvWinRate;

    public static ItemMsgMatchHistoryNewBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no layout parameters generated from a
        // container.
        return inflate(inflater,  null,  false);
    }

    public static ItemMsgMatchHistoryNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached and then added manually, so bind always gets the layout's own root,
        // never the parent returned by an attached inflate. If attachToParent is true, parent must
        // not be null.
        View root = inflater.inflate(R.layout.item_msg_match_history_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parameter order must match the argument list in bind exactly. Many parameters share a
     * type (ten TextViews, five LinearLayouts, three ImageFilterViews), so swapping two of them
     * would still compile but would wire a field to the wrong view.
     */
    private ItemMsgMatchHistoryNewBinding(ConstraintLayout rootView, CheckBox cbSHomeaway,
            CheckBox cbSmatch, FrameLayout fShowDetail, Group haveData, ImageFilterView imgAvatar,
            ImageFilterView ivKdAvatar, ImageFilterView ivZdAvatar, RelativeLayout linLabel,
            LinearLayout llDraw, LinearLayout llLose, LinearLayout llMiddle, LinearLayout llWin,
            LinearLayout noData, ProgressRectanglesView progressCnt, RecyclerView recyclerView,
            ConstraintLayout rl1, TextView tvAver, TextView tvDraw, TextView tvDrawRate,
            TextView tvHistoryTitle, TextView tvLast10, TextView tvLast20, TextView tvLose,
            TextView tvLoseRate, TextView tvWin, TextView tvWinRate) {
        this.rootView = rootView;
        this.cbSHomeaway = cbSHomeaway;
        this.cbSmatch = cbSmatch;
        this.fShowDetail = fShowDetail;
        this.haveData = haveData;
        this.imgAvatar = imgAvatar;
        this.ivKdAvatar = ivKdAvatar;
        this.ivZdAvatar = ivZdAvatar;
        this.linLabel = linLabel;
        this.llDraw = llDraw;
        this.llLose = llLose;
        this.llMiddle = llMiddle;
        this.llWin = llWin;
        this.noData = noData;
        this.progressCnt = progressCnt;
        this.recyclerView = recyclerView;
        this.rl1 = rl1;
        this.tvAver = tvAver;
        this.tvDraw = tvDraw;
        this.tvDrawRate = tvDrawRate;
        this.tvHistoryTitle = tvHistoryTitle;
        this.tvLast10 = tvLast10;
        this.tvLast20 = tvLast20;
        this.tvLose = tvLose;
        this.tvLoseRate = tvLoseRate;
        this.tvWin = tvWin;
        this.tvWinRate = tvWinRate;
    }

    public static ItemMsgMatchHistoryNewBinding bind(View rootView) {
        // Looks up each child in order; the first missing one is reported by its resource name.
        int id;
        // Any failed lookup jumps past the end of this block, leaving id set to the ID that
        // failed. Worked case: if the first twelve lookups succeed and noData is not found, id is
        // R.id.noData when the exception message is built.
        missingId: {
            id = R.id.cbSHomeaway;
            CheckBox cbSHomeaway = LazyUtils.findView(id, rootView);
            if (cbSHomeaway == null) {
                break missingId;
            }

            id = R.id.cbSmatch;
            CheckBox cbSmatch = LazyUtils.findView(id, rootView);
            if (cbSmatch == null) {
                break missingId;
            }

            id = R.id.fShowDetail;
            FrameLayout fShowDetail = LazyUtils.findView(id, rootView);
            if (fShowDetail == null) {
                break missingId;
            }

            // The Group must sit in the same view tree under rootView, because the lookup is made
            // against rootView like every other child.
            id = R.id.haveData;
            Group haveData = LazyUtils.findView(id, rootView);
            if (haveData == null) {
                break missingId;
            }

            id = R.id.imgAvatar;
            ImageFilterView imgAvatar = LazyUtils.findView(id, rootView);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.ivKdAvatar;
            ImageFilterView ivKdAvatar = LazyUtils.findView(id, rootView);
            if (ivKdAvatar == null) {
                break missingId;
            }

            id = R.id.ivZdAvatar;
            ImageFilterView ivZdAvatar = LazyUtils.findView(id, rootView);
            if (ivZdAvatar == null) {
                break missingId;
            }

            id = R.id.linLabel;
            RelativeLayout linLabel = LazyUtils.findView(id, rootView);
            if (linLabel == null) {
                break missingId;
            }

            id = R.id.llDraw;
            LinearLayout llDraw = LazyUtils.findView(id, rootView);
            if (llDraw == null) {
                break missingId;
            }

            id = R.id.llLose;
            LinearLayout llLose = LazyUtils.findView(id, rootView);
            if (llLose == null) {
                break missingId;
            }

            id = R.id.llMiddle;
            LinearLayout llMiddle = LazyUtils.findView(id, rootView);
            if (llMiddle == null) {
                break missingId;
            }

            id = R.id.llWin;
            LinearLayout llWin = LazyUtils.findView(id, rootView);
            if (llWin == null) {
                break missingId;
            }

            id = R.id.noData;
            LinearLayout noData = LazyUtils.findView(id, rootView);
            if (noData == null) {
                break missingId;
            }

            id = R.id.progressCnt;
            ProgressRectanglesView progressCnt = LazyUtils.findView(id, rootView);
            if (progressCnt == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = LazyUtils.findView(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl1;
            ConstraintLayout rl1 = LazyUtils.findView(id, rootView);
            if (rl1 == null) {
                break missingId;
            }

            id = R.id.tvAver;
            TextView tvAver = LazyUtils.findView(id, rootView);
            if (tvAver == null) {
                break missingId;
            }

            id = R.id.tvDraw;
            TextView tvDraw = LazyUtils.findView(id, rootView);
            if (tvDraw == null) {
                break missingId;
            }

            id = R.id.tvDrawRate;
            TextView tvDrawRate = LazyUtils.findView(id, rootView);
            if (tvDrawRate == null) {
                break missingId;
            }

            id = R.id.tvHistoryTitle;
            TextView tvHistoryTitle = LazyUtils.findView(id, rootView);
            if (tvHistoryTitle == null) {
                break missingId;
            }

            id = R.id.tvLast10;
            TextView tvLast10 = LazyUtils.findView(id, rootView);
            if (tvLast10 == null) {
                break missingId;
            }

            id = R.id.tvLast20;
            TextView tvLast20 = LazyUtils.findView(id, rootView);
            if (tvLast20 == null) {
                break missingId;
            }

            id = R.id.tvLose;
            TextView tvLose = LazyUtils.findView(id, rootView);
            if (tvLose == null) {
                break missingId;
            }

            id = R.id.tvLoseRate;
            TextView tvLoseRate = LazyUtils.findView(id, rootView);
            if (tvLoseRate == null) {
                break missingId;
            }

            id = R.id.tvWin;
            TextView tvWin = LazyUtils.findView(id, rootView);
            if (tvWin == null) {
                break missingId;
            }

            id = R.id.tvWinRate;
            TextView tvWinRate = LazyUtils.findView(id, rootView);
            if (tvWinRate == null) {
                break missingId;
            }

            // The return is only reached after all twenty-six checks pass. The cast throws
            // ClassCastException if the root passed to bind is not a ConstraintLayout.
            return new ItemMsgMatchHistoryNewBinding((ConstraintLayout) rootView, cbSHomeaway,
                    cbSmatch, fShowDetail, haveData, imgAvatar, ivKdAvatar, ivZdAvatar, linLabel,
                    llDraw, llLose, llMiddle, llWin, noData, progressCnt, recyclerView, rl1,
                    tvAver, tvDraw, tvDrawRate, tvHistoryTitle, tvLast10, tvLast20, tvLose,
                    tvLoseRate, tvWin, tvWinRate);
        }
        // Resolving the name gives the message a readable identifier instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before the constructor runs, so a layout that lacks one of these IDs never yields
        // a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
