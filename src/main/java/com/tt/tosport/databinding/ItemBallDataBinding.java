/*
 * Binds the item_ball_data layout: a ConstraintLayout row with tvName and tvDnp TextViews, linLeft
 * and linRight LinearLayouts, and a vLine View. inflate builds the tree and hands it to bind,
 * which resolves the five children and throws naming the first missing one. The binding only
 * stores references; filling the containers or setting texts is left to its callers.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemBallDataBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linLeft;

  @NonNull
  public final LinearLayout linRight;

  @NonNull
  public final TextView tvDnp;

  @NonNull
  public final TextView tvName;

  /**
   * Plain View type, so bind accepts any view class under this id.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so inflate and bind are the only ways to get an instance, and each of them checks
   * every field for null first.
   */
  private ItemBallDataBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linLeft,
      @NonNull LinearLayout linRight, @NonNull TextView tvDnp, @NonNull TextView tvName,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.linLeft = linLeft;
    this.linRight = linRight;
    this.tvDnp = tvDnp;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBallDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBallDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is passed; the root is not attached at this step.
    View root = inflater.inflate(R.layout.item_ball_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBallDataBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    missingId:
    {
      // Checked in the order linLeft, linRight, tvDnp, tvName, vLine; later lookups are skipped
      // once one fails.
      id = R.id.linLeft;
      LinearLayout linLeft = LazyUtils.findView(id, rootView);
      if (linLeft == null) {
        break missingId;
      }

      id = R.id.linRight;
      LinearLayout linRight = LazyUtils.findView(id, rootView);
      if (linRight == null) {
        break missingId;
      }

      id = R.id.tvDnp;
      TextView tvDnp = LazyUtils.findView(id, rootView);
      if (tvDnp == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = LazyUtils.findView(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = LazyUtils.findView(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last thing that can fail, once all five children are
      // present.
      return new ItemBallDataBinding((ConstraintLayout) rootView, linLeft, linRight, tvDnp, tvName,
          vLine);
    }
    // A NullPointerException carrying the resource name replaces a binding with missing views.
    // Example: in a layout without tvName, the break comes right after tvDnp's check passes, with
    // id set to tvName's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
