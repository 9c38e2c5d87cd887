/*
 * Wraps the item_home_hot_league layout, whose root view is itself a HomeHotWidget. Binding needs
 * no child lookups, and both fields end up pointing at that same widget.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;
import com.tt.tosport.ui.home.widget.HomeHotWidget;

public final class ItemHomeHotLeagueBinding implements RootViewProvider {
  @NonNull
  private final HomeHotWidget rootView;

  @NonNull
  public final HomeHotWidget hhHomeHot;

  private ItemHomeHotLeagueBinding(@NonNull HomeHotWidget rootView,
      @NonNull HomeHotWidget hhHomeHot) {
    this.rootView = rootView;
    this.hhHomeHot = hhHomeHot;
  }

  @Override
  @NonNull
  public HomeHotWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHotLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHotLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off; if attachToParent is true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.item_home_hot_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHotLeagueBinding bind(@NonNull View rootView) {
    // This explicit guard gives a NullPointerException naming rootView. A non-null root that is
    // not a HomeHotWidget instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HomeHotWidget hhHomeHot = (HomeHotWidget) rootView;

    return new ItemHomeHotLeagueBinding((HomeHotWidget) rootView, hhHomeHot);
  }
}
