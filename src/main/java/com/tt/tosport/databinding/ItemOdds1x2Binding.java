/*
 * Binds the item_odds_1x2 layout and exposes the same six child views as the other odds item
 * bindings. inflate builds the tree from this layout and delegates to bind. bind finds each view
 * by ID in a fixed order and either returns a complete binding or throws, naming the first ID that
 * was missing.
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

public final class ItemOdds1x2Binding implements RootViewProvider {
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

  private ItemOdds1x2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCompanyLogo,
      @NonNull TextView joinNow, @NonNull LinearLayout llCompany, @NonNull LinearLayout llHint,
      @NonNull TableRow tabBox, @NonNull TableLayout tabView) {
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
  public static ItemOdds1x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent to the inflater only shapes layout params. The root is attached by addView when
   * requested, which requires parent to be non-null.
   */
  @NonNull
  public static ItemOdds1x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_odds_1x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ItemOdds1x2Binding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup means a break always carries the ID of the failed view. For
    // example, a missing joinNow after ivCompanyLogo was found reports R.id.joinNow.
    missingId: {
      id = R.id.ivCompanyLogo;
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
      // A view with this ID that is not a TableLayout throws ClassCastException at this cast.
      TableLayout tabView = (TableLayout) LazyUtils.find(id, rootView);
      if (tabView == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout throws if the layout's root has another type.
      return new ItemOdds1x2Binding((ConstraintLayout) rootView, ivCompanyLogo, joinNow, llCompany,
          llHint, tabBox, tabView);
    }
    // Builds the error text from the resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
