/*
 * Binds R.layout.dialog_odds_home to sixteen typed child references: two ImageViews, a
 * LinearLayout, and four ConstraintLayout groups (odds1x2, oddsBall, oddsCorner, oddsHandicap),
 * each followed by its own numbered LinearLayouts. inflate builds the tree and passes its root to
 * bind. bind looks every child up by ID in field order and throws naming the first one not found;
 * otherwise it hands all of them and the root to the private constructor. The holder keeps no
 * other state.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class DialogOddsHomeBinding implements RootViewProvider {
  /**
   * getRoot returns this view. bind casts its argument to ConstraintLayout after the sixteen
   * lookups, so the layout's root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAwayLogo;

  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final LinearLayout llTop;

  /**
   * This is one of four ConstraintLayout groups. The LinearLayout fields after each group (three
   * here, two for each other group) are looked up from rootView, not from the group, so the fields
   * do not record which group holds each one.
   */
  @NonNull
  public final ConstraintLayout odds1x2;

  @NonNull
  public final LinearLayout odds1x2Layout1;

  @NonNull
  public final LinearLayout odds1x2Layout2;

  @NonNull
  public final LinearLayout odds1x2Layout3;

  @NonNull
  public final ConstraintLayout oddsBall;

  @NonNull
  public final LinearLayout oddsBallLayout1;

  @NonNull
  public final LinearLayout oddsBallLayout2;

  @NonNull
  public final ConstraintLayout oddsCorner;

  @NonNull
  public final LinearLayout oddsCornerLayout1;

  @NonNull
  public final LinearLayout oddsCornerLayout2;

  @NonNull
  public final ConstraintLayout oddsHandicap;

  @NonNull
  public final LinearLayout oddsHandicapLayout1;

  @NonNull
  public final LinearLayout oddsHandicapLayout2;

  /**
   * Private, so instances come only from bind, which has checked every argument for null. The
   * constructor only assigns fields in parameter order.
   */
  private DialogOddsHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAwayLogo, @NonNull ImageView ivHomeLogo, @NonNull LinearLayout llTop,
      @NonNull ConstraintLayout odds1x2, @NonNull LinearLayout odds1x2Layout1,
      @NonNull LinearLayout odds1x2Layout2, @NonNull LinearLayout odds1x2Layout3,
      @NonNull ConstraintLayout oddsBall, @NonNull LinearLayout oddsBallLayout1,
      @NonNull LinearLayout oddsBallLayout2, @NonNull ConstraintLayout oddsCorner,
      @NonNull LinearLayout oddsCornerLayout1, @NonNull LinearLayout oddsCornerLayout2,
      @NonNull ConstraintLayout oddsHandicap, @NonNull LinearLayout oddsHandicapLayout1,
      @NonNull LinearLayout oddsHandicapLayout2) {
    this.rootView = rootView;
    this.ivAwayLogo = ivAwayLogo;
    this.ivHomeLogo = ivHomeLogo;
    this.llTop = llTop;
    this.odds1x2 = odds1x2;
    this.odds1x2Layout1 = odds1x2Layout1;
    this.odds1x2Layout2 = odds1x2Layout2;
    this.odds1x2Layout3 = odds1x2Layout3;
    this.oddsBall = oddsBall;
    this.oddsBallLayout1 = oddsBallLayout1;
    this.oddsBallLayout2 = oddsBallLayout2;
    this.oddsCorner = oddsCorner;
    this.oddsCornerLayout1 = oddsCornerLayout1;
    this.oddsCornerLayout2 = oddsCornerLayout2;
    this.oddsHandicap = oddsHandicap;
    this.oddsHandicapLayout1 = oddsHandicapLayout1;
    this.oddsHandicapLayout2 = oddsHandicapLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOddsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater applies no container LayoutParams to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOddsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the inflated root. The addView below
    // attaches it when asked and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_odds_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOddsHomeBinding bind(@NonNull View rootView) {
    int id;
    // All sixteen IDs are tried in field order, with id updated before each lookup, so a break
    // leaves id at the first failure. For example, if ivAwayLogo, ivHomeLogo and llTop resolve but
    // odds1x2 is null, control jumps past the constructor with id equal to R.id.odds1x2 and the
    // remaining twelve lookups are skipped.
    missingId: {
      id = R.id.ivAwayLogo;
      ImageView ivAwayLogo = LazyUtils.findView(id, rootView);
      if (ivAwayLogo == null) {
        break missingId;
      }

      id = R.id.ivHomeLogo;
      ImageView ivHomeLogo = LazyUtils.findView(id, rootView);
      if (ivHomeLogo == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = LazyUtils.findView(id, rootView);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.odds1x2;
      ConstraintLayout odds1x2 = LazyUtils.findView(id, rootView);
      if (odds1x2 == null) {
        break missingId;
      }

      id = R.id.odds1x2Layout1;
      LinearLayout odds1x2Layout1 = LazyUtils.findView(id, rootView);
      if (odds1x2Layout1 == null) {
        break missingId;
      }

      id = R.id.odds1x2Layout2;
      LinearLayout odds1x2Layout2 = LazyUtils.findView(id, rootView);
      if (odds1x2Layout2 == null) {
        break missingId;
      }

      id = R.id.odds1x2Layout3;
      LinearLayout odds1x2Layout3 = LazyUtils.findView(id, rootView);
      if (odds1x2Layout3 == null) {
        break missingId;
      }

      id = R.id.oddsBall;
      ConstraintLayout oddsBall = LazyUtils.findView(id, rootView);
      if (oddsBall == null) {
        break missingId;
      }

      id = R.id.oddsBallLayout1;
      LinearLayout oddsBallLayout1 = LazyUtils.findView(id, rootView);
      if (oddsBallLayout1 == null) {
        break missingId;
      }

      id = R.id.oddsBallLayout2;
      LinearLayout oddsBallLayout2 = LazyUtils.findView(id, rootView);
      if (oddsBallLayout2 == null) {
        break missingId;
      }

      id = R.id.oddsCorner;
      ConstraintLayout oddsCorner = LazyUtils.findView(id, rootView);
      if (oddsCorner == null) {
        break missingId;
      }

      id = R.id.oddsCornerLayout1;
      LinearLayout oddsCornerLayout1 = LazyUtils.findView(id, rootView);
      if (oddsCornerLayout1 == null) {
        break missingId;
      }

      id = R.id.oddsCornerLayout2;
      LinearLayout oddsCornerLayout2 = LazyUtils.findView(id, rootView);
      if (oddsCornerLayout2 == null) {
        break missingId;
      }

      id = R.id.oddsHandicap;
      ConstraintLayout oddsHandicap = LazyUtils.findView(id, rootView);
      if (oddsHandicap == null) {
        break missingId;
      }

      id = R.id.oddsHandicapLayout1;
      LinearLayout oddsHandicapLayout1 = LazyUtils.findView(id, rootView);
      if (oddsHandicapLayout1 == null) {
        break missingId;
      }

      id = R.id.oddsHandicapLayout2;
      LinearLayout oddsHandicapLayout2 = LazyUtils.findView(id, rootView);
      if (oddsHandicapLayout2 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Views of the same type sit
      // next to each other, so a swap would still compile and silently bind the wrong view.
      return new DialogOddsHomeBinding((ConstraintLayout) rootView, ivAwayLogo, ivHomeLogo, llTop,
          odds1x2, odds1x2Layout1, odds1x2Layout2, odds1x2Layout3, oddsBall, oddsBallLayout1,
          oddsBallLayout2, oddsCorner, oddsCornerLayout1, oddsCornerLayout2, oddsHandicap,
          oddsHandicapLayout1, oddsHandicapLayout2);
    }
    // Only a break reaches here. id then names the failed view, and getResourceName expands it to
    // a package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
