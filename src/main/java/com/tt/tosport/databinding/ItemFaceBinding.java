/*
 * Binds the item_face layout, whose ConstraintLayout root is exposed both through getRoot and as
 * the public constraintFace field, next to one required avatar ImageView. Both inflate overloads
 * create the tree and delegate to bind, which throws with the resource name of imgAvatar when that
 * lookup returns null.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemFaceBinding implements RootViewProvider {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child, so changes
   * made through either field affect the same view.
   */
  public final ConstraintLayout constraintFace;

  public final ImageView imgAvatar;

  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintFace, @NonNull ImageView imgAvatar) {
    this.rootView = rootView;
    this.constraintFace = constraintFace;
    this.imgAvatar = imgAvatar;
  }

  @NonNull
  public static ItemFaceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException and never reaches the missing-id path.
      ConstraintLayout constraintFace = (ConstraintLayout) rootView;

      id = R.id.imgAvatar;
      ImageView imgAvatar = LazyUtils.findView(id, rootView);
      if (imgAvatar == null) {
        break missingId;
      }

      return new ItemFaceBinding((ConstraintLayout) rootView, constraintFace, imgAvatar);
    }
    // imgAvatar is the only lookup, so it is the only id this message can ever name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
