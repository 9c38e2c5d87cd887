/*
 * Binds a ConstraintLayout-rooted layout whose six named children must all be present. inflate
 * always inflates without attaching, optionally adds the result to parent, and calls bind, which
 * walks a nested chain of ID lookups and either returns a binding with every field non-null or
 * throws with the name of the first missing ID.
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

public final class ItemOddsTotalGoalsBinding implements RootViewProvider {
    private final ConstraintLayout rootView;

    public final ImageView ivCompanyLogo;

    public final TextView joinNow;

    public final LinearLayout llCompany;

    public final LinearLayout llHint;

    /**
     * tabBox and tabView are different children, a TableRow and a TableLayout, each located by its
     * own ID.
     */
    public final TableRow tabBox;

    public final TableLayout tabView;

    public static ItemOddsTotalGoalsBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOddsTotalGoalsBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_odds_total_goals, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; bind runs after this, so a
            // missing child leaves the view already attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    private ItemOddsTotalGoalsBinding(final ConstraintLayout rootView,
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

    public static ItemOddsTotalGoalsBinding bind(final View rootView) {
        int id;
        // Each null check nests inside the previous one; any failure drops out of this labeled
        // block to the error path, with id holding the ID that was being looked up.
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
                            // Example: if tabBox is missing, id equals R.id.tabBox here, tabView
                            // is never searched for, and the thrown message names the tabBox
                            // resource.
                            final TableRow tabBox = (TableRow) LazyUtils.findChildViewById(id, rootView);
                            if (tabBox != null) {
                                id = R.id.tabView;
                                final TableLayout tabView = (TableLayout) LazyUtils.findChildViewById(id, rootView);
                                if (tabView != null) {
                                    // The only normal exit; the ConstraintLayout cast of the root
                                    // happens here, after all six lookups succeed.
                                    return new ItemOddsTotalGoalsBinding((ConstraintLayout) rootView, ivCompanyLogo, joinNow, llCompany, llHint, tabBox, tabView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into Android's package:type/entry form, so the
        // message names the view rather than a bare number.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
