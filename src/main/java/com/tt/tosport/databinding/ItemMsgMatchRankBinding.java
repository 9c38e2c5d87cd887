/*
 * Inflates R.layout.item_msg_match_rank and keeps final references to its root LinearLayout, a
 * ShapeableImageView and three TextViews. Both inflate overloads lead to bind, which checks the
 * four children in order and passes them to the private constructor. The first absent child ends
 * bind with an exception that names it.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ItemMsgMatchRankBinding implements RootViewProvider {
    private final LinearLayout rootView;

    public final ShapeableImageView imgTeam;

    public final TextView txtNumber;

    public final TextView txtScore;

    public final TextView txtTeamName;

    public static ItemMsgMatchRankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater,  null,  false);
    }

    public static ItemMsgMatchRankBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here, so bind gets the layout root. attachToParent then adds it
        // to a parent that must not be null.
        View root = inflater.inflate(R.layout.item_msg_match_rank, parent, false);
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
     * The three TextView parameters have the same type, so their order must match the call in bind
     * for each field to refer to the right view.
     */
    private ItemMsgMatchRankBinding(LinearLayout rootView, ShapeableImageView imgTeam,
            TextView txtNumber, TextView txtScore, TextView txtTeamName) {
        this.rootView = rootView;
        this.imgTeam = imgTeam;
        this.txtNumber = txtNumber;
        this.txtScore = txtScore;
        this.txtTeamName = txtTeamName;
    }

    public static ItemMsgMatchRankBinding bind(View rootView) {
        // Looks up each child in order; the first missing one is reported by its resource name.
        int id;
        // Each miss breaks out of the block with id set to the child just tried. If imgTeam and
        // txtNumber are found but txtScore is not, id is R.id.txtScore when the error is raised.
        missingId: {
            id = R.id.imgTeam;
            ShapeableImageView imgTeam = LazyUtils.findView(id, rootView);
            if (imgTeam == null) {
                break missingId;
            }

            id = R.id.txtNumber;
            TextView txtNumber = LazyUtils.findView(id, rootView);
            if (txtNumber == null) {
                break missingId;
            }

            id = R.id.txtScore;
            TextView txtScore = LazyUtils.findView(id, rootView);
            if (txtScore == null) {
                break missingId;
            }

            id = R.id.txtTeamName;
            TextView txtTeamName = LazyUtils.findView(id, rootView);
            if (txtTeamName == null) {
                break missingId;
            }

            // Reached after all four lookups pass. A root that is not a LinearLayout fails at this
            // cast.
            return new ItemMsgMatchRankBinding((LinearLayout) rootView, imgTeam, txtNumber, txtScore,
                    txtTeamName);
        }
        // Gives the exception a readable resource name instead of the numeric ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
