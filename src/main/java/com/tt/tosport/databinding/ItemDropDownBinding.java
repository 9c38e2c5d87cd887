/*
 * Binds the item_drop_down layout, a LinearLayout root holding one required text view. Both
 * inflate paths end in bind, which resolves txtDesc and throws a NullPointerException naming it if
 * the view is absent.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;

public final class ItemDropDownBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single child the holder exposes, guaranteed non-null once bind returns.
   */
  @NonNull
  public final TextView txtDesc;

  /**
   * Private, so bind's check on txtDesc always runs before an instance exists.
   */
  private ItemDropDownBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDesc) {
    this.rootView = rootView;
    this.txtDesc = txtDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the branch below, so passing parent here only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_drop_down, parent, false);
    if (attachToParent) {
      // Requires a non-null parent because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropDownBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // With one lookup, the only failure this block can report is a missing txtDesc.
    missingId: {
      id = R.id.txtDesc;
      TextView txtDesc = LazyUtils.findChildViewById(id, rootView);
      if (txtDesc == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new ItemDropDownBinding((LinearLayout) rootView, txtDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
