/*
 * Binds the quick-amount money input layout, whose root GridLayout is also exposed as
 * gridQuickAmounts. inflate creates and optionally attaches it, and bind resolves sixteen Button
 * children by id. Lookups run in the string order of the id names rather than numeric order. The
 * first missing button stops binding with an exception naming its resource, so a returned binding
 * always has every button. Callers reach the buttons through the public fields and the grid
 * through either getRoot() or gridQuickAmounts.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;

public final class LayoutInputMoneyBinding implements RootViewProvider {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final Button btnQuick1;

  @NonNull
  public final Button btnQuick10;

  @NonNull
  public final Button btnQuick100;

  @NonNull
  public final Button btnQuick1001;

  @NonNull
  public final Button btnQuick1002;

  @NonNull
  public final Button btnQuick1003;

  @NonNull
  public final Button btnQuick1004;

  @NonNull
  public final Button btnQuick15;

  @NonNull
  public final Button btnQuick2;

  @NonNull
  public final Button btnQuick20;

  @NonNull
  public final Button btnQuick30;

  @NonNull
  public final Button btnQuick5;

  @NonNull
  public final Button btnQuick50;

  @NonNull
  public final Button btnQuick60;

  @NonNull
  public final Button btnQuick70;

  @NonNull
  public final Button btnQuick80;

  /**
   * Refers to the same GridLayout as getRoot(); it is not a nested grid.
   */
  @NonNull
  public final GridLayout gridQuickAmounts;

  /**
   * Sixteen Button parameters share one type, so the compiler cannot catch a swapped argument;
   * positions must match the field assignments below.
   */
  private LayoutInputMoneyBinding(@NonNull GridLayout rootView, @NonNull Button btnQuick1,
      @NonNull Button btnQuick10, @NonNull Button btnQuick100, @NonNull Button btnQuick1001,
      @NonNull Button btnQuick1002, @NonNull Button btnQuick1003, @NonNull Button btnQuick1004,
      @NonNull Button btnQuick15, @NonNull Button btnQuick2, @NonNull Button btnQuick20,
      @NonNull Button btnQuick30, @NonNull Button btnQuick5, @NonNull Button btnQuick50,
      @NonNull Button btnQuick60, @NonNull Button btnQuick70, @NonNull Button btnQuick80,
      @NonNull GridLayout gridQuickAmounts) {
    this.rootView = rootView;
    this.btnQuick1 = btnQuick1;
    this.btnQuick10 = btnQuick10;
    this.btnQuick100 = btnQuick100;
    this.btnQuick1001 = btnQuick1001;
    this.btnQuick1002 = btnQuick1002;
    this.btnQuick1003 = btnQuick1003;
    this.btnQuick1004 = btnQuick1004;
    this.btnQuick15 = btnQuick15;
    this.btnQuick2 = btnQuick2;
    this.btnQuick20 = btnQuick20;
    this.btnQuick30 = btnQuick30;
    this.btnQuick5 = btnQuick5;
    this.btnQuick50 = btnQuick50;
    this.btnQuick60 = btnQuick60;
    this.btnQuick70 = btnQuick70;
    this.btnQuick80 = btnQuick80;
    this.gridQuickAmounts = gridQuickAmounts;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps root as the GridLayout itself; the
    // parent only lends layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.layout_input_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputMoneyBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, the exception below can name the
    // exact button that was absent.
    int id;
    missingId: {
      // Lookup order follows the sorted id names: 1, 10, 100, 1001 to 1004, 15, 2, 20 and so on.
      // So if both btn_quick_2 and btn_quick_15 are missing, btn_quick_15 is reported.
      id = R.id.btn_quick_1;
      Button btnQuick1 = (Button) LazyUtils.findView(id, rootView);
      if (btnQuick1 == null) {
        break missingId;
      }

      id = R.id.btn_quick_10;
      Button btnQuick10 = (Button) LazyUtils.findView(id, rootView);
      if (btnQuick10 == null) {
        break missingId;
      }

      id = R.id.btn_quick_100;
      Button btnQuick100 = (Button) LazyUtils.findView(id, rootView);
      if (btnQuick100 == null) {
        break missingId;
      }

      id = R.id.btn_quick_1001;
      Button btnQuick1001 = (Button) LazyUtils.findView(id, rootView);
      if (btnQuick1001 == null) {
        break missingId;
      }

      id = R.id.btn_quick_1002;
      Button btnQuick1002 = (Button) LazyUtils.findView(id, rootView);
      if (btnQuick1002 == null) {
        break missingId;
      }

      id = R.id.btn_quick_1003;
      Button btnQuick1003 = (Button) LazyUtils.findView(id, rootView);
      if (btnQuick1003 == null) {
        break missingId;
      }

      id = R.id.btn_quick_1004;
      Button btnQuick1004 = (Button) LazyUtils.findView(id, rootView);
      if (btnQuick1004 == null) {
        break missingId;
      }

      id = R.id.btn_quick_15;
      Button btnQuick15 = (Button) LazyUtils.findView(id, rootView);
      if (btnQuick15 == null) {
        break missingId;
      }

      id = R.id.btn_quick_2;
      Button btnQuick2 = (Button) LazyUtils.findView(id, rootView);
      if (btnQuick2 == null) {
        break missingId;
      }

      id = R.id.btn_quick_20;
      Button btnQuick20 = (Button) LazyUtils.findView(id, rootView);
      if (btnQuick20 == null) {
        break missingId;
      }

      id = R.id.btn_quick_30;
      Button btnQuick30 = (Button) LazyUtils.findView(id, rootView);
      if (btnQuick30 == null) {
        break missingId;
      }

      id = R.id.btn_quick_5;
      Button btnQuick5 = (Button) LazyUtils.findView(id, rootView);
      if (btnQuick5 == null) {
        break missingId;
      }

      id = R.id.btn_quick_50;
      Button btnQuick50 = (Button) LazyUtils.findView(id, rootView);
      if (btnQuick50 == null) {
        break missingId;
      }

      id = R.id.btn_quick_60;
      Button btnQuick60 = (Button) LazyUtils.findView(id, rootView);
      if (btnQuick60 == null) {
        break missingId;
      }

      id = R.id.btn_quick_70;
      Button btnQuick70 = (Button) LazyUtils.findView(id, rootView);
      if (btnQuick70 == null) {
        break missingId;
      }

      id = R.id.btn_quick_80;
      Button btnQuick80 = (Button) LazyUtils.findView(id, rootView);
      if (btnQuick80 == null) {
        break missingId;
      }

      // Taken by cast instead of lookup, so it can never cause the missing-id exception; a root of
      // another type throws ClassCastException here.
      GridLayout gridQuickAmounts = (GridLayout) rootView;

      return new LayoutInputMoneyBinding((GridLayout) rootView, btnQuick1, btnQuick10, btnQuick100,
          btnQuick1001, btnQuick1002, btnQuick1003, btnQuick1004, btnQuick15, btnQuick2, btnQuick20,
          btnQuick30, btnQuick5, btnQuick50, btnQuick60, btnQuick70, btnQuick80, gridQuickAmounts);
    }
    // Only the first missing id is named; once that view is present, the next bind may report
    // another missing button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
