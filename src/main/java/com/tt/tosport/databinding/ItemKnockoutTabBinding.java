/*
 * Binds the item_knockout_tab layout, a LinearLayout root holding one CheckedTextView, tabText.
 * With only one required child, bind checks it directly instead of using a labeled block, and
 * throws a NullPointerException naming that id when it is absent.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.tt.tosport.R;

public final class ItemKnockoutTabBinding implements RootViewProvider {
  private final LinearLayout rootView;

  public final CheckedTextView tabText;

  public static ItemKnockoutTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemKnockoutTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done separately below, so bind always gets the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_knockout_tab, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemKnockoutTabBinding(LinearLayout rootView, CheckedTextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  public static ItemKnockoutTabBinding bind(View rootView) {
    int id = R.id.tabText;
    CheckedTextView tabText = (CheckedTextView) LazyUtils.findChildViewById(id, rootView);
    if (tabText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must itself be a LinearLayout; a root of another type fails here with a
    // ClassCastException.
    return new ItemKnockoutTabBinding((LinearLayout) rootView, tabText);
  }
}
