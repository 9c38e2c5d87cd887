/*
 * Wraps the item_live_text layout so callers reach its two text views through fields. Both inflate
 * overloads build the tree and pass it to bind. bind finds each child by ID, throws an error
 * naming any child that is absent, and only then builds the immutable holder. bind also accepts a
 * view that was inflated elsewhere.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tt.tosport.R;

public final class ItemLiveTextBinding implements RootViewProvider {
  private final LinearLayout rootView;

  public final TextView txtMsg;

  public final TextView txtTime;

  private ItemLiveTextBinding(LinearLayout rootView, TextView txtMsg,
      TextView txtTime) {
    this.rootView = rootView;
    this.txtMsg = txtMsg;
    this.txtTime = txtTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemLiveTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLiveTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater but attachToRoot is always false, so the parent only
    // supplies layout params. Attaching happens separately, so attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_live_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLiveTextBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.txtMsg;
      TextView txtMsg = (TextView) LazyUtils.findChildView(id, rootView);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = (TextView) LazyUtils.findChildView(id, rootView);
      if (txtTime == null) {
        break missingId;
      }

      return new ItemLiveTextBinding((LinearLayout) rootView, txtMsg, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
