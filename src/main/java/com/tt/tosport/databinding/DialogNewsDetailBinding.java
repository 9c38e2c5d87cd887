/*
 * Holds typed references into R.layout.dialog_news_detail: two ImageViews, two TextViews and a
 * WebView under a ConstraintLayout root. inflate creates the tree and calls bind. bind resolves
 * each child by ID in declaration order and either constructs the holder or throws with the name
 * of the first missing ID.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class DialogNewsDetailBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The WebView is bound like the other fields; this class only stores the reference and does no
   * WebView setup.
   */
  @NonNull
  public final WebView webView;

  private DialogNewsDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView ivShare, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.ivShare = ivShare;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, leaving placement of the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. A non-null parent still shapes the root's
    // LayoutParams, and the manual addView follows only when requested.
    View root = inflater.inflate(R.layout.dialog_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewsDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns five null checks into one exit. On a break, id holds the ID that
    // failed, e.g. webView when the first four views are found.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = LazyUtils.findView(id, rootView);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = LazyUtils.findView(id, rootView);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = LazyUtils.findView(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = LazyUtils.findView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = LazyUtils.findView(id, rootView);
      if (webView == null) {
        break missingId;
      }

      return new DialogNewsDetailBinding((ConstraintLayout) rootView, imgBack, ivShare, tvTime,
          tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
