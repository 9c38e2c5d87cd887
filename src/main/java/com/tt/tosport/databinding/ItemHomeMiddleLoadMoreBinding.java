/*
 * Holds typed references to the button frame, progress bar and label inside the
 * item_home_middle_load_more layout. inflate creates the tree and delegates to bind, which looks
 * up each child by ID in order and throws on the first one absent. The root is kept for getRoot
 * but needs no lookup.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;

public final class ItemHomeMiddleLoadMoreBinding implements RootViewProvider {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnLoadMore;

  @NonNull
  public final ProgressBar progressLoadMore;

  @NonNull
  public final TextView tvLoadMore;

  private ItemHomeMiddleLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnLoadMore, @NonNull ProgressBar progressLoadMore,
      @NonNull TextView tvLoadMore) {
    this.rootView = rootView;
    this.btnLoadMore = btnLoadMore;
    this.progressLoadMore = progressLoadMore;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMiddleLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMiddleLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to the parent only on request, so the returned
    // root is always the layout's own root view.
    View root = inflater.inflate(R.layout.item_home_middle_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMiddleLoadMoreBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the error after the block names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_load_more;
      FrameLayout btnLoadMore = (FrameLayout) LazyUtils.findChildViewById(id, rootView);
      if (btnLoadMore == null) {
        break missingId;
      }

      id = R.id.progress_load_more;
      ProgressBar progressLoadMore = (ProgressBar) LazyUtils.findChildViewById(id, rootView);
      if (progressLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_load_more;
      TextView tvLoadMore = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvLoadMore == null) {
        break missingId;
      }

      // The root is cast without a lookup. A root that is not a FrameLayout raises
      // ClassCastException here, after all three children were found.
      return new ItemHomeMiddleLoadMoreBinding((FrameLayout) rootView, btnLoadMore,
          progressLoadMore, tvLoadMore);
    }
    // Example: if tv_load_more is absent, id still holds R.id.tv_load_more when the break happens,
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
