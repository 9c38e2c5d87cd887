/*
 * Binds the item_event_statistic layout: two LinearLayout containers, two progress bars and three
 * text views under a ConstraintLayout root. Both inflate paths end in bind, which checks all seven
 * children in order and throws a NullPointerException naming the first one it cannot find. The
 * holder it returns exposes each child as a final public field and returns the root through
 * getRoot.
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

public final class ItemEventStatisticBinding implements RootViewProvider {
  /**
   * Kept private; getRoot returns it typed as ConstraintLayout, which matches the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerBar;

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

  /**
   * Only bind calls this, and only after all seven lookups have returned non-null.
   */
  private ItemEventStatisticBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemEventStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place the root and supply
    // its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout params, while attaching is left
    // to the branch below.
    View root = inflater.inflate(R.layout.item_event_statistic, parent, false);
    if (attachToParent) {
      // attachToParent=true with a null parent would throw here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventStatisticBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id behind. For example,
    // if pZdBar is absent, containerBar, containerStatistic and pKdBar succeed first, id is then
    // R.id.pZdBar, and that name appears in the exception.
    missingId: {
      id = R.id.containerBar;
      LinearLayout containerBar = LazyUtils.findChildViewById(id, rootView);
      if (containerBar == null) {
        break missingId;
      }

      id = R.id.containerStatistic;
      LinearLayout containerStatistic = LazyUtils.findChildViewById(id, rootView);
      if (containerStatistic == null) {
        break missingId;
      }

      id = R.id.pKdBar;
      ProgressBar pKdBar = LazyUtils.findChildViewById(id, rootView);
      if (pKdBar == null) {
        break missingId;
      }

      id = R.id.pZdBar;
      ProgressBar pZdBar = LazyUtils.findChildViewById(id, rootView);
      if (pZdBar == null) {
        break missingId;
      }

      id = R.id.txtKdScore;
      TextView txtKdScore = LazyUtils.findChildViewById(id, rootView);
      if (txtKdScore == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = LazyUtils.findChildViewById(id, rootView);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtZdScore;
      TextView txtZdScore = LazyUtils.findChildViewById(id, rootView);
      if (txtZdScore == null) {
        break missingId;
      }

      // All seven children were found by this point; the remaining failure is a ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemEventStatisticBinding((ConstraintLayout) rootView, containerBar,
          containerStatistic, pKdBar, pZdBar, txtKdScore, txtName, txtZdScore);
    }
    // getResourceName turns the id left by the break into a readable resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
