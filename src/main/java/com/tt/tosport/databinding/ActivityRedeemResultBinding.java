/*
 * Holds typed references to the views of the activity_redeem_result layout so callers need not
 * look each one up again. An instance comes from inflate, which inflates the layout and passes its
 * root to bind, or from bind called on a view that is already inflated. bind resolves each
 * required child by ID, wraps the included toolbar in its own binding, and only then calls the
 * private constructor. The fields are final once built, and getRoot returns the same top-level
 * view that bind received, cast to ConstraintLayout.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ActivityRedeemResultBinding implements RootViewProvider {
  /**
   * The layout's top-level view. It is kept private and reached through getRoot, which is how the
   * RootViewProvider contract exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final AppCompatButton btnRedeemRecord;

  @NonNull
  public final LinearLayout infoCard;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout linStatus;

  /**
   * Unlike the other fields this is a nested binding for an included layout, so the toolbar's own
   * children are reached through it rather than through fields on this class.
   */
  @NonNull
  public final LayoutToolBarBinding toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPointsUse;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvRedeemTime;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null
   * before this runs.
   */
  private ActivityRedeemResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCopy, @NonNull AppCompatButton btnRedeemRecord,
      @NonNull LinearLayout infoCard, @NonNull ImageView ivStatus, @NonNull LinearLayout linStatus,
      @NonNull LayoutToolBarBinding toolbar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvOrder, @NonNull TextView tvPointsUse, @NonNull TextView tvProduct,
      @NonNull TextView tvRedeemTime, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnRedeemRecord = btnRedeemRecord;
    this.infoCard = infoCard;
    this.ivStatus = ivStatus;
    this.linStatus = linStatus;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvOrder = tvOrder;
    this.tvPointsUse = tvPointsUse;
    this.tvProduct = tvProduct;
    this.tvRedeemTime = tvRedeemTime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the returned root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root rather than the
    // parent, which is what bind expects. A parent that is given still supplies layout params.
    View root = inflater.inflate(R.layout.activity_redeem_result, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemResultBinding bind(@NonNull View rootView) {
    // id always holds the ID of the last lookup attempted, so after a break it names the first
    // view that was not found.
    int id;
    // Any failed lookup jumps past the return to the throw below. Views are checked in the order
    // written, so only the first missing one is reported.
    missingId: {
      id = R.id.btnCopy;
      ImageView btnCopy = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnRedeemRecord;
      AppCompatButton btnRedeemRecord = (AppCompatButton) LazyUtils.findChildViewById(id, rootView);
      if (btnRedeemRecord == null) {
        break missingId;
      }

      id = R.id.infoCard;
      LinearLayout infoCard = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.linStatus;
      LinearLayout linStatus = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (linStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = LazyUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      // The lookup above only confirms that the include's root exists. The views inside it are
      // resolved by LayoutToolBarBinding.bind.
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      id = R.id.tv1;
      TextView tv1 = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvPointsUse;
      TextView tvPointsUse = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvPointsUse == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvRedeemTime;
      TextView tvRedeemTime = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvRedeemTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      // Every lookup has already passed by this point.
      return new ActivityRedeemResultBinding((ConstraintLayout) rootView, btnCopy, btnRedeemRecord,
          infoCard, ivStatus, linStatus, binding_toolbar, tv1, tv2, tvOrder, tvPointsUse, tvProduct,
          tvRedeemTime, tvStatus);
    }
    // getResourceName gives the full name in package:type/entry form, for example
    // com.tt.tosport:id/tvStatus when tvStatus is the only view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
