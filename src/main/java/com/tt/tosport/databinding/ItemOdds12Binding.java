/*
 * Binds the item_odds_12 layout and keeps six child views: a logo image, the joinNow text, two
 * LinearLayouts, a TableRow and a TableLayout. inflate builds the tree and passes the root to
 * bind. bind resolves each child by ID in declaration order and returns a binding only when all
 * are present. Any missing ID raises a NullPointerException that names the resource.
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

public final class ItemOdds12Binding implements RootViewProvider {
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

  private ItemOdds12Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCompanyLogo,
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
  public static ItemOdds12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params during inflation. Attaching is done separately by
   * addView, so attachToParent true with a null parent fails.
   */
  @NonNull
  public static ItemOdds12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_odds_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ItemOdds12Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so breaking out leaves it on the first view that was
    // not found. For example, if llCompany and llHint both resolve but tabBox does not, the error
    // names tabBox.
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
      // The result is cast to the expected type, so a view of another type with this ID throws
      // ClassCastException instead of reaching the null check.
      TableRow tabBox = (TableRow) LazyUtils.find(id, rootView);
      if (tabBox == null) {
        break missingId;
      }

      id = R.id.tabView;
      TableLayout tabView = (TableLayout) LazyUtils.find(id, rootView);
      if (tabView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type fails here.
      return new ItemOdds12Binding((ConstraintLayout) rootView, ivCompanyLogo, joinNow, llCompany,
          llHint, tabBox, tabView);
    }
    // Only reachable through a break. getResourceName gives the package:type/entry form of the
    // missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
