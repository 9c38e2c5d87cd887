/*
 * Holds typed references to the views of the item_home_recommend layout: a title and two
 * RecyclerViews under a ConstraintLayout root. inflate builds the tree from that layout and hands
 * its root to bind, which looks up each other child by id and builds the binding through the
 * private constructor, so a returned instance has no null fields. A missing child ends binding
 * with a NullPointerException carrying that view's resource name.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class ItemHomeRecommendBinding implements RootViewProvider {
  private final ConstraintLayout rootView;

  /**
   * bind assigns the root view itself here, so this field is the same object getRoot returns.
   */
  public final ConstraintLayout clRecommendMatch;

  public final RecyclerView rcMatches;

  public final RecyclerView rvLeagues;

  public final TextView tvTitle;

  private ItemHomeRecommendBinding(ConstraintLayout rootView, ConstraintLayout clRecommendMatch,
      RecyclerView rcMatches, RecyclerView rvLeagues, TextView tvTitle) {
    this.rootView = rootView;
    this.clRecommendMatch = clRecommendMatch;
    this.rcMatches = rcMatches;
    this.rvLeagues = rvLeagues;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHomeRecommendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets parent supply layout params but attaches by hand, so bind receives the layout's own root;
   * attachToParent true with a null parent throws at addView.
   */
  public static ItemHomeRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeRecommendBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // No lookup or id update happens here; a root that is not a ConstraintLayout fails this cast
      // with a ClassCastException before any child is searched.
      ConstraintLayout clRecommendMatch = (ConstraintLayout) rootView;

      id = R.id.rcMatches;
      RecyclerView rcMatches = (RecyclerView) LazyUtils.findView(id, rootView);
      if (rcMatches == null) {
        break missingId;
      }

      id = R.id.rvLeagues;
      RecyclerView rvLeagues = (RecyclerView) LazyUtils.findView(id, rootView);
      if (rvLeagues == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) LazyUtils.findView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeRecommendBinding((ConstraintLayout) rootView, clRecommendMatch, rcMatches,
          rvLeagues, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
