/*
 * Gives typed access to an inflated tab item layout whose root is a LinearLayout holding one
 * CheckedTextView. Either inflate method builds the view tree and hands the root to bind, which
 * can also be called on a view that already exists; bind returns a complete binding or throws.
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

public final class ItemBbKnockoutTabBinding implements RootViewProvider {

  private final LinearLayout rootView;

  public final CheckedTextView tabText;

  public static ItemBbKnockoutTabBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static ItemBbKnockoutTabBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so layout params can come from it
    // while the adding is done below; attachToParent true with a null viewGroup throws.
    View root = layoutInflater.inflate(R.layout.item_bb_knockout_tab, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemBbKnockoutTabBinding(LinearLayout rootView, CheckedTextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  public static ItemBbKnockoutTabBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tabText;
      CheckedTextView tabText = (CheckedTextView) LazyUtils.find(id, rootView);
      if (tabText == null) {
        break missingId;
      } else {
        return new ItemBbKnockoutTabBinding((LinearLayout) rootView, tabText);
      }
    }
    // id still holds R.id.tabText here, so the message names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
