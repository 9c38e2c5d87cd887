/*
 * Binds item_player_contest_rv, a ConstraintLayout root holding a RecyclerView and a TextView, to
 * typed fields. inflate creates the tree and delegates to bind, which finds recyclerView, then
 * txtLeague, and throws a NullPointerException naming the first absent id.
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

public final class ItemPlayerContestRvBinding implements RootViewProvider {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final TextView txtLeague;

  private ItemPlayerContestRvBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, TextView txtLeague) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.txtLeague = txtLeague;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the result is detached and the caller must attach getRoot() to a
   * container.
   */
  public static ItemPlayerContestRvBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPlayerContestRvBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_player_contest_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPlayerContestRvBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtLeague;
      TextView txtLeague = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtLeague == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; casting the root to ConstraintLayout
      // throws ClassCastException if the layout root is another type.
      return new ItemPlayerContestRvBinding((ConstraintLayout) rootView, recyclerView, txtLeague);
    }
    // id still holds the failed lookup, e.g. R.id.txtLeague when only recyclerView was found, so
    // that child's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
