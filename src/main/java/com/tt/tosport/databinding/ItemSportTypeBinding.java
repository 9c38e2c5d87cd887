/*
 * Binds the item_sport_type layout. inflate creates the view tree and passes it to bind, which
 * looks up ivSportType and then tvSportName under a LinearLayout root. A binding is returned only
 * when both are present; otherwise bind throws with the missing view's resource name.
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

public final class ItemSportTypeBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSportType;

  @NonNull
  public final TextView tvSportName;

  @NonNull
  public static ItemSportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params during inflation. The view is added to parent by addView
    // below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sport_type, parent, false);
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

  private ItemSportTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSportType,
      @NonNull TextView tvSportName) {
    this.rootView = rootView;
    this.ivSportType = ivSportType;
    this.tvSportName = tvSportName;
  }

  @NonNull
  public static ItemSportTypeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: if ivSportType is missing, the break fires with id set to R.id.ivSportType, and
    // tvSportName is never searched for.
    missingId: {
      id = R.id.ivSportType;
      ImageView ivSportType = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivSportType == null) {
        break missingId;
      }

      id = R.id.tvSportName;
      TextView tvSportName = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvSportName == null) {
        break missingId;
      }

      return new ItemSportTypeBinding((LinearLayout) rootView, ivSportType, tvSportName);
    }
    // Turns the numeric id into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
