/*
 * Binds the item_favorite layout, giving typed access to a row's ivCollect image,
 * ShapeableImageView logo and ivTxt text view. The LinearLayout root serves as both rootView and
 * conInfo. bind looks up the three children in order and, on the first null, throws with that id's
 * resource name. Otherwise it builds the binding through the private constructor, so all fields
 * are set once and never change.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ItemFavoriteBinding implements RootViewProvider {
  private final LinearLayout rootView;

  /**
   * Alias of the root, not a separate child view; layout params or visibility set through it apply
   * to the whole row.
   */
  public final LinearLayout conInfo;

  public final ImageView ivCollect;

  public final ShapeableImageView ivLogo;

  public final TextView ivTxt;

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given here only supplies layout params for the root; attachToParent true requires
    // that parent to be non-null, because addView is called on it.
    final View root = inflater.inflate(R.layout.item_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemFavoriteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout conInfo,
      @NonNull ImageView ivCollect, @NonNull ShapeableImageView ivLogo, @NonNull TextView ivTxt) {
    this.rootView = rootView;
    this.conInfo = conInfo;
    this.ivCollect = ivCollect;
    this.ivLogo = ivLogo;
    this.ivTxt = ivTxt;
  }

  @NonNull
  public static ItemFavoriteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Casting the root first means a non-LinearLayout root throws ClassCastException before any
      // child lookup.
      LinearLayout conInfo = (LinearLayout) rootView;

      // The order ivCollect, ivLogo, ivTxt decides which id is reported when several are missing:
      // with ivLogo and ivTxt both absent, the message names ivLogo.
      id = R.id.ivCollect;
      ImageView ivCollect = LazyUtils.findView(id, rootView);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ShapeableImageView ivLogo = LazyUtils.findView(id, rootView);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivTxt;
      TextView ivTxt = LazyUtils.findView(id, rootView);
      if (ivTxt == null) {
        break missingId;
      }

      return new ItemFavoriteBinding((LinearLayout) rootView, conInfo, ivCollect, ivLogo, ivTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
