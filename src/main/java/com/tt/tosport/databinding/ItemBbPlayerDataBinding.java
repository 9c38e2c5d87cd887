/*
 * Gives typed access to a player data item layout whose root is a ConstraintLayout and which holds
 * two LinearLayout containers, three text views and a divider view. inflate creates the view tree
 * and passes its root to bind. bind checks six IDs in turn and builds the binding only once all
 * six return non-null. A missing view stops the checks at that point and throws a
 * NullPointerException naming that ID.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemBbPlayerDataBinding implements RootViewProvider {

  private final ConstraintLayout rootView;

  public final LinearLayout linLeft;

  public final LinearLayout linRight;

  public final TextView tvDnp;

  public final TextView tvName;

  public final TextView tvSeasonYear;

  public final View vLine;

  public static ItemBbPlayerDataBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null viewGroup, since addView is called on it directly.
   */
  public static ItemBbPlayerDataBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.item_bb_player_data, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemBbPlayerDataBinding(ConstraintLayout rootView, LinearLayout linLeft,
      LinearLayout linRight, TextView tvDnp, TextView tvName, TextView tvSeasonYear, View vLine) {
    this.rootView = rootView;
    this.linLeft = linLeft;
    this.linRight = linRight;
    this.tvDnp = tvDnp;
    this.tvName = tvName;
    this.tvSeasonYear = tvSeasonYear;
    this.vLine = vLine;
  }

  public static ItemBbPlayerDataBinding bind(View rootView) {
    // id tracks the lookup in progress, so each break carries the ID that came back null to the
    // code after the block.
    int id;
    missingId: {
      id = R.id.linLeft;
      LinearLayout linLeft = (LinearLayout) LazyUtils.find(id, rootView);
      if (linLeft == null) {
        break missingId;
      }

      id = R.id.linRight;
      LinearLayout linRight = (LinearLayout) LazyUtils.find(id, rootView);
      if (linRight == null) {
        break missingId;
      }

      // tvDnp is checked only after linLeft and linRight succeed, so when several views are absent
      // the error reports the earliest one in this order.
      id = R.id.tvDnp;
      TextView tvDnp = (TextView) LazyUtils.find(id, rootView);
      if (tvDnp == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) LazyUtils.find(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSeasonYear;
      TextView tvSeasonYear = (TextView) LazyUtils.find(id, rootView);
      if (tvSeasonYear == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = LazyUtils.find(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      // rootView is cast only after all six lookups pass, so a missing ID is reported before any
      // root type mismatch.
      return new ItemBbPlayerDataBinding((ConstraintLayout) rootView, linLeft, linRight, tvDnp,
          tvName, tvSeasonYear, vLine);
    }
    // For example, with tvName absent, id equals R.id.tvName and the exception text ends in that
    // resource's full name, id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
