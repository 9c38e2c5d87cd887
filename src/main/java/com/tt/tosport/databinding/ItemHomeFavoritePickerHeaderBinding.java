/*
 * Binds the item_home_favorite_picker_header layout: a LinearLayout root holding an icon, a name
 * label and a match-count label. inflate builds the tree from the layout resource, and bind
 * resolves the children in the order icon, match count, name. The holder only keeps final
 * references to those views.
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

public final class ItemHomeFavoritePickerHeaderBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Aliases rootView, because bind supplies the root for both parameters.
   */
  @NonNull
  public final LinearLayout containerPickerHeader;

  @NonNull
  public final ImageView ivPickerHeaderIcon;

  @NonNull
  public final TextView tvPickerHeaderMatchCount;

  @NonNull
  public final TextView tvPickerHeaderName;

  private ItemHomeFavoritePickerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerPickerHeader, @NonNull ImageView ivPickerHeaderIcon,
      @NonNull TextView tvPickerHeaderMatchCount, @NonNull TextView tvPickerHeaderName) {
    this.rootView = rootView;
    this.containerPickerHeader = containerPickerHeader;
    this.ivPickerHeaderIcon = ivPickerHeaderIcon;
    this.tvPickerHeaderMatchCount = tvPickerHeaderMatchCount;
    this.tvPickerHeaderName = tvPickerHeaderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFavoritePickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFavoritePickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by an explicit addView rather than by the inflater, so the
    // binding is built the same way whether or not the view was attached. With attachToParent
    // true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_home_favorite_picker_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFavoritePickerHeaderBinding bind(@NonNull View rootView) {
    // The root must itself be a LinearLayout; the cast runs before any child lookup, so a
    // different root type fails with ClassCastException, not the missing-view error.
    LinearLayout _rootView = (LinearLayout) rootView;
    int _id;
    missingId: {
      _id = R.id.ivPickerHeaderIcon;
      @Nullable final ImageView ivPickerHeaderIcon = (ImageView) LazyUtils.findView(_id, rootView);
      if (ivPickerHeaderIcon == null) {
        break missingId;
      }

      _id = R.id.tvPickerHeaderMatchCount;
      @Nullable final TextView tvPickerHeaderMatchCount = (TextView) LazyUtils.findView(_id, rootView);
      if (tvPickerHeaderMatchCount == null) {
        break missingId;
      }

      _id = R.id.tvPickerHeaderName;
      @Nullable final TextView tvPickerHeaderName = (TextView) LazyUtils.findView(_id, rootView);
      if (tvPickerHeaderName == null) {
        break missingId;
      }

      return new ItemHomeFavoritePickerHeaderBinding(_rootView, _rootView, ivPickerHeaderIcon,
          tvPickerHeaderMatchCount, tvPickerHeaderName);
    }
    // Only the first missing child is reported. For example, if the icon is found but
    // tvPickerHeaderMatchCount is not, bind stops there and never looks up tvPickerHeaderName.
    String resourceName = rootView.getResources().getResourceName(_id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
