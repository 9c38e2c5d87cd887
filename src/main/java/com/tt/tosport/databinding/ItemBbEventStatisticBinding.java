/*
 * Binds the item_bb_event_statistic layout: a ConstraintLayout row with containerBar and
 * containerStatistic LinearLayouts, pKdBar and pZdBar ProgressBars, a txtName TextView, and
 * txtKdScore and txtZdScore TextViews. inflate builds the tree and hands it to bind, which
 * resolves all seven children in a fixed order and builds the holder only when each one exists.
 * Callers then set progress and texts through the public fields; the binding itself reads and
 * writes nothing in the views.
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

public final class ItemBbEventStatisticBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerBar;

  @NonNull
  public final LinearLayout containerStatistic;

  /**
   * This class sets no progress or max on either bar, so their values come from the layout until a
   * caller changes them.
   */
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

  /**
   * Takes the seven children in the same order in which bind finds them.
   */
  private ItemBbEventStatisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerBar, @NonNull LinearLayout containerStatistic,
      @NonNull ProgressBar pKdBar, @NonNull ProgressBar pZdBar, @NonNull TextView txtKdScore,
      @NonNull TextView txtName, @NonNull TextView txtZdScore) {
    this.rootView = rootView;
    this.containerBar = containerBar;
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
  public static ItemBbEventStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbEventStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater returns the item root, which bind then casts.
    View root = inflater.inflate(R.layout.item_bb_event_statistic, parent, false);
    // Requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbEventStatisticBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is the one named if that lookup returns null.
    int id;
    missingId:
    {
      // The order is containerBar, containerStatistic, pKdBar, pZdBar, txtKdScore, txtName,
      // txtZdScore; a failure at any step skips the rest.
      id = R.id.containerBar;
      LinearLayout containerBar = LazyUtils.findView(id, rootView);
      if (containerBar == null) {
        break missingId;
      }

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

      // Reached only with all seven views non-null; the ConstraintLayout cast is the last thing
      // that can fail.
      return new ItemBbEventStatisticBinding((ConstraintLayout) rootView, containerBar,
          containerStatistic, pKdBar, pZdBar, txtKdScore, txtName, txtZdScore);
    }
    // Example: when pZdBar is absent but both containers and pKdBar exist, id holds pZdBar's id
    // here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
