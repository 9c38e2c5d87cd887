/*
 * Exposes the views of the item_home_follow_plans layout (a more button, a progress bar, a
 * RecyclerView of plans and a status text) under a LinearLayout root. inflate creates the tree,
 * and bind fetches the four children by id in a fixed order and throws if one is missing. The root
 * is reachable only through getRoot, with no second field for it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class ItemHomeFollowPlansBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView although named as a button; the cast in bind requires the view at btn_more
   * to be a TextView or a subclass.
   */
  @NonNull
  public final TextView btnMore;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final TextView tvStatus;

  private ItemHomeFollowPlansBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMore,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvPlans, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.progress = progress;
    this.rvPlans = rvPlans;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFollowPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFollowPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is attached just below, and only
    // when asked.
    View root = inflater.inflate(R.layout.item_home_follow_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFollowPlansBinding bind(@NonNull View rootView) {
    // No separate root variable: the root is cast to LinearLayout only at construction, after all
    // four lookups, so a wrong root type shows up as ClassCastException only when every child was
    // found.
    int _id;
    missingId: {
      _id = R.id.btn_more;
      @Nullable final TextView btnMore = (TextView) LazyUtils.findView(_id, rootView);
      if (btnMore == null) {
        break missingId;
      }

      _id = R.id.progress;
      @Nullable final ProgressBar progress = (ProgressBar) LazyUtils.findView(_id, rootView);
      if (progress == null) {
        break missingId;
      }

      _id = R.id.rv_plans;
      @Nullable final RecyclerView rvPlans = (RecyclerView) LazyUtils.findView(_id, rootView);
      if (rvPlans == null) {
        break missingId;
      }

      _id = R.id.tv_status;
      @Nullable final TextView tvStatus = (TextView) LazyUtils.findView(_id, rootView);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemHomeFollowPlansBinding((LinearLayout) rootView, btnMore, progress, rvPlans,
          tvStatus);
    }
    // Reports the first absent id; for example, a layout lacking rv_plans yields a message naming
    // rv_plans even if tv_status is also absent.
    String resourceName = rootView.getResources().getResourceName(_id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
