/*
 * Binds a ConstraintLayout-rooted layout with six required children: an ImageView, a TextView, two
 * LinearLayouts, a TableRow and a TableLayout. inflate creates the view detached, adds it to a
 * parent only when attachToParent is true, and hands it to bind. bind finds each child by ID in
 * field order, stopping at the first one missing and reporting its resource name in a
 * NullPointerException.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemOddsTotalCornersBinding implements RootViewProvider {
    private final ConstraintLayout rootView;

    public final ImageView ivCompanyLogo;

    public final TextView joinNow;

    public final LinearLayout llCompany;

    public final LinearLayout llHint;

    public final TableRow tabBox;

    /**
     * tabView is a TableLayout child found by ID, unlike the row bindings where tabView is the
     * TableRow root; here tabBox is the TableRow.
     */
    public final TableLayout tabView;

    public static ItemOddsTotalCornersBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOddsTotalCornersBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which bind needs; a
        // true flag would return the parent instead.
        final View root = inflater.inflate(R.layout.item_odds_total_corners, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    private ItemOddsTotalCornersBinding(final ConstraintLayout rootView,
            final ImageView ivCompanyLogo, final TextView joinNow, final LinearLayout llCompany,
            final LinearLayout llHint, final TableRow tabBox, final TableLayout tabView) {
        this.rootView = rootView;
        this.ivCompanyLogo = ivCompanyLogo;
        this.joinNow = joinNow;
        this.llCompany = llCompany;
        this.llHint = llHint;
        this.tabBox = tabBox;
        this.tabView = tabView;
    }

    public static ItemOddsTotalCornersBinding bind(final View rootView) {
        int id;
        // id is reassigned before every lookup, so if the chain stops at llHint after the first
        // three children were found, the message names the llHint resource.
        missingId: {
            id = R.id.ivCompanyLogo;
            final ImageView ivCompanyLogo = (ImageView) LazyUtils.findChildViewById(id, rootView);
            if (ivCompanyLogo != null) {
                id = R.id.joinNow;
                final TextView joinNow = (TextView) LazyUtils.findChildViewById(id, rootView);
                if (joinNow != null) {
                    id = R.id.llCompany;
                    final LinearLayout llCompany = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
                    if (llCompany != null) {
                        id = R.id.llHint;
                        final LinearLayout llHint = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
                        if (llHint != null) {
                            id = R.id.tabBox;
                            // Each cast precedes its null check, so a missing view gives the
                            // missing-ID message while a view of another class throws
                            // ClassCastException right here.
                            final TableRow tabBox = (TableRow) LazyUtils.findChildViewById(id, rootView);
                            if (tabBox != null) {
                                id = R.id.tabView;
                                final TableLayout tabView = (TableLayout) LazyUtils.findChildViewById(id, rootView);
                                if (tabView != null) {
                                    // Reached only when all six children exist; the root cast to
                                    // ConstraintLayout happens last, so a wrong root type is seen
                                    // only after every lookup passes.
                                    return new ItemOddsTotalCornersBinding((ConstraintLayout) rootView, ivCompanyLogo, joinNow, llCompany, llHint, tabBox, tabView);
                                }
                            }
                        }
                    }
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
