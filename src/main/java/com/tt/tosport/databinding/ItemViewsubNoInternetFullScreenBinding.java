/*
 * Binds the full-screen no-internet layout, a single TextView that serves as both the root and the
 * public txtNoInternet field. The inflate overloads inflate it unattached, optionally add it to a
 * parent, then hand it to bind.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;

public final class ItemViewsubNoInternetFullScreenBinding implements RootViewProvider {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as getRoot(), so a change made through either reference affects one view.
   */
  @NonNull
  public final TextView txtNoInternet;

  private ItemViewsubNoInternetFullScreenBinding(@NonNull TextView rootView,
      @NonNull TextView txtNoInternet) {
    this.rootView = rootView;
    this.txtNoInternet = txtNoInternet;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewsubNoInternetFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewsubNoInternetFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching manually keeps root as the inflated view,
    // and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_viewsub_no_internet_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewsubNoInternetFullScreenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed because the layout's top view is itself the text view, so a
    // non-TextView root throws ClassCastException here.
    TextView txtNoInternet = (TextView) rootView;

    return new ItemViewsubNoInternetFullScreenBinding((TextView) rootView, txtNoInternet);
  }
}
