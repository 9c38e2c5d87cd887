/*
 * Holds typed references to the views of the item_msg_match_statistic_event layout: a
 * ConstraintLayout root holding a LinearLayout, two ProgressBars and three TextViews. The inflate
 * overloads inflate that layout and pass its root to bind. bind looks up the six child ids in
 * order through LazyUtils.findView and then either builds the instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemMsgMatchStatisticEventBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerStatistic;

  @NonNull
  public final ProgressBar pKdBar;

  @NonNull
  public final ProgressBar pZdBar;

  @NonNull
  public final TextView txtKdScore;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtZdScore;

  private ItemMsgMatchStatisticEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerStatistic, @NonNull ProgressBar pKdBar,
      @NonNull ProgressBar pZdBar, @NonNull TextView txtKdScore, @NonNull TextView txtName,
      @NonNull TextView txtZdScore) {
    this.rootView = rootView;
    this.containerStatistic = containerStatistic;
    this.pKdBar = pKdBar;
    this.pZdBar = pZdBar;
    this.txtKdScore = txtKdScore;
    this.txtName = txtName;
    this.txtZdScore = txtZdScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgMatchStatisticEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root carries no parent-derived
    // layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgMatchStatisticEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the explicit addView attaches instead,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_msg_match_statistic_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgMatchStatisticEventBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the failed view; if
      // containerStatistic is found but pKdBar is not, the message is built from R.id.pKdBar.
      id = R.id.containerStatistic;
      LinearLayout containerStatistic = LazyUtils.findView(id, rootView);
      if (containerStatistic == null) {
        break missingId;
      }

      id = R.id.pKdBar;
      ProgressBar pKdBar = LazyUtils.findView(id, rootView);
      if (pKdBar == null) {
        break missingId;
      }

      id = R.id.pZdBar;
      ProgressBar pZdBar = LazyUtils.findView(id, rootView);
      if (pZdBar == null) {
        break missingId;
      }

      id = R.id.txtKdScore;
      TextView txtKdScore = LazyUtils.findView(id, rootView);
      if (txtKdScore == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = LazyUtils.findView(id, rootView);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtZdScore;
      TextView txtZdScore = LazyUtils.findView(id, rootView);
      if (txtZdScore == null) {
        break missingId;
      }

      // The cast holds only when the root given to bind is a ConstraintLayout; any other type
      // fails with ClassCastException even though every child lookup succeeded.
      return new ItemMsgMatchStatisticEventBinding((ConstraintLayout) rootView, containerStatistic,
          pKdBar, pZdBar, txtKdScore, txtName, txtZdScore);
    }
    // getResourceName converts the saved id into its full resource name so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
