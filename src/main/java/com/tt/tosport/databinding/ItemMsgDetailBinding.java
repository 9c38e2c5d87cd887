/*
 * Binds item_msg_detail, whose root LinearLayout is exposed twice, as getRoot and as
 * containerExpand, alongside a single looked-up text view. bind throws with the resource name if
 * that text view is missing.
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

public final class ItemMsgDetailBinding implements RootViewProvider {
  private final LinearLayout rootView;

  public final LinearLayout containerExpand;

  public final TextView txtDesc;

  private ItemMsgDetailBinding(LinearLayout rootView,
      LinearLayout containerExpand, TextView txtDesc) {
    this.rootView = rootView;
    this.containerExpand = containerExpand;
    this.txtDesc = txtDesc;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMsgDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMsgDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMsgDetailBinding bind(View rootView) {
    // Only txtDesc needs a lookup; the labeled block still routes its null result to the shared
    // error path, where id names R.id.txtDesc.
    int id;
    missingId: {
      // The root itself serves as containerExpand without a search, so this cast, not a null
      // check, is what fails for a root of the wrong type.
      LinearLayout containerExpand = (LinearLayout) rootView;

      id = R.id.txtDesc;
      TextView txtDesc = (TextView) LazyUtils.findChildView(id, rootView);
      if (txtDesc == null) {
        break missingId;
      }

      return new ItemMsgDetailBinding((LinearLayout) rootView, containerExpand, txtDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
