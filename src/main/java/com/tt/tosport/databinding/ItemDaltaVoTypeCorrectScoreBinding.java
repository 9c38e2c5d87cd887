/*
 * Binds the views of R.layout.item_fun_bet_type_correct_score, a layout rooted in a LinearLayout
 * that holds a RecyclerView, home and away name views, and the title, arrow and company views. The
 * inflate overloads produce the root, and bind looks up the nine children in order, throwing for
 * the first missing one, before the private constructor stores them in final fields.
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

import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class ItemDaltaVoTypeCorrectScoreBinding implements RootViewProvider {
  private final LinearLayout rootView;

  public final ImageView ivArrow;

  public final LinearLayout linCompanyName;

  public final LinearLayout linHomeAway;

  public final LinearLayout linTitle;

  /**
   * This class sets no adapter or layout manager on this list; it only exposes the reference.
   */
  public final RecyclerView recyclerView;

  public final TextView tvAwayName;

  public final TextView tvBetTypeName;

  public final TextView tvCompanyName;

  public final TextView tvHomeName;

  /**
   * Only bind calls this, after checking all nine views.
   */
  private ItemDaltaVoTypeCorrectScoreBinding(LinearLayout rootView, ImageView ivArrow,
      LinearLayout linCompanyName, LinearLayout linHomeAway, LinearLayout linTitle,
      RecyclerView recyclerView, TextView tvAwayName, TextView tvBetTypeName,
      TextView tvCompanyName, TextView tvHomeName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.linCompanyName = linCompanyName;
    this.linHomeAway = linHomeAway;
    this.linTitle = linTitle;
    this.recyclerView = recyclerView;
    this.tvAwayName = tvAwayName;
    this.tvBetTypeName = tvBetTypeName;
    this.tvCompanyName = tvCompanyName;
    this.tvHomeName = tvHomeName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDaltaVoTypeCorrectScoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent before bind runs, so a missing child
   * still throws with the view already attached; parent must be non-null in that case.
   */
  public static ItemDaltaVoTypeCorrectScoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fun_bet_type_correct_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDaltaVoTypeCorrectScoreBinding bind(View rootView) {
    // Records the ID of the current lookup so the error below can name the view that returned
    // null.
    int id;
    // A break from any check jumps past the return to the exception; the checks stop at the first
    // null, so a missing recyclerView, for example, leaves unknown whether tvAwayName through
    // tvHomeName exist.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = LazyUtils.findChild(id, rootView);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.linCompanyName;
      LinearLayout linCompanyName = LazyUtils.findChild(id, rootView);
      if (linCompanyName == null) {
        break missingId;
      }

      id = R.id.linHomeAway;
      LinearLayout linHomeAway = LazyUtils.findChild(id, rootView);
      if (linHomeAway == null) {
        break missingId;
      }

      id = R.id.linTitle;
      LinearLayout linTitle = LazyUtils.findChild(id, rootView);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = LazyUtils.findChild(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAwayName;
      TextView tvAwayName = LazyUtils.findChild(id, rootView);
      if (tvAwayName == null) {
        break missingId;
      }

      id = R.id.tvBetTypeName;
      TextView tvBetTypeName = LazyUtils.findChild(id, rootView);
      if (tvBetTypeName == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = LazyUtils.findChild(id, rootView);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = LazyUtils.findChild(id, rootView);
      if (tvHomeName == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout can still throw a ClassCastException when all lookups
      // succeeded but the root is another view type.
      return new ItemDaltaVoTypeCorrectScoreBinding((LinearLayout) rootView, ivArrow,
          linCompanyName, linHomeAway, linTitle, recyclerView, tvAwayName, tvBetTypeName,
          tvCompanyName, tvHomeName);
    }
    // getResourceName turns the recorded numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
