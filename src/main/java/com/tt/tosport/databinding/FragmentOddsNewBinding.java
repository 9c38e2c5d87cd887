/*
 * Wraps the fragment_odds_new layout, whose root is a ToSportRefreshLayout, in an object with
 * public final fields for its child views and two included layouts. inflate builds the tree and
 * passes its root to bind. bind looks each view up by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The two included layouts are found as
 * plain views and passed to their own binding classes' bind, and the resulting bindings are stored
 * in place of the views. The refreshLayout field is not looked up at all: it is the root itself.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.R;
import com.tt.tosport.component.ToSportRefreshLayout;

public final class FragmentOddsNewBinding implements RootViewProvider {
  /**
   * Private root, exposed through getRoot as a ToSportRefreshLayout; refreshLayout refers to the
   * same object.
   */
  private final ToSportRefreshLayout rootView;

  public final ImageView aiIv1;

  public final ImageView aiIv2;

  public final ImageView aiIv3;

  public final LinearLayout btnPoint;

  public final ConstraintLayout conGuess;

  public final FrameLayout flContainer;

  public final ImageView ivFilterCompany;

  public final LinearLayout linItem1;

  public final LinearLayout linItem2;

  public final LinearLayout linItem3;

  /**
   * Binding of the included layout found under id lyBottomAdv, so its inner views are reached
   * through this object rather than through a raw View.
   */
  public final ItemAdvertisementBinding lyBottomAdv;

  /**
   * Binding of the included layout found under id lyTopAdv, built the same way as lyBottomAdv.
   */
  public final AdFloatingLayoutBinding lyTopAdv;

  /**
   * Identical to getRoot(). bind fills it by casting the root instead of looking up an id, so it
   * is never null once the constructor runs.
   */
  public final ToSportRefreshLayout refreshLayout;

  public final TabLayout tabLayout;

  public final TextView tv1;

  public final TextView tvCoin;

  public final TextView tvOdds1;

  public final TextView tvOdds2;

  public final TextView tvOdds3;

  /**
   * Private so that instances come only from bind, after every looked-up view has been checked for
   * null.
   */
  private FragmentOddsNewBinding(ToSportRefreshLayout rootView, ImageView aiIv1, ImageView aiIv2,
      ImageView aiIv3, LinearLayout btnPoint, ConstraintLayout conGuess, FrameLayout flContainer,
      ImageView ivFilterCompany, LinearLayout linItem1, LinearLayout linItem2, LinearLayout linItem3,
      ItemAdvertisementBinding lyBottomAdv, AdFloatingLayoutBinding lyTopAdv,
      ToSportRefreshLayout refreshLayout, TabLayout tabLayout, TextView tv1, TextView tvCoin,
      TextView tvOdds1, TextView tvOdds2, TextView tvOdds3) {
    this.rootView = rootView;
    this.aiIv1 = aiIv1;
    this.aiIv2 = aiIv2;
    this.aiIv3 = aiIv3;
    this.btnPoint = btnPoint;
    this.conGuess = conGuess;
    this.flContainer = flContainer;
    this.ivFilterCompany = ivFilterCompany;
    this.linItem1 = linItem1;
    this.linItem2 = linItem2;
    this.linItem3 = linItem3;
    this.lyBottomAdv = lyBottomAdv;
    this.lyTopAdv = lyTopAdv;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tv1 = tv1;
    this.tvCoin = tvCoin;
    this.tvOdds1 = tvOdds1;
    this.tvOdds2 = tvOdds2;
    this.tvOdds3 = tvOdds3;
  }

  /**
   * Returns the same root on every call, typed as ToSportRefreshLayout so callers need no cast.
   */
  @Override
  public ToSportRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentOddsNewBinding inflate(LayoutInflater inflater) {
    // Produces a detached tree with no layout parameters generated for the root until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it directly.
   */
  public static FragmentOddsNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which bind needs,
    // since it casts that root to ToSportRefreshLayout; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_odds_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ToSportRefreshLayout. Its cast runs midway, after lyTopAdv and before
   * tabLayout, so a root of another type throws ClassCastException before the remaining ids are
   * checked.
   */
  public static FragmentOddsNewBinding bind(View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Only the final return leaves this block normally; every break skips to the error code below,
    // with id still holding the failed lookup.
    missingId: {
      // Each id is stored before its lookup so that a break reports the view that failed, not the
      // previous one.
      id = R.id.aiIv1;
      ImageView aiIv1 = LazyUtils.findChildView(id,rootView);
      if (aiIv1 == null) {
        break missingId;
      }

      id = R.id.aiIv2;
      ImageView aiIv2 = LazyUtils.findChildView(id,rootView);
      if (aiIv2 == null) {
        break missingId;
      }

      id = R.id.aiIv3;
      ImageView aiIv3 = LazyUtils.findChildView(id,rootView);
      if (aiIv3 == null) {
        break missingId;
      }

      id = R.id.btnPoint;
      LinearLayout btnPoint = LazyUtils.findChildView(id,rootView);
      if (btnPoint == null) {
        break missingId;
      }

      id = R.id.conGuess;
      ConstraintLayout conGuess = LazyUtils.findChildView(id,rootView);
      if (conGuess == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = LazyUtils.findChildView(id,rootView);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivFilterCompany;
      ImageView ivFilterCompany = LazyUtils.findChildView(id,rootView);
      if (ivFilterCompany == null) {
        break missingId;
      }

      id = R.id.linItem1;
      LinearLayout linItem1 = LazyUtils.findChildView(id,rootView);
      if (linItem1 == null) {
        break missingId;
      }

      id = R.id.linItem2;
      LinearLayout linItem2 = LazyUtils.findChildView(id,rootView);
      if (linItem2 == null) {
        break missingId;
      }

      id = R.id.linItem3;
      LinearLayout linItem3 = LazyUtils.findChildView(id,rootView);
      if (linItem3 == null) {
        break missingId;
      }

      id = R.id.lyBottomAdv;
      // Looked up as a plain View because only the included layout's binding needs its concrete
      // type.
      View lyBottomAdv = LazyUtils.findChildView(id,rootView);
      if (lyBottomAdv == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included view is found, so any exception it throws
      // surfaces before the later views here are checked.
      ItemAdvertisementBinding binding_lyBottomAdv = ItemAdvertisementBinding.bind(lyBottomAdv);

      id = R.id.lyTopAdv;
      View lyTopAdv = LazyUtils.findChildView(id,rootView);
      if (lyTopAdv == null) {
        break missingId;
      }
      AdFloatingLayoutBinding binding_lyTopAdv = AdFloatingLayoutBinding.bind(lyTopAdv);

      // Needs no null check and leaves id untouched, so a later missing view is still reported
      // under its own id.
      ToSportRefreshLayout refreshLayout = (ToSportRefreshLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = LazyUtils.findChildView(id,rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = LazyUtils.findChildView(id,rootView);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = LazyUtils.findChildView(id,rootView);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvOdds1;
      TextView tvOdds1 = LazyUtils.findChildView(id,rootView);
      if (tvOdds1 == null) {
        break missingId;
      }

      id = R.id.tvOdds2;
      TextView tvOdds2 = LazyUtils.findChildView(id,rootView);
      if (tvOdds2 == null) {
        break missingId;
      }

      id = R.id.tvOdds3;
      TextView tvOdds3 = LazyUtils.findChildView(id,rootView);
      if (tvOdds3 == null) {
        break missingId;
      }

      return new FragmentOddsNewBinding((ToSportRefreshLayout) rootView, aiIv1, aiIv2, aiIv3,
          btnPoint, conGuess, flContainer, ivFilterCompany, linItem1, linItem2, linItem3,
          binding_lyBottomAdv, binding_lyTopAdv, refreshLayout, tabLayout, tv1, tvCoin, tvOdds1,
          tvOdds2, tvOdds3);
    }
    // Names only the first absent id in lookup order; if aiIv2 and tvCoin are both missing, the
    // message names aiIv2 and tvCoin is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The error text is the fixed prefix joined to the full resource name, for example one ending
    // in "id/aiIv2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
