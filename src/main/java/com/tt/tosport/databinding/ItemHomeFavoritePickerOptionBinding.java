/*
 * Holds typed references to the item_home_favorite_picker_option layout: a LinearLayout root with
 * a logo image and two text views for a name and a match count. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing tree to bind. Both routes end in
 * bind, the only place instances are created.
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

public final class ItemHomeFavoritePickerOptionBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: the constructor receives _rootView here as well, so this field and
   * getRoot return the same view.
   */
  @NonNull
  public final LinearLayout containerPickerOption;

  @NonNull
  public final ImageView ivPickerOptionLogo;

  @NonNull
  public final TextView tvPickerOptionMatchCount;

  @NonNull
  public final TextView tvPickerOptionName;

  private ItemHomeFavoritePickerOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerPickerOption, @NonNull ImageView ivPickerOptionLogo,
      @NonNull TextView tvPickerOptionMatchCount, @NonNull TextView tvPickerOptionName) {
    this.rootView = rootView;
    this.containerPickerOption = containerPickerOption;
    this.ivPickerOptionLogo = ivPickerOptionLogo;
    this.tvPickerOptionMatchCount = tvPickerOptionMatchCount;
    this.tvPickerOptionName = tvPickerOptionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFavoritePickerOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent-derived layout
    // params and is not in any hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFavoritePickerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_favorite_picker_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFavoritePickerOptionBinding bind(@NonNull View rootView) {
    LinearLayout _rootView = (LinearLayout) rootView;
    int _id;
    // The labeled block stands in for nested ifs: any failed lookup breaks to the throw below, and
    // a full pass returns before reaching it.
    missingId: {
      _id = R.id.ivPickerOptionLogo;
      @Nullable final ImageView ivPickerOptionLogo = (ImageView) LazyUtils.findView(_id, rootView);
      if (ivPickerOptionLogo == null) {
        break missingId;
      }

      _id = R.id.tvPickerOptionMatchCount;
      @Nullable final TextView tvPickerOptionMatchCount = (TextView) LazyUtils.findView(_id, rootView);
      if (tvPickerOptionMatchCount == null) {
        break missingId;
      }

      _id = R.id.tvPickerOptionName;
      @Nullable final TextView tvPickerOptionName = (TextView) LazyUtils.findView(_id, rootView);
      if (tvPickerOptionName == null) {
        break missingId;
      }

      return new ItemHomeFavoritePickerOptionBinding(_rootView, _rootView, ivPickerOptionLogo,
          tvPickerOptionMatchCount, tvPickerOptionName);
    }
    // The message ends with the full resource name of the missing view; for example, a missing
    // logo yields a name ending in id/ivPickerOptionLogo.
    String resourceName = rootView.getResources().getResourceName(_id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
