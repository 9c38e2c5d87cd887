/*
 * Binds the item_home_my_league_first layout: a ConstraintLayout root holding a nested sub-item
 * binding, two frames, an icon, a top section and a time label. inflate builds the tree and passes
 * it to bind. bind resolves the children by ID in a fixed order and throws, naming the first one
 * it cannot find. The nested firstItem is bound by ItemHomeMyLeagueSubBinding, so its own children
 * are checked there.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemHomeMyLeagueFirstBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding object for the included sub-item layout rather than a raw view.
   */
  @NonNull
  public final ItemHomeMyLeagueSubBinding firstItem;

  @NonNull
  public final FrameLayout flFirst;

  @NonNull
  public final FrameLayout flShowOrHide;

  @NonNull
  public final ImageView ivShowOrHide;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final TextView txtTime;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  private ItemHomeMyLeagueFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHomeMyLeagueSubBinding firstItem, @NonNull FrameLayout flFirst,
      @NonNull FrameLayout flShowOrHide, @NonNull ImageView ivShowOrHide,
      @NonNull ConstraintLayout llTop, @NonNull TextView txtTime,
      @NonNull ConstraintLayout vRoot) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.flFirst = flFirst;
    this.flShowOrHide = flShowOrHide;
    this.ivShowOrHide = ivShowOrHide;
    this.llTop = llTop;
    this.txtTime = txtTime;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMyLeagueFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMyLeagueFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_my_league_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMyLeagueFirstBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstItem;
      View firstItem = LazyUtils.findChildViewById(id, rootView);
      if (firstItem == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A fault inside the sub-item therefore
      // surfaces as that binding's exception, even when later IDs here are also missing.
      ItemHomeMyLeagueSubBinding binding_firstItem = ItemHomeMyLeagueSubBinding.bind(firstItem);

      id = R.id.flFirst;
      FrameLayout flFirst = (FrameLayout) LazyUtils.findChildViewById(id, rootView);
      if (flFirst == null) {
        break missingId;
      }

      id = R.id.flShowOrHide;
      FrameLayout flShowOrHide = (FrameLayout) LazyUtils.findChildViewById(id, rootView);
      if (flShowOrHide == null) {
        break missingId;
      }

      id = R.id.ivShowOrHide;
      ImageView ivShowOrHide = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivShowOrHide == null) {
        break missingId;
      }

      // The resource ID is ll_top while the field is llTop, so a layout rename must be matched
      // here rather than by the field name.
      id = R.id.ll_top;
      ConstraintLayout llTop = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtTime == null) {
        break missingId;
      }

      // vRoot needs no lookup because it is the root itself. The cast happens only after all six
      // lookups succeed.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      return new ItemHomeMyLeagueFirstBinding((ConstraintLayout) rootView, binding_firstItem,
          flFirst, flShowOrHide, ivShowOrHide, llTop, txtTime, vRoot);
    }
    // id is the last ID assigned before the break, for example R.id.txtTime if that text view is
    // absent, and getResourceName renders it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
