/*
 * Binds a ConstraintLayout-rooted layout with one required child: inflate creates and optionally
 * attaches the view, and bind looks up tvHint by ID, returning a binding only when it is found and
 * otherwise throwing with that ID's resource name.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemOddsPointBottomBinding implements RootViewProvider {
    private final ConstraintLayout rootView;

    public final TextView tvHint;

    public static ItemOddsPointBottomBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOddsPointBottomBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_odds_point_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    private ItemOddsPointBottomBinding(final ConstraintLayout rootView, final TextView tvHint) {
        this.rootView = rootView;
        this.tvHint = tvHint;
    }

    public static ItemOddsPointBottomBinding bind(final View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and reaches the error path below; id
        // still holds R.id.tvHint, so the message names that resource.
        missingId: {
            id = R.id.tvHint;
            final TextView tvHint = (TextView) LazyUtils.findChildViewById(id, rootView);
            if (tvHint == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after the child is found, so a wrong root
            // type surfaces as ClassCastException, not as the missing-ID message.
            return new ItemOddsPointBottomBinding((ConstraintLayout) rootView, tvHint);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
