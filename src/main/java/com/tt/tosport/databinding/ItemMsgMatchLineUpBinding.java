/*
 * Inflates R.layout.item_msg_match_line_up and keeps final references to its root LinearLayout and
 * fourteen child views, including a ConstraintLayout, a GridLayout, image views and text views.
 * Either inflate overload produces the root view and hands it to bind. bind resolves every child
 * in declaration order and passes them to the private constructor. A missing child stops the
 * process with an exception that names it, so a returned binding never holds a null field.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemMsgMatchLineUpBinding implements RootViewProvider {
    /**
     * Available only through getRoot, which returns it typed as LinearLayout.
     */
    private final LinearLayout rootView;

    public final ConstraintLayout conParent;

    public final GridLayout containerStatus;

    /**
     * divider and viewSplit are held as plain View, so only base View operations are available on
     * them without a cast.
     */
    public final View divider;

    public final ImageFilterView imgAvatar;

    public final ImageView imgField;

    public final ImageView imgTeam;

    public final ImageView ivLinUpBg;

    public final TextView tv1;

    public final TextView txtAway;

    public final TextView txtDetail;

    public final TextView txtHost;

    public final TextView txtLineUp;

    public final TextView txtWeather;

    public final View viewSplit;

    public static ItemMsgMatchLineUpBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is inflated without layout parameters from a container
        // and is not attached.
        return inflate(inflater,  null,  false);
    }

    public static ItemMsgMatchLineUpBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflate call never attaches, because attaching would make it return the parent
        // instead of the layout root. The view is added manually when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_msg_match_line_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The arguments arrive in the same order bind looks them up. Seven of them are TextViews and
     * two are plain Views, so a reordering would not be caught by the compiler.
     */
    private ItemMsgMatchLineUpBinding(LinearLayout rootView, ConstraintLayout conParent,
            GridLayout containerStatus, View divider, ImageFilterView imgAvatar, ImageView imgField,
            ImageView imgTeam, ImageView ivLinUpBg, TextView tv1, TextView txtAway, TextView txtDetail,
            TextView txtHost, TextView txtLineUp, TextView txtWeather, View viewSplit) {
        this.rootView = rootView;
        this.conParent = conParent;
        this.containerStatus = containerStatus;
        this.divider = divider;
        this.imgAvatar = imgAvatar;
        this.imgField = imgField;
        this.imgTeam = imgTeam;
        this.ivLinUpBg = ivLinUpBg;
        this.tv1 = tv1;
        this.txtAway = txtAway;
        this.txtDetail = txtDetail;
        this.txtHost = txtHost;
        this.txtLineUp = txtLineUp;
        this.txtWeather = txtWeather;
        this.viewSplit = viewSplit;
    }

    public static ItemMsgMatchLineUpBinding bind(View rootView) {
        // Looks up each child in order; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks here with id naming the child that was not found. For instance,
        // if conParent, containerStatus, divider and imgAvatar are found but imgField is not, id
        // is R.id.imgField when the block exits.
        missingId: {
            id = R.id.conParent;
            ConstraintLayout conParent = LazyUtils.findView(id, rootView);
            if (conParent == null) {
                break missingId;
            }

            id = R.id.containerStatus;
            GridLayout containerStatus = LazyUtils.findView(id, rootView);
            if (containerStatus == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = LazyUtils.findView(id, rootView);
            if (divider == null) {
                break missingId;
            }

            id = R.id.imgAvatar;
            ImageFilterView imgAvatar = LazyUtils.findView(id, rootView);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.imgField;
            ImageView imgField = LazyUtils.findView(id, rootView);
            if (imgField == null) {
                break missingId;
            }

            id = R.id.imgTeam;
            ImageView imgTeam = LazyUtils.findView(id, rootView);
            if (imgTeam == null) {
                break missingId;
            }

            id = R.id.ivLinUpBg;
            ImageView ivLinUpBg = LazyUtils.findView(id, rootView);
            if (ivLinUpBg == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = LazyUtils.findView(id, rootView);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.txtAway;
            TextView txtAway = LazyUtils.findView(id, rootView);
            if (txtAway == null) {
                break missingId;
            }

            id = R.id.txtDetail;
            TextView txtDetail = LazyUtils.findView(id, rootView);
            if (txtDetail == null) {
                break missingId;
            }

            id = R.id.txtHost;
            TextView txtHost = LazyUtils.findView(id, rootView);
            if (txtHost == null) {
                break missingId;
            }

            id = R.id.txtLineUp;
            TextView txtLineUp = LazyUtils.findView(id, rootView);
            if (txtLineUp == null) {
                break missingId;
            }

            id = R.id.txtWeather;
            TextView txtWeather = LazyUtils.findView(id, rootView);
            if (txtWeather == null) {
                break missingId;
            }

            id = R.id.viewSplit;
            View viewSplit = LazyUtils.findView(id, rootView);
            if (viewSplit == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout and throws ClassCastException
            // otherwise.
            return new ItemMsgMatchLineUpBinding((LinearLayout) rootView, conParent,
                    containerStatus, divider, imgAvatar, imgField, imgTeam, ivLinUpBg, tv1, txtAway,
                    txtDetail, txtHost, txtLineUp, txtWeather, viewSplit);
        }
        // Looks up the full resource name of the last ID tried, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
