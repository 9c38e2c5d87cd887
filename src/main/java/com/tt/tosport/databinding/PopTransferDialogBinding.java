/*
 * Binds the inflated pop_transfer_dialog layout, whose root is a ConstraintLayout, to a wrapper
 * exposing its one required child, llTrans. Both inflate overloads inflate without attaching and
 * hand the root to bind. bind looks up llTrans and throws a NullPointerException naming its
 * resource if the lookup returns null.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class PopTransferDialogBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTrans;

  private PopTransferDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTrans) {
    this.rootView = rootView;
    this.llTrans = llTrans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTransferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTransferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_transfer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTransferDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llTrans;
      LinearLayout llTrans = (LinearLayout) LazyUtils.findView(id,rootView);
      if (llTrans == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new PopTransferDialogBinding((ConstraintLayout) rootView, llTrans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
