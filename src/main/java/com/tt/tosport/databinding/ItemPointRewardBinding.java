/*
 * Holds the views of the item_point_reward layout: a LinearLayout root with two buttons, four
 * images and five text views, most of them in pairs where the second has a 2 suffix. Both inflate
 * overloads end in bind, which finds the eleven children in declaration order and throws a
 * NullPointerException naming the first ID it cannot find. Only a complete lookup produces a
 * binding, so every field is non-null afterwards.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;

public final class ItemPointRewardBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * btnConfirm and btnConfirm2 are distinct views with distinct IDs, so each needs its own lookup
   * and field.
   */
  @NonNull
  public final Button btnConfirm2;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final ImageView imgCoin2;

  @NonNull
  public final ImageView imgDaily;

  @NonNull
  public final ImageView imgDaily2;

  @NonNull
  public final TextView txtDailyPoint;

  @NonNull
  public final TextView txtDailyPoint2;

  @NonNull
  public final TextView txtDailyPointReward;

  @NonNull
  public final TextView txtDailyPointReward2;

  /**
   * The reward text has a third variant, with no matching image or button.
   */
  @NonNull
  public final TextView txtDailyPointReward3;

  /**
   * Called only from bind with views that have all passed their null checks; it stores them
   * without checking again.
   */
  private ItemPointRewardBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnConfirm2, @NonNull ImageView imgCoin, @NonNull ImageView imgCoin2,
      @NonNull ImageView imgDaily, @NonNull ImageView imgDaily2, @NonNull TextView txtDailyPoint,
      @NonNull TextView txtDailyPoint2, @NonNull TextView txtDailyPointReward,
      @NonNull TextView txtDailyPointReward2, @NonNull TextView txtDailyPointReward3) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnConfirm2 = btnConfirm2;
    this.imgCoin = imgCoin;
    this.imgCoin2 = imgCoin2;
    this.imgDaily = imgDaily;
    this.imgDaily2 = imgDaily2;
    this.txtDailyPoint = txtDailyPoint;
    this.txtDailyPoint2 = txtDailyPoint2;
    this.txtDailyPointReward = txtDailyPointReward;
    this.txtDailyPointReward2 = txtDailyPointReward2;
    this.txtDailyPointReward3 = txtDailyPointReward3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent shape the layout params; attaching is
    // done separately by addView, which needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.item_point_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointRewardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Each lookup sets id first; the first null result breaks out with id still naming that
      // view, so later views are never looked up.
      id = R.id.btnConfirm;
      Button btnConfirm = LazyUtils.findChildView(id, rootView);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnConfirm2;
      Button btnConfirm2 = LazyUtils.findChildView(id, rootView);
      if (btnConfirm2 == null) {
        break missingId;
      }

      id = R.id.imgCoin;
      ImageView imgCoin = LazyUtils.findChildView(id, rootView);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.imgCoin2;
      ImageView imgCoin2 = LazyUtils.findChildView(id, rootView);
      if (imgCoin2 == null) {
        break missingId;
      }

      id = R.id.imgDaily;
      ImageView imgDaily = LazyUtils.findChildView(id, rootView);
      if (imgDaily == null) {
        break missingId;
      }

      id = R.id.imgDaily2;
      ImageView imgDaily2 = LazyUtils.findChildView(id, rootView);
      if (imgDaily2 == null) {
        break missingId;
      }

      id = R.id.txtDailyPoint;
      TextView txtDailyPoint = LazyUtils.findChildView(id, rootView);
      if (txtDailyPoint == null) {
        break missingId;
      }

      id = R.id.txtDailyPoint2;
      TextView txtDailyPoint2 = LazyUtils.findChildView(id, rootView);
      if (txtDailyPoint2 == null) {
        break missingId;
      }

      id = R.id.txtDailyPointReward;
      TextView txtDailyPointReward = LazyUtils.findChildView(id, rootView);
      if (txtDailyPointReward == null) {
        break missingId;
      }

      id = R.id.txtDailyPointReward2;
      TextView txtDailyPointReward2 = LazyUtils.findChildView(id, rootView);
      if (txtDailyPointReward2 == null) {
        break missingId;
      }

      id = R.id.txtDailyPointReward3;
      TextView txtDailyPointReward3 = LazyUtils.findChildView(id, rootView);
      if (txtDailyPointReward3 == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ItemPointRewardBinding((LinearLayout) rootView, btnConfirm, btnConfirm2, imgCoin,
          imgCoin2, imgDaily, imgDaily2, txtDailyPoint, txtDailyPoint2, txtDailyPointReward,
          txtDailyPointReward2, txtDailyPointReward3);
    }
    // Resolves the failing ID to its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
