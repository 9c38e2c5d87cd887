/*
 * Wraps the fragment_odds_child layout in an object whose public final fields point at its
 * thirteen child views. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each view by id in a fixed order, stops at the first one that is absent and throws
 * a NullPointerException naming it. Otherwise it casts the root to ConstraintLayout and passes
 * everything to the private constructor. The fields are set once and never reassigned, so a
 * binding stays tied to the tree it was built from.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class FragmentOddsChildBinding implements RootViewProvider {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot with its concrete
   * ConstraintLayout type.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton btnReselect;

  public final FrameLayout flData;

  public final FrameLayout flTitle;

  public final LinearLayout llOddsHints;

  public final LinearLayout llSwitch;

  public final LinearLayout llSwitchOpening;

  public final LinearLayout llSwitchPre;

  public final LinearLayout noData;

  public final RecyclerView rvList;

  public final TextView tvHint;

  public final TextView tvInitialOdd;

  public final TextView tvLiveMatchOdd;

  public final TextView tvPreMatchOdd;

  /**
   * Private so that instances come only from bind, which has already checked every looked-up view
   * for null.
   */
  private FragmentOddsChildBinding(ConstraintLayout rootView, AppCompatButton btnReselect,
      FrameLayout flData, FrameLayout flTitle, LinearLayout llOddsHints, LinearLayout llSwitch,
      LinearLayout llSwitchOpening, LinearLayout llSwitchPre, LinearLayout noData,
      RecyclerView rvList, TextView tvHint, TextView tvInitialOdd, TextView tvLiveMatchOdd,
      TextView tvPreMatchOdd) {
    this.rootView = rootView;
    this.btnReselect = btnReselect;
    this.flData = flData;
    this.flTitle = flTitle;
    this.llOddsHints = llOddsHints;
    this.llSwitch = llSwitch;
    this.llSwitchOpening = llSwitchOpening;
    this.llSwitchPre = llSwitchPre;
    this.noData = noData;
    this.rvList = rvList;
    this.tvHint = tvHint;
    this.tvInitialOdd = tvInitialOdd;
    this.tvLiveMatchOdd = tvLiveMatchOdd;
    this.tvPreMatchOdd = tvPreMatchOdd;
  }

  /**
   * Returns the same root on every call; the narrower return type lets callers use it as a
   * ConstraintLayout without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to generate layout parameters from, so the root
   * gets none until it is added somewhere.
   */
  public static FragmentOddsChildBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it directly.
   */
  public static FragmentOddsChildBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs; the parent only supplies layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_odds_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all thirteen ids, not only one made by inflate. The root
   * itself must be a ConstraintLayout, or the final cast throws ClassCastException after every
   * lookup has passed.
   */
  public static FragmentOddsChildBinding bind(View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The block has one normal exit, the return at its end; every break jumps past it to the error
    // code, so reaching that code always means a lookup failed.
    missingId: {
      // Each id is stored before its lookup so that a break carries the id of the view that
      // failed, not of the last one found.
      id = R.id.btnReselect;
      AppCompatButton btnReselect = LazyUtils.findChildView(id,rootView);
      if (btnReselect == null) {
        break missingId;
      }

      id = R.id.flData;
      FrameLayout flData = LazyUtils.findChildView(id,rootView);
      if (flData == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = LazyUtils.findChildView(id,rootView);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.llOddsHints;
      LinearLayout llOddsHints = LazyUtils.findChildView(id,rootView);
      if (llOddsHints == null) {
        break missingId;
      }

      id = R.id.llSwitch;
      LinearLayout llSwitch = LazyUtils.findChildView(id,rootView);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.llSwitchOpening;
      LinearLayout llSwitchOpening = LazyUtils.findChildView(id,rootView);
      if (llSwitchOpening == null) {
        break missingId;
      }

      id = R.id.llSwitchPre;
      LinearLayout llSwitchPre = LazyUtils.findChildView(id,rootView);
      if (llSwitchPre == null) {
        break missingId;
      }

      id = R.id.noData;
      LinearLayout noData = LazyUtils.findChildView(id,rootView);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = LazyUtils.findChildView(id,rootView);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = LazyUtils.findChildView(id,rootView);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvInitialOdd;
      TextView tvInitialOdd = LazyUtils.findChildView(id,rootView);
      if (tvInitialOdd == null) {
        break missingId;
      }

      id = R.id.tvLiveMatchOdd;
      TextView tvLiveMatchOdd = LazyUtils.findChildView(id,rootView);
      if (tvLiveMatchOdd == null) {
        break missingId;
      }

      id = R.id.tvPreMatchOdd;
      TextView tvPreMatchOdd = LazyUtils.findChildView(id,rootView);
      if (tvPreMatchOdd == null) {
        break missingId;
      }

      return new FragmentOddsChildBinding((ConstraintLayout) rootView, btnReselect, flData, flTitle,
          llOddsHints, llSwitch, llSwitchOpening, llSwitchPre, noData, rvList, tvHint,
          tvInitialOdd, tvLiveMatchOdd, tvPreMatchOdd);
    }
    // getResourceName turns the numeric id into its full "package:id/name" form, so a missing
    // tvHint gives a message ending in "id/tvHint".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is reported; if both flTitle and rvList are
    // absent, the message names flTitle and rvList is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
