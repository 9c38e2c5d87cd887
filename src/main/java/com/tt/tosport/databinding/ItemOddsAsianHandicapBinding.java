/*
 * Binds the item_odds_asian_handicap layout and holds six child views, matching the other odds
 * item bindings: a logo, the joinNow text, two LinearLayouts, a TableRow and a TableLayout. The
 * inflate methods create the tree and pass its root to bind. bind returns an instance only once
 * every lookup has produced a view.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemOddsAsianHandicapBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final TextView joinNow;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final TableRow tabBox;

  @NonNull
  public final TableLayout tabView;

  private ItemOddsAsianHandicapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCompanyLogo, @NonNull TextView joinNow, @NonNull LinearLayout llCompany,
      @NonNull LinearLayout llHint, @NonNull TableRow tabBox, @NonNull TableLayout tabView) {
    this.rootView = rootView;
    this.ivCompanyLogo = ivCompanyLogo;
    this.joinNow = joinNow;
    this.llCompany = llCompany;
    this.llHint = llHint;
    this.tabBox = tabBox;
    this.tabView = tabView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOddsAsianHandicapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used to build layout params even if the root is not attached.
   * Attaching goes through addView, so a null parent with attachToParent true fails.
   */
  @NonNull
  public static ItemOddsAsianHandicapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_odds_asian_handicap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ItemOddsAsianHandicapBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null result. id then holds that
    // view's ID, for example R.id.llHint if only llHint is absent.
    missingId: {
      id = R.id.ivCompanyLogo;
      // Each result is cast to its field type, so an ID bound to the wrong kind of view throws
      // ClassCastException.
      ImageView ivCompanyLogo = (ImageView) LazyUtils.find(id, rootView);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.joinNow;
      TextView joinNow = (TextView) LazyUtils.find(id, rootView);
      if (joinNow == null) {
        break missingId;
      }

      id = R.id.llCompany;
      LinearLayout llCompany = (LinearLayout) LazyUtils.find(id, rootView);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.llHint;
      LinearLayout llHint = (LinearLayout) LazyUtils.find(id, rootView);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.tabBox;
      TableRow tabBox = (TableRow) LazyUtils.find(id, rootView);
      if (tabBox == null) {
        break missingId;
      }

      id = R.id.tabView;
      TableLayout tabView = (TableLayout) LazyUtils.find(id, rootView);
      if (tabView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws for any other root type.
      return new ItemOddsAsianHandicapBinding((ConstraintLayout) rootView, ivCompanyLogo, joinNow,
          llCompany, llHint, tabBox, tabView);
    }
    // Turns the stored ID into its resource name so the thrown exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
