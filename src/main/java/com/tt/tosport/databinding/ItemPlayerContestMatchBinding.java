/*
 * Binds item_player_contest_match to a typed holder: inflate builds the view tree and hands its
 * root to bind, which looks up the cardView, recyclerView and txtDay children in that order and
 * passes them with the root to the private constructor. The first child not found ends bind with a
 * NullPointerException naming its id, so no partly filled binding is returned.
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

public final class ItemPlayerContestMatchBinding implements RootViewProvider {
  private final ConstraintLayout rootView;

  public final ConstraintLayout cardView;

  public final RecyclerView recyclerView;

  public final TextView txtDay;

  private ItemPlayerContestMatchBinding(ConstraintLayout rootView,
      ConstraintLayout cardView, RecyclerView recyclerView,
      TextView txtDay) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.txtDay = txtDay;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPlayerContestMatchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPlayerContestMatchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching, when asked,
    // is a separate addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.item_player_contest_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPlayerContestMatchBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id name.
    int id;
    missingId: {
      id = R.id.cardView;
      ConstraintLayout cardView = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtDay;
      TextView txtDay = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtDay == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another class fails with
      // ClassCastException after all three children were found.
      return new ItemPlayerContestMatchBinding((ConstraintLayout) rootView, cardView, recyclerView,
          txtDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
