/*
 * Holds typed references to the views of the item_redeem_point_header layout, so callers can use
 * them without repeated lookups. A caller gets an instance in one of two ways: from inflate, which
 * inflates the layout and hands the new root to bind, or from bind directly on a view that already
 * exists. bind looks up each of the eighteen child views by id in a fixed order. It builds the
 * object only once every lookup has succeeded, and the first missing id aborts with a
 * NullPointerException that names it. The root must be a ConstraintLayout, because bind casts it
 * to one.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

/**
 * Instances cannot change: every field is final and set once by the private constructor, so bind
 * is the only place one is created.
 */
public final class ItemRedeemPointHeaderBinding implements RootViewProvider {
  /**
   * Kept private and exposed only through getRoot, which returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnRedeemHistory;

  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final ConstraintLayout conPoint;

  @NonNull
  public final ConstraintLayout conSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivAwayArraw;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivHomeArraw;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSelectArea;

  @NonNull
  public final LinearLayout llSelectType;

  @NonNull
  public final AppCompatCheckBox swOnly;

  @NonNull
  public final FrameLayout switchTouchTarget;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtPointBalance;

  /**
   * Private so that every instance comes from bind, after all views have been checked for null;
   * the constructor itself checks nothing.
   */
  private ItemRedeemPointHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnRedeemHistory, @NonNull ConstraintLayout clSelect,
      @NonNull ConstraintLayout conPoint, @NonNull ConstraintLayout conSearch,
      @NonNull EditText etSearch, @NonNull ImageView iv1, @NonNull ImageView ivAwayArraw,
      @NonNull ImageView ivClear, @NonNull ImageView ivHomeArraw, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llSelectArea, @NonNull LinearLayout llSelectType,
      @NonNull AppCompatCheckBox swOnly, @NonNull FrameLayout switchTouchTarget,
      @NonNull TextView tvCategory, @NonNull TextView tvRegion, @NonNull TextView txtPoint,
      @NonNull TextView txtPointBalance) {
    this.rootView = rootView;
    this.btnRedeemHistory = btnRedeemHistory;
    this.clSelect = clSelect;
    this.conPoint = conPoint;
    this.conSearch = conSearch;
    this.etSearch = etSearch;
    this.iv1 = iv1;
    this.ivAwayArraw = ivAwayArraw;
    this.ivClear = ivClear;
    this.ivHomeArraw = ivHomeArraw;
    this.ivSearch = ivSearch;
    this.llSelectArea = llSelectArea;
    this.llSelectType = llSelectType;
    this.swOnly = swOnly;
    this.switchTouchTarget = switchTouchTarget;
    this.tvCategory = tvCategory;
    this.tvRegion = tvRegion;
    this.txtPoint = txtPoint;
    this.txtPointBalance = txtPointBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, already cast to ConstraintLayout, so callers get
    // the concrete type without casting.
    return rootView;
  }

  @NonNull
  public static ItemRedeemPointHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout attributes have no parent to build
    // LayoutParams from, and the returned view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedeemPointHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's LayoutParams are built for that parent; attachToRoot is
    // always false, so inflate returns the new view rather than the parent, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.item_redeem_point_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a child view is missing the exception is thrown
    // while root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemRedeemPointHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step sets id, looks up the view and breaks out of this block on null. The code after
    // the block therefore runs only on failure, and id then holds the first missing view's id in
    // this lookup order.
    missingId: {
      id = R.id.btnRedeemHistory;
      LinearLayout btnRedeemHistory = LazyUtils.findChildViewById(id, rootView);
      if (btnRedeemHistory == null) {
        break missingId;
      }

      id = R.id.clSelect;
      ConstraintLayout clSelect = LazyUtils.findChildViewById(id, rootView);
      if (clSelect == null) {
        break missingId;
      }

      id = R.id.conPoint;
      ConstraintLayout conPoint = LazyUtils.findChildViewById(id, rootView);
      if (conPoint == null) {
        break missingId;
      }

      id = R.id.conSearch;
      ConstraintLayout conSearch = LazyUtils.findChildViewById(id, rootView);
      if (conSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = LazyUtils.findChildViewById(id, rootView);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = LazyUtils.findChildViewById(id, rootView);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivAwayArraw;
      ImageView ivAwayArraw = LazyUtils.findChildViewById(id, rootView);
      if (ivAwayArraw == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = LazyUtils.findChildViewById(id, rootView);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivHomeArraw;
      ImageView ivHomeArraw = LazyUtils.findChildViewById(id, rootView);
      if (ivHomeArraw == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = LazyUtils.findChildViewById(id, rootView);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llSelectArea;
      LinearLayout llSelectArea = LazyUtils.findChildViewById(id, rootView);
      if (llSelectArea == null) {
        break missingId;
      }

      id = R.id.llSelectType;
      LinearLayout llSelectType = LazyUtils.findChildViewById(id, rootView);
      if (llSelectType == null) {
        break missingId;
      }

      id = R.id.swOnly;
      AppCompatCheckBox swOnly = LazyUtils.findChildViewById(id, rootView);
      if (swOnly == null) {
        break missingId;
      }

      id = R.id.switchTouchTarget;
      FrameLayout switchTouchTarget = LazyUtils.findChildViewById(id, rootView);
      if (switchTouchTarget == null) {
        break missingId;
      }

      // This id is spelled tv_category while the field is tvCategory; it is the only lookup here
      // whose id differs from its field name, so a layout rename must keep this id.
      id = R.id.tv_category;
      TextView tvCategory = LazyUtils.findChildViewById(id, rootView);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = LazyUtils.findChildViewById(id, rootView);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.txtPoint;
      TextView txtPoint = LazyUtils.findChildViewById(id, rootView);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txtPointBalance;
      TextView txtPointBalance = LazyUtils.findChildViewById(id, rootView);
      if (txtPointBalance == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemRedeemPointHeaderBinding((ConstraintLayout) rootView, btnRedeemHistory,
          clSelect, conPoint, conSearch, etSearch, iv1, ivAwayArraw, ivClear, ivHomeArraw, ivSearch,
          llSelectArea, llSelectType, swOnly, switchTouchTarget, tvCategory, tvRegion, txtPoint,
          txtPointBalance);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view readably instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException means neither bind nor inflate declares a throws clause,
    // and a layout that lacks a view fails at bind time rather than on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
