/*
 * Binds a match card with four text labels: away, home, label and time. All four are TextViews, so
 * bind tells them apart only by ID. It looks them up in order, stops at the first null and reports
 * that ID; otherwise it wraps them together with the root cast to ConstraintLayout. inflate
 * creates the view from the card layout and can add it to a parent before binding.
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

public final class ItemChatMatchCardBinding implements RootViewProvider {
    private final ConstraintLayout rootView;

    public final TextView tvAway;

    public final TextView tvHome;

    public final TextView tvLabel;

    public final TextView tvTime;

    private ItemChatMatchCardBinding(ConstraintLayout rootView, TextView tvAway, TextView tvHome, TextView tvLabel,
            TextView tvTime) {
        this.rootView = rootView;
        this.tvAway = tvAway;
        this.tvHome = tvHome;
        this.tvLabel = tvLabel;
        this.tvTime = tvTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemChatMatchCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemChatMatchCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_match_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemChatMatchCardBinding bind(View rootView) {
        int id;
        missingId: {
            // Checks run in the order tvAway, tvHome, tvLabel, tvTime; with tvLabel absent, id
            // ends as R.id.tvLabel and the message names it.
            id = R.id.tvAway;
            TextView tvAway = (TextView) LazyUtils.findView(id, rootView);
            if (tvAway == null) {
                break missingId;
            }

            id = R.id.tvHome;
            TextView tvHome = (TextView) LazyUtils.findView(id, rootView);
            if (tvHome == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextView tvLabel = (TextView) LazyUtils.findView(id, rootView);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = (TextView) LazyUtils.findView(id, rootView);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemChatMatchCardBinding((ConstraintLayout) rootView, tvAway, tvHome, tvLabel, tvTime);
        }
        // getResourceName can resolve id here because each break leaves it set to a generated R.id
        // constant.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
