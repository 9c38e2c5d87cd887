/*
 * Turns the dialog_odds_point layout into an object whose final fields point at its views, so
 * calling code reaches each widget without its own lookups. Both inflate overloads end in bind,
 * which resolves twenty-five children by id in a fixed order. It either returns a complete binding
 * or throws naming the first id it could not find. The root view itself must be a
 * ToSportRefreshLayout; getRoot returns it and it is also stored as refreshLayout, so the two
 * refer to the same object.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;
import com.tt.tosport.component.ToSportRefreshLayout;

/**
 * Binding for R.layout.dialog_odds_point: holds the root refresh layout and every view bind()
 * requires, all looked up once so callers read fields instead of searching the tree again.
 */
public final class DialogOddsPointBinding implements RootViewProvider {
  /**
   * Root of the inflated tree, typed as the refresh layout because bind casts the root to that
   * type; exposed through getRoot.
   */
  private final ToSportRefreshLayout rootView;

  public final ImageView btnClose;

  public final CheckBox btnConfirm;

  public final CheckBox btnConfirm2;

  public final ConstraintLayout conPoint;

  public final ConstraintLayout containerPoint;

  public final ImageView imgCoin;

  public final ImageView imgCoin2;

  public final ImageView imgDaily;

  public final ImageView imgDaily2;

  public final ImageView iv1;

  public final ImageView ivReward;

  public final LinearLayout linReward;

  public final NestedScrollView nestScrollow;

  public final LinearLayout noData;

  public final RecyclerView recyclerView;

  /**
   * Not found by id: bind stores the root view here, so refreshLayout and getRoot() return the
   * same instance.
   */
  public final ToSportRefreshLayout refreshLayout;

  public final TextView tvTitle1;

  public final TextView tvTitle2;

  public final TextView tvTitle3;

  public final TextView txtDailyPoint;

  public final TextView txtDailyPoint2;

  public final TextView txtDailyPointReward;

  public final TextView txtDailyPointReward2;

  public final TextView txtDailyPointReward3;

  public final TextView txtPoint;

  public final TextView txtPointBalance;

  /**
   * Private so that instances come only from bind, after every required view has been found
   * non-null. The argument order must match the call in bind exactly, since many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private DialogOddsPointBinding(ToSportRefreshLayout rootView, ImageView btnClose,
      CheckBox btnConfirm, CheckBox btnConfirm2, ConstraintLayout conPoint,
      ConstraintLayout containerPoint, ImageView imgCoin, ImageView imgCoin2, ImageView imgDaily,
      ImageView imgDaily2, ImageView iv1, ImageView ivReward, LinearLayout linReward,
      NestedScrollView nestScrollow, LinearLayout noData, RecyclerView recyclerView,
      ToSportRefreshLayout refreshLayout, TextView tvTitle1, TextView tvTitle2, TextView tvTitle3,
      TextView txtDailyPoint, TextView txtDailyPoint2, TextView txtDailyPointReward,
      TextView txtDailyPointReward2, TextView txtDailyPointReward3, TextView txtPoint,
      TextView txtPointBalance) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnConfirm2 = btnConfirm2;
    this.conPoint = conPoint;
    this.containerPoint = containerPoint;
    this.imgCoin = imgCoin;
    this.imgCoin2 = imgCoin2;
    this.imgDaily = imgDaily;
    this.imgDaily2 = imgDaily2;
    this.iv1 = iv1;
    this.ivReward = ivReward;
    this.linReward = linReward;
    this.nestScrollow = nestScrollow;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.txtDailyPoint = txtDailyPoint;
    this.txtDailyPoint2 = txtDailyPoint2;
    this.txtDailyPointReward = txtDailyPointReward;
    this.txtDailyPointReward2 = txtDailyPointReward2;
    this.txtDailyPointReward3 = txtDailyPointReward3;
    this.txtPoint = txtPoint;
    this.txtPointBalance = txtPointBalance;
  }

  @Override
  public ToSportRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach; without a parent the inflater has no container to build
   * layout params from, so the root's XML layout attributes are not applied.
   */
  public static DialogOddsPointBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false, so the inflater returns the new root rather than
   * parent, and bind works on that root. The root is added to parent by hand when asked. parent
   * must be non-null when attachToParent is true, or addView throws.
   */
  public static DialogOddsPointBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_odds_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws even though the root may
    // already sit inside parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere. A ClassCastException results if the root is not a
   * ToSportRefreshLayout or a child with a matching id has another view type.
   */
  public static DialogOddsPointBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so when a check breaks out of the block the error
    // below names exactly that view.
    int id;
    // Labelled block: each null check breaks to the code after it, skipping the constructor; only
    // falling through every check reaches the return.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) LazyUtils.findChildView(id,rootView);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      CheckBox btnConfirm = (CheckBox) LazyUtils.findChildView(id,rootView);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnConfirm2;
      CheckBox btnConfirm2 = (CheckBox) LazyUtils.findChildView(id,rootView);
      if (btnConfirm2 == null) {
        break missingId;
      }

      id = R.id.conPoint;
      ConstraintLayout conPoint = (ConstraintLayout) LazyUtils.findChildView(id,rootView);
      if (conPoint == null) {
        break missingId;
      }

      id = R.id.containerPoint;
      ConstraintLayout containerPoint = (ConstraintLayout) LazyUtils.findChildView(id,rootView);
      if (containerPoint == null) {
        break missingId;
      }

      id = R.id.imgCoin;
      ImageView imgCoin = (ImageView) LazyUtils.findChildView(id,rootView);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.imgCoin2;
      ImageView imgCoin2 = (ImageView) LazyUtils.findChildView(id,rootView);
      if (imgCoin2 == null) {
        break missingId;
      }

      id = R.id.imgDaily;
      ImageView imgDaily = (ImageView) LazyUtils.findChildView(id,rootView);
      if (imgDaily == null) {
        break missingId;
      }

      id = R.id.imgDaily2;
      ImageView imgDaily2 = (ImageView) LazyUtils.findChildView(id,rootView);
      if (imgDaily2 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = (ImageView) LazyUtils.findChildView(id,rootView);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivReward;
      ImageView ivReward = (ImageView) LazyUtils.findChildView(id,rootView);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.linReward;
      LinearLayout linReward = (LinearLayout) LazyUtils.findChildView(id,rootView);
      if (linReward == null) {
        break missingId;
      }

      id = R.id.nestScrollow;
      NestedScrollView nestScrollow = (NestedScrollView) LazyUtils.findChildView(id,rootView);
      if (nestScrollow == null) {
        break missingId;
      }

      id = R.id.noData;
      LinearLayout noData = (LinearLayout) LazyUtils.findChildView(id,rootView);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) LazyUtils.findChildView(id,rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step has no null check and cannot break
      // out; id still holds R.id.recyclerView here but is reassigned before the next check.
      ToSportRefreshLayout refreshLayout = (ToSportRefreshLayout) rootView;

      id = R.id.tvTitle1;
      TextView tvTitle1 = (TextView) LazyUtils.findChildView(id,rootView);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = (TextView) LazyUtils.findChildView(id,rootView);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = (TextView) LazyUtils.findChildView(id,rootView);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.txtDailyPoint;
      TextView txtDailyPoint = (TextView) LazyUtils.findChildView(id,rootView);
      if (txtDailyPoint == null) {
        break missingId;
      }

      id = R.id.txtDailyPoint2;
      TextView txtDailyPoint2 = (TextView) LazyUtils.findChildView(id,rootView);
      if (txtDailyPoint2 == null) {
        break missingId;
      }

      id = R.id.txtDailyPointReward;
      TextView txtDailyPointReward = (TextView) LazyUtils.findChildView(id,rootView);
      if (txtDailyPointReward == null) {
        break missingId;
      }

      id = R.id.txtDailyPointReward2;
      TextView txtDailyPointReward2 = (TextView) LazyUtils.findChildView(id,rootView);
      if (txtDailyPointReward2 == null) {
        break missingId;
      }

      id = R.id.txtDailyPointReward3;
      TextView txtDailyPointReward3 = (TextView) LazyUtils.findChildView(id,rootView);
      if (txtDailyPointReward3 == null) {
        break missingId;
      }

      id = R.id.txtPoint;
      TextView txtPoint = (TextView) LazyUtils.findChildView(id,rootView);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txtPointBalance;
      TextView txtPointBalance = (TextView) LazyUtils.findChildView(id,rootView);
      if (txtPointBalance == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and again through refreshLayout, both cast to
      // ToSportRefreshLayout.
      return new DialogOddsPointBinding((ToSportRefreshLayout) rootView, btnClose, btnConfirm,
          btnConfirm2, conPoint, containerPoint, imgCoin, imgCoin2, imgDaily, imgDaily2, iv1,
          ivReward, linReward, nestScrollow, noData, recyclerView, refreshLayout, tvTitle1,
          tvTitle2, tvTitle3, txtDailyPoint, txtDailyPoint2, txtDailyPointReward,
          txtDailyPointReward2, txtDailyPointReward3, txtPoint, txtPointBalance);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/entry
    // name. Example: if btnClose and btnConfirm are found but btnConfirm2 is not, id holds
    // R.id.btnConfirm2 and the message ends in id/btnConfirm2.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first miss, so only one id is reported even when several views are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
