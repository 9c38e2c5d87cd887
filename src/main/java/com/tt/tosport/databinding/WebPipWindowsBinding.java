/*
 * Holds typed references to the views of R.layout.web_pip_windows: a FrameLayout named
 * containerWebView and two ImageViews, ivClose and ivOpen, under a FrameLayout root. inflate turns
 * the layout into views, and bind looks up the three children in that order. The binding is built
 * only when all three are found; otherwise bind throws a NullPointerException with the missing
 * view's resource name.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tt.tosport.R;

public final class WebPipWindowsBinding implements RootViewProvider {
  /**
   * bind casts the passed root to FrameLayout without checking, so binding a tree with any other
   * root type throws ClassCastException.
   */
  private final FrameLayout rootView;

  public final FrameLayout containerWebView;

  public final ImageView ivClose;

  public final ImageView ivOpen;

  private WebPipWindowsBinding(FrameLayout rootView, FrameLayout containerWebView, ImageView ivClose,
      ImageView ivOpen) {
    this.rootView = rootView;
    this.containerWebView = containerWebView;
    this.ivClose = ivClose;
    this.ivOpen = ivOpen;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static WebPipWindowsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebPipWindowsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_pip_windows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebPipWindowsBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any of the three lookups jumps past the constructor to the throw. id then holds
    // the last id tried, for example R.id.ivOpen when only that view is absent.
    missingId: {
      id = R.id.containerWebView;
      FrameLayout containerWebView = (FrameLayout) LazyUtils.findRequiredView(id, rootView);
      if (containerWebView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) LazyUtils.findRequiredView(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivOpen;
      ImageView ivOpen = (ImageView) LazyUtils.findRequiredView(id, rootView);
      if (ivOpen == null) {
        break missingId;
      }

      return new WebPipWindowsBinding((FrameLayout) rootView, containerWebView, ivClose, ivOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
