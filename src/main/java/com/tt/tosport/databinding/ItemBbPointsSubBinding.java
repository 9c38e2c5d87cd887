/*
 * Gives typed access to a points row item layout whose root is a ConstraintLayout and which holds
 * an ImageView, two LinearLayout containers, nine text views and a divider view. inflate creates
 * the view tree and passes its root to bind. bind checks thirteen IDs in a fixed order and builds
 * the binding only when all of them return non-null. The private constructor stores each view in a
 * final public field, in the same order as the lookups.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemBbPointsSubBinding implements RootViewProvider {

  private final ConstraintLayout rootView;

  public final ImageView ivRank;

  public final LinearLayout linLeft;

  public final LinearLayout llRight;

  public final TextView tvDff;

  public final TextView tvGb;

  public final TextView tvLost;

  public final TextView tvPct;

  public final TextView tvPoints;

  public final TextView tvRank;

  public final TextView tvStr;

  public final TextView tvTeamName;

  public final TextView tvWin;

  public final View vLine;

  /**
   * The one-argument overload passes no parent and does not attach, so the caller must place the
   * returned root in a container.
   */
  public static ItemBbPointsSubBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static ItemBbPointsSubBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean attachToParent) {
    // The parent is given with attachToRoot false so layout params can come from it; the view is
    // added below only when attachToParent is true.
    View root = layoutInflater.inflate(R.layout.item_bb_points_sub, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemBbPointsSubBinding(ConstraintLayout rootView, ImageView ivRank, LinearLayout linLeft,
      LinearLayout llRight, TextView tvDff, TextView tvGb, TextView tvLost, TextView tvPct,
      TextView tvPoints, TextView tvRank, TextView tvStr, TextView tvTeamName, TextView tvWin,
      View vLine) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.linLeft = linLeft;
    this.llRight = llRight;
    this.tvDff = tvDff;
    this.tvGb = tvGb;
    this.tvLost = tvLost;
    this.tvPct = tvPct;
    this.tvPoints = tvPoints;
    this.tvRank = tvRank;
    this.tvStr = tvStr;
    this.tvTeamName = tvTeamName;
    this.tvWin = tvWin;
    this.vLine = vLine;
  }

  public static ItemBbPointsSubBinding bind(View rootView) {
    // id holds the ID being checked, so a break leaves it holding the first ID whose lookup
    // returned null.
    int id;
    missingId: {
      // ivRank and tvRank use separate IDs and types, ImageView and TextView, so each is checked
      // and cast on its own.
      id = R.id.ivRank;
      ImageView ivRank = (ImageView) LazyUtils.find(id, rootView);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.linLeft;
      LinearLayout linLeft = (LinearLayout) LazyUtils.find(id, rootView);
      if (linLeft == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = (LinearLayout) LazyUtils.find(id, rootView);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tvDff;
      TextView tvDff = (TextView) LazyUtils.find(id, rootView);
      if (tvDff == null) {
        break missingId;
      }

      id = R.id.tvGb;
      TextView tvGb = (TextView) LazyUtils.find(id, rootView);
      if (tvGb == null) {
        break missingId;
      }

      id = R.id.tvLost;
      TextView tvLost = (TextView) LazyUtils.find(id, rootView);
      if (tvLost == null) {
        break missingId;
      }

      id = R.id.tvPct;
      TextView tvPct = (TextView) LazyUtils.find(id, rootView);
      if (tvPct == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = (TextView) LazyUtils.find(id, rootView);
      if (tvPoints == null) {
        break missingId;
      }

      // tvRank is the ninth check, so its absence is reported only when the eight views before it
      // were found.
      id = R.id.tvRank;
      TextView tvRank = (TextView) LazyUtils.find(id, rootView);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvStr;
      TextView tvStr = (TextView) LazyUtils.find(id, rootView);
      if (tvStr == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = (TextView) LazyUtils.find(id, rootView);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvWin;
      TextView tvWin = (TextView) LazyUtils.find(id, rootView);
      if (tvWin == null) {
        break missingId;
      }

      // vLine is the last of the thirteen checks and needs no cast because it is kept as a plain
      // View.
      id = R.id.vLine;
      View vLine = LazyUtils.find(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds; a root of another
      // type throws a ClassCastException.
      return new ItemBbPointsSubBinding((ConstraintLayout) rootView, ivRank, linLeft, llRight,
          tvDff, tvGb, tvLost, tvPct, tvPoints, tvRank, tvStr, tvTeamName, tvWin, vLine);
    }
    // getResourceName turns the numeric id into its full resource name; for example, with tvPct
    // absent the message ends in id/tvPct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
