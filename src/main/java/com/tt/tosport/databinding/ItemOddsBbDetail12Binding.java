/*
 * Wraps the item_odds_bb_detail_12 layout, whose root is itself a TableRow. No child lookups are
 * made: the root is checked for null, cast and stored in both fields.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;

public final class ItemOddsBbDetail12Binding implements RootViewProvider {
  @NonNull
  private final TableRow rootView;

  /**
   * This field refers to the same TableRow object as rootView, not to a child view.
   */
  @NonNull
  public final TableRow tabView;

  private ItemOddsBbDetail12Binding(@NonNull TableRow rootView, @NonNull TableRow tabView) {
    this.rootView = rootView;
    this.tabView = tabView;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOddsBbDetail12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOddsBbDetail12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_odds_bb_detail_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ItemOddsBbDetail12Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root itself serves as tabView, so no ID lookup can fail here.
    TableRow tabView = (TableRow) rootView;
    return new ItemOddsBbDetail12Binding((TableRow) rootView, tabView);
  }
}
