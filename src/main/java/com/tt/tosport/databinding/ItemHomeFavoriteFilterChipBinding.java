/*
 * Gives typed access to the views of the item_home_favorite_filter_chip layout, an icon and a
 * label inside a LinearLayout root. The inflate overloads build the tree and hand it to bind,
 * which looks up the two children by id and throws if either is absent.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;

public final class ItemHomeFavoriteFilterChipBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind passes _rootView twice, so this container has no id lookup of
   * its own.
   */
  @NonNull
  public final LinearLayout containerFilterChip;

  @NonNull
  public final ImageView ivFilterIcon;

  @NonNull
  public final TextView tvFilterName;

  private ItemHomeFavoriteFilterChipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerFilterChip, @NonNull ImageView ivFilterIcon,
      @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.containerFilterChip = containerFilterChip;
    this.ivFilterIcon = ivFilterIcon;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFavoriteFilterChipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's XML layout attributes against a
    // container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFavoriteFilterChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_favorite_filter_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFavoriteFilterChipBinding bind(@NonNull View rootView) {
    LinearLayout _rootView = (LinearLayout) rootView;
    int _id;
    // Each lookup sets _id before it runs, so a break leaves the failing id in _id for the error
    // message.
    missingId: {
      _id = R.id.ivFilterIcon;
      @Nullable final ImageView ivFilterIcon = (ImageView) LazyUtils.findView(_id, rootView);
      if (ivFilterIcon == null) {
        break missingId;
      }

      _id = R.id.tvFilterName;
      @Nullable final TextView tvFilterName = (TextView) LazyUtils.findView(_id, rootView);
      if (tvFilterName == null) {
        break missingId;
      }

      return new ItemHomeFavoriteFilterChipBinding(_rootView, _rootView, ivFilterIcon, tvFilterName);
    }
    String resourceName = rootView.getResources().getResourceName(_id);
    // The exception is a NullPointerException whose message ends with the resource name in
    // package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
