/*
 * Binds the item_league_detail_points layout into ItemSelvaNorPointsBinding: a ConstraintLayout
 * root with the containers clTitle and linTitle, the RecyclerView rcPoints, three text views and
 * the plain View vLine. inflate creates the layout and passes its root to bind. bind looks up the
 * seven required children in a fixed order and stops at the first absent one with a
 * NullPointerException naming it, so callers can use every field without null checks.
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

public final class ItemSelvaNorPointsBinding implements RootViewProvider {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clTitle;

  public final LinearLayout linTitle;

  /**
   * Only the reference is kept; bind sets no adapter or layout manager on it.
   */
  public final RecyclerView rcPoints;

  public final TextView tvDataTitle;

  public final TextView tvLastMatch;

  public final TextView tvTitle;

  public final View vLine;

  public static ItemSelvaNorPointsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelvaNorPointsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates R.layout.item_league_detail_points; a layout lacking any of the seven ids checked
    // in bind makes bind throw.
    View root = inflater.inflate(R.layout.item_league_detail_points, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemSelvaNorPointsBinding(ConstraintLayout rootView, ConstraintLayout clTitle,
      LinearLayout linTitle, RecyclerView rcPoints, TextView tvDataTitle, TextView tvLastMatch,
      TextView tvTitle, View vLine) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.linTitle = linTitle;
    this.rcPoints = rcPoints;
    this.tvDataTitle = tvDataTitle;
    this.tvLastMatch = tvLastMatch;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  public static ItemSelvaNorPointsBinding bind(View rootView) {
    // Tracks the lookup in progress, so the error code after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.clTitle;
      ConstraintLayout clTitle = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.linTitle;
      LinearLayout linTitle = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.rcPoints;
      RecyclerView rcPoints = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (rcPoints == null) {
        break missingId;
      }

      id = R.id.tvDataTitle;
      TextView tvDataTitle = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvDataTitle == null) {
        break missingId;
      }

      id = R.id.tvLastMatch;
      TextView tvLastMatch = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvLastMatch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = LazyUtils.findChildViewById(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view. The root is cast to ConstraintLayout,
      // and a root of another type throws a ClassCastException.
      return new ItemSelvaNorPointsBinding((ConstraintLayout) rootView, clTitle, linTitle,
          rcPoints, tvDataTitle, tvLastMatch, tvTitle, vLine);
    }
    // For example, if clTitle and linTitle were found but rcPoints was not, id is R.id.rcPoints
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
