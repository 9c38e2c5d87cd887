/*
 * Binds the in-app goal notification layout under a RelativeLayout root. inflate creates and
 * optionally attaches the tree, and bind resolves nine views by id: a detail container, Kd and Zd
 * variants of the goal image, name and score, a dash label and a match-time label. Every view is
 * required. Lookups run in the listed order and the first null ends binding with an exception
 * naming that id, so a returned binding never has a null field.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;

public final class LayoutInAppNotificationGoalBinding implements RootViewProvider {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by id, unlike the root, so it is a child container distinct from getRoot().
   */
  @NonNull
  public final LinearLayout containerDetail;

  @NonNull
  public final ImageView imgKdGoal;

  @NonNull
  public final ImageView imgZdGoal;

  @NonNull
  public final TextView txtDash;

  @NonNull
  public final TextView txtKdName;

  @NonNull
  public final TextView txtKdScore;

  @NonNull
  public final TextView txtMatchTime;

  @NonNull
  public final TextView txtZdName;

  @NonNull
  public final TextView txtZdScore;

  /**
   * Parameters follow the field names alphabetically; several share the TextView type, so swapping
   * two of them would compile but wire the wrong views.
   */
  private LayoutInAppNotificationGoalBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerDetail, @NonNull ImageView imgKdGoal,
      @NonNull ImageView imgZdGoal, @NonNull TextView txtDash, @NonNull TextView txtKdName,
      @NonNull TextView txtKdScore, @NonNull TextView txtMatchTime, @NonNull TextView txtZdName,
      @NonNull TextView txtZdScore) {
    this.rootView = rootView;
    this.containerDetail = containerDetail;
    this.imgKdGoal = imgKdGoal;
    this.imgZdGoal = imgZdGoal;
    this.txtDash = txtDash;
    this.txtKdName = txtKdName;
    this.txtKdScore = txtKdScore;
    this.txtMatchTime = txtMatchTime;
    this.txtZdName = txtZdName;
    this.txtZdScore = txtZdScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInAppNotificationGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInAppNotificationGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the manual addView keeps root as the inflated
    // RelativeLayout, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_in_app_notification_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInAppNotificationGoalBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this block skips the constructor; control leaves the block only through a
    // break, because its last statement returns.
    missingId: {
      id = R.id.containerDetail;
      LinearLayout containerDetail = (LinearLayout) LazyUtils.findView(id, rootView);
      if (containerDetail == null) {
        break missingId;
      }

      id = R.id.imgKdGoal;
      ImageView imgKdGoal = (ImageView) LazyUtils.findView(id, rootView);
      if (imgKdGoal == null) {
        break missingId;
      }

      id = R.id.imgZdGoal;
      ImageView imgZdGoal = (ImageView) LazyUtils.findView(id, rootView);
      if (imgZdGoal == null) {
        break missingId;
      }

      id = R.id.txtDash;
      TextView txtDash = (TextView) LazyUtils.findView(id, rootView);
      if (txtDash == null) {
        break missingId;
      }

      id = R.id.txtKdName;
      TextView txtKdName = (TextView) LazyUtils.findView(id, rootView);
      if (txtKdName == null) {
        break missingId;
      }

      id = R.id.txtKdScore;
      TextView txtKdScore = (TextView) LazyUtils.findView(id, rootView);
      if (txtKdScore == null) {
        break missingId;
      }

      id = R.id.txtMatchTime;
      TextView txtMatchTime = (TextView) LazyUtils.findView(id, rootView);
      if (txtMatchTime == null) {
        break missingId;
      }

      id = R.id.txtZdName;
      TextView txtZdName = (TextView) LazyUtils.findView(id, rootView);
      if (txtZdName == null) {
        break missingId;
      }

      id = R.id.txtZdScore;
      TextView txtZdScore = (TextView) LazyUtils.findView(id, rootView);
      if (txtZdScore == null) {
        break missingId;
      }

      // The same-typed TextView arguments are matched by position, so their order must stay
      // aligned with the constructor's parameters.
      return new LayoutInAppNotificationGoalBinding((RelativeLayout) rootView, containerDetail,
          imgKdGoal, imgZdGoal, txtDash, txtKdName, txtKdScore, txtMatchTime, txtZdName, txtZdScore);
    }
    // If every Kd lookup succeeds but txtZdName is missing, for example, id holds R.id.txtZdName
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
