/*
 * Wraps the terms and conditions layout: inflate builds R.layout.activity_term_and_condition and
 * passes the root to bind, which looks up an overlay view, a progress bar, an included toolbar and
 * a WebView. The toolbar is wrapped in its own LayoutToolBarBinding before the WebView is looked
 * up. If any lookup fails, the error names the id of the first missing view.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ActivityTermAndConditionBinding implements RootViewProvider {
  private final ConstraintLayout rootView;

  public final View blackOverlay;

  public final ProgressBar progressBar;

  /**
   * Holds the nested binding for the included toolbar layout, not the toolbar view itself.
   */
  public final LayoutToolBarBinding toolbar;

  public final WebView webView;

  private ActivityTermAndConditionBinding(ConstraintLayout rootView, View blackOverlay,
      ProgressBar progressBar, LayoutToolBarBinding toolbar, WebView webView) {
    this.rootView = rootView;
    this.blackOverlay = blackOverlay;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityTermAndConditionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTermAndConditionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root that bind searches; attaching
    // to a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_term_and_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTermAndConditionBinding bind(View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.blackOverlay;
      View blackOverlay = LazyUtils.findRequiredView(id, rootView);
      if (blackOverlay == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) LazyUtils.findRequiredView(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as plain View because the include root is handed straight to
      // LayoutToolBarBinding.bind, which resolves the toolbar's own children.
      View toolbar = LazyUtils.findRequiredView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      id = R.id.webView;
      WebView webView = (WebView) LazyUtils.findRequiredView(id, rootView);
      if (webView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of another type fails with
      // ClassCastException only after all four lookups pass.
      return new ActivityTermAndConditionBinding((ConstraintLayout) rootView, blackOverlay,
          progressBar, binding_toolbar, webView);
    }
    // id still holds the value set just before the failed lookup, which is the one named in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
