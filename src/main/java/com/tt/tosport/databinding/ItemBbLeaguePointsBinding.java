/*
 * Gives typed access to a league points item layout whose root is a ConstraintLayout and which
 * holds a title area, a RecyclerView, several text views and a divider view. inflate creates the
 * view tree and passes its root to bind, which checks eight IDs in a fixed order. It builds the
 * binding only when every lookup returns non-null, so callers never get a partly filled binding.
 * The first absent ID ends the check with a NullPointerException, and every field is final and set
 * once by the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class ItemBbLeaguePointsBinding implements RootViewProvider {

  private final ConstraintLayout rootView;

  public final ConstraintLayout clTitle;

  public final LinearLayout linTitle;

  public final RecyclerView rcPoints;

  public final TextView tv1;

  public final TextView tvDataTitle;

  public final TextView tvRank;

  public final TextView tvTitle;

  public final View vLine;

  public static ItemBbLeaguePointsBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * With attachToParent false the root comes back detached and the caller must add it itself; the
   * one-argument overload also passes no parent, so no parent layout params are applied.
   */
  public static ItemBbLeaguePointsBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.item_bb_league_points, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemBbLeaguePointsBinding(ConstraintLayout rootView, ConstraintLayout clTitle,
      LinearLayout linTitle, RecyclerView rcPoints, TextView tv1, TextView tvDataTitle,
      TextView tvRank, TextView tvTitle, View vLine) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.linTitle = linTitle;
    this.rcPoints = rcPoints;
    this.tv1 = tv1;
    this.tvDataTitle = tvDataTitle;
    this.tvRank = tvRank;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  public static ItemBbLeaguePointsBinding bind(View rootView) {
    // id is set before each lookup so that a break out of the labeled block leaves it holding the
    // ID that failed; later IDs are not checked.
    int id;
    missingId: {
      id = R.id.clTitle;
      ConstraintLayout clTitle = (ConstraintLayout) LazyUtils.find(id, rootView);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.linTitle;
      LinearLayout linTitle = (LinearLayout) LazyUtils.find(id, rootView);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.rcPoints;
      RecyclerView rcPoints = (RecyclerView) LazyUtils.find(id, rootView);
      if (rcPoints == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) LazyUtils.find(id, rootView);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvDataTitle;
      TextView tvDataTitle = (TextView) LazyUtils.find(id, rootView);
      if (tvDataTitle == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = (TextView) LazyUtils.find(id, rootView);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) LazyUtils.find(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      // vLine needs no cast because it is used only as a plain View.
      View vLine = LazyUtils.find(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout whose root has another type fails
      // with a ClassCastException, not the missing-view error.
      return new ItemBbLeaguePointsBinding((ConstraintLayout) rootView, clTitle, linTitle,
          rcPoints, tv1, tvDataTitle, tvRank, tvTitle, vLine);
    }
    // For example, if clTitle and linTitle are found but rcPoints is not, id is R.id.rcPoints here
    // and getResourceName yields a full name ending in id/rcPoints.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
