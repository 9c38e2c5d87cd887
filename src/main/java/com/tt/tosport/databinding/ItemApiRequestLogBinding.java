/*
 * Binds the item_api_request_log layout: a ConstraintLayout row with five TextViews for duration,
 * method, path, request time and status. inflate produces the view tree and passes it to bind,
 * which resolves the five ids in alphabetical field order and builds the holder only if all of
 * them exist. Callers set the texts through the public fields; this class holds no data of its own
 * and never writes to the views.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemApiRequestLogBinding implements RootViewProvider {
  /**
   * Returned by getRoot and private, so outside code reaches the root only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvRequestTime;

  @NonNull
  public final TextView tvStatus;

  private ItemApiRequestLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDuration, @NonNull TextView tvMethod, @NonNull TextView tvPath,
      @NonNull TextView tvRequestTime, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvDuration = tvDuration;
    this.tvMethod = tvMethod;
    this.tvPath = tvPath;
    this.tvRequestTime = tvRequestTime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApiRequestLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApiRequestLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the new root itself; with true it would return
    // parent, which bind's ConstraintLayout cast could not rely on.
    View root = inflater.inflate(R.layout.item_api_request_log, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApiRequestLogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to the same error path, with id telling
    // which one failed.
    missingId: {
      // Checks run in the order duration, method, path, request time, status, and the first null
      // wins.
      id = R.id.tvDuration;
      TextView tvDuration = LazyUtils.findView(id, rootView);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMethod;
      TextView tvMethod = LazyUtils.findView(id, rootView);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tvPath;
      TextView tvPath = LazyUtils.findView(id, rootView);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tvRequestTime;
      TextView tvRequestTime = LazyUtils.findView(id, rootView);
      if (tvRequestTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = LazyUtils.findView(id, rootView);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the item root is a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ItemApiRequestLogBinding((ConstraintLayout) rootView, tvDuration, tvMethod, tvPath,
          tvRequestTime, tvStatus);
    }
    // Example: if tvPath and tvStatus are both missing, the break happens at tvPath, so id is
    // tvPath's id and the message names only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
