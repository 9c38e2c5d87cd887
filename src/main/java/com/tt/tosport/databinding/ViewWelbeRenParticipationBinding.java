/*
 * Binds the two TextViews of R.layout.view_follow_plan_participation, whose root is a
 * FlexboxLayout, so callers can set the joined and total-amount text directly. inflate produces
 * the tree, and bind resolves tv_joined and then tv_total_amount. If one is not found, bind throws
 * a NullPointerException that names the first missing id.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.tt.tosport.R;

public final class ViewWelbeRenParticipationBinding implements RootViewProvider {
  private final FlexboxLayout rootView;

  public final TextView tvJoined;

  public final TextView tvTotalAmount;

  private ViewWelbeRenParticipationBinding(FlexboxLayout rootView, TextView tvJoined,
      TextView tvTotalAmount) {
    this.rootView = rootView;
    this.tvJoined = tvJoined;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  public FlexboxLayout getRoot() {
    return rootView;
  }

  public static ViewWelbeRenParticipationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewWelbeRenParticipationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the FlexboxLayout itself. Attaching is done
    // afterwards through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.view_follow_plan_participation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewWelbeRenParticipationBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If tv_joined is missing, the check for tv_total_amount never runs, so each call reports at
    // most one missing id.
    missingId: {
      id = R.id.tv_joined;
      TextView tvJoined = (TextView) LazyUtils.findRequiredView(id, rootView);
      if (tvJoined == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = (TextView) LazyUtils.findRequiredView(id, rootView);
      if (tvTotalAmount == null) {
        break missingId;
      }

      return new ViewWelbeRenParticipationBinding((FlexboxLayout) rootView, tvJoined,
          tvTotalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
