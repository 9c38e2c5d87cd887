/*
 * Wraps the user agreement layout: inflate builds R.layout.activity_user_agreement and passes the
 * root to bind, which looks up an overlay view, a progress bar, an included toolbar and a WebView
 * in that order. The included toolbar is bound through LayoutToolBarBinding before the WebView
 * lookup, and the first missing id is reported by name.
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

public final class ActivityUserAgreementBinding implements RootViewProvider {
  private final ConstraintLayout rootView;

  public final View blackOverlay;

  public final ProgressBar progressBar;

  /**
   * Holds the nested LayoutToolBarBinding for the included layout, so the toolbar's inner views
   * are reached through it.
   */
  public final LayoutToolBarBinding toolbar;

  public final WebView webView;

  private ActivityUserAgreementBinding(ConstraintLayout rootView, View blackOverlay,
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

  public static ActivityUserAgreementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUserAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams here; the real attach happens afterwards, so inflate
    // returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityUserAgreementBinding bind(View rootView) {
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
      // The include's root is found by the include tag's id and then wrapped, so an include
      // without an id would be reported missing here.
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

      // Every reference passed here was checked for null, and the root must be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new ActivityUserAgreementBinding((ConstraintLayout) rootView, blackOverlay,
          progressBar, binding_toolbar, webView);
    }
    // Because breaks leave id at the failing lookup, the message names the first absent view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
