/*
 * Binds the activity_product_detail layout, including an embedded toolbar, to typed public fields.
 * The inflate overloads create the tree and pass it to bind, or a caller passes an existing tree
 * to bind directly. bind looks up twenty required ids in a fixed order and wraps the toolbar view
 * in its own LayoutToolBarBinding. It calls the private constructor only once every id is found.
 * The first missing id ends the lookups and is reported by name in a NullPointerException.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ActivityProductDetailBinding implements RootViewProvider {
  /**
   * This field is private and exposed only through getRoot. bind sets it by casting the passed
   * view to ConstraintLayout after all children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatButton btnRedeem;

  @NonNull
  public final ConstraintLayout conPointSummary;

  @NonNull
  public final FlexboxLayout flexTag;

  @NonNull
  public final ImageView ivPointIcon;

  @NonNull
  public final ShapeableImageView ivProduct;

  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This field holds a nested binding, not a view. Callers reach the toolbar's own children
   * through it, and it is built from the view carrying R.id.toolbar.
   */
  @NonNull
  public final LayoutToolBarBinding toolbar;

  @NonNull
  public final TextView tvAvailablePoint;

  @NonNull
  public final TextView tvAvailablePointLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRedeemedPoint;

  @NonNull
  public final TextView tvRemainingPoint;

  @NonNull
  public final TextView tvSelectedPoint;

  @NonNull
  public final TextView tvSelectedPrice;

  /**
   * vLine1, vLine2 and vPointSummaryDivider are declared as plain View, so bind does no cast for
   * them and accepts any view type carrying the id.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vPointSummaryDivider;

  @NonNull
  public final WebView webDescription;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected every
   * null argument.
   */
  private ActivityProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatButton btnRedeem,
      @NonNull ConstraintLayout conPointSummary, @NonNull FlexboxLayout flexTag,
      @NonNull ImageView ivPointIcon, @NonNull ShapeableImageView ivProduct,
      @NonNull RecyclerView rvSku, @NonNull NestedScrollView scrollView,
      @NonNull LayoutToolBarBinding toolbar, @NonNull TextView tvAvailablePoint,
      @NonNull TextView tvAvailablePointLabel, @NonNull TextView tvName,
      @NonNull TextView tvRedeemedPoint, @NonNull TextView tvRemainingPoint,
      @NonNull TextView tvSelectedPoint, @NonNull TextView tvSelectedPrice, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull View vPointSummaryDivider, @NonNull WebView webDescription) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnRedeem = btnRedeem;
    this.conPointSummary = conPointSummary;
    this.flexTag = flexTag;
    this.ivPointIcon = ivPointIcon;
    this.ivProduct = ivProduct;
    this.rvSku = rvSku;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvAvailablePoint = tvAvailablePoint;
    this.tvAvailablePointLabel = tvAvailablePointLabel;
    this.tvName = tvName;
    this.tvRedeemedPoint = tvRedeemedPoint;
    this.tvRemainingPoint = tvRemainingPoint;
    this.tvSelectedPoint = tvSelectedPoint;
    this.tvSelectedPrice = tvSelectedPrice;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vPointSummaryDivider = vPointSummaryDivider;
    this.webDescription = webDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout parameters. Attach stays false here,
    // and any attaching is done manually below.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it identifies the view that was not
    // found.
    int id;
    // A null lookup breaks out of the block to the throwing code. A complete set of views returns
    // from inside the block, so the throw runs only on failure.
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = (ConstraintLayout) LazyUtils.findChildView( id, rootView);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnRedeem;
      AppCompatButton btnRedeem = (AppCompatButton) LazyUtils.findChildView( id, rootView);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.conPointSummary;
      ConstraintLayout conPointSummary = (ConstraintLayout) LazyUtils.findChildView( id, rootView);
      if (conPointSummary == null) {
        break missingId;
      }

      id = R.id.flexTag;
      FlexboxLayout flexTag = (FlexboxLayout) LazyUtils.findChildView( id, rootView);
      if (flexTag == null) {
        break missingId;
      }

      id = R.id.ivPointIcon;
      ImageView ivPointIcon = (ImageView) LazyUtils.findChildView( id, rootView);
      if (ivPointIcon == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ShapeableImageView ivProduct = (ShapeableImageView) LazyUtils.findChildView( id, rootView);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.rvSku;
      RecyclerView rvSku = (RecyclerView) LazyUtils.findChildView( id, rootView);
      if (rvSku == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) LazyUtils.findChildView( id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This lookup has no cast, because typed access to the toolbar comes from the nested binding
      // built from this view.
      View toolbar = LazyUtils.findChildView( id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups, so any failure inside
      // LayoutToolBarBinding.bind surfaces before tvAvailablePoint and the ids after it are
      // checked.
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      id = R.id.tvAvailablePoint;
      TextView tvAvailablePoint = (TextView) LazyUtils.findChildView( id, rootView);
      if (tvAvailablePoint == null) {
        break missingId;
      }

      id = R.id.tvAvailablePointLabel;
      TextView tvAvailablePointLabel = (TextView) LazyUtils.findChildView( id, rootView);
      if (tvAvailablePointLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) LazyUtils.findChildView( id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRedeemedPoint;
      TextView tvRedeemedPoint = (TextView) LazyUtils.findChildView( id, rootView);
      if (tvRedeemedPoint == null) {
        break missingId;
      }

      id = R.id.tvRemainingPoint;
      TextView tvRemainingPoint = (TextView) LazyUtils.findChildView( id, rootView);
      if (tvRemainingPoint == null) {
        break missingId;
      }

      id = R.id.tvSelectedPoint;
      TextView tvSelectedPoint = (TextView) LazyUtils.findChildView( id, rootView);
      if (tvSelectedPoint == null) {
        break missingId;
      }

      id = R.id.tvSelectedPrice;
      TextView tvSelectedPrice = (TextView) LazyUtils.findChildView( id, rootView);
      if (tvSelectedPrice == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = LazyUtils.findChildView( id, rootView);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = LazyUtils.findChildView( id, rootView);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vPointSummaryDivider;
      View vPointSummaryDivider = LazyUtils.findChildView( id, rootView);
      if (vPointSummaryDivider == null) {
        break missingId;
      }

      id = R.id.webDescription;
      WebView webDescription = (WebView) LazyUtils.findChildView( id, rootView);
      if (webDescription == null) {
        break missingId;
      }

      // This line is reached only when all twenty lookups succeeded. The toolbar argument is the
      // nested binding, not the raw view found for R.id.toolbar.
      return new ActivityProductDetailBinding((ConstraintLayout) rootView, bottomLayout,
          btnRedeem, conPointSummary, flexTag, ivPointIcon, ivProduct, rvSku, scrollView,
          binding_toolbar, tvAvailablePoint, tvAvailablePointLabel, tvName, tvRedeemedPoint,
          tvRemainingPoint, tvSelectedPoint, tvSelectedPrice, vLine1, vLine2, vPointSummaryDivider,
          webDescription);
    }
    // Example: if vLine2 is missing, id holds R.id.vLine2 here, the message names that entry, and
    // webDescription is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
