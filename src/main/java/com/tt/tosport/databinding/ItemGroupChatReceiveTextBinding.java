/*
 * Wraps the item_group_chat_receive_text layout, whose ConstraintLayout root contains one
 * AppCompatTextView exposed as tvMsg. inflate creates the views and delegates to bind. bind, also
 * usable on its own with a root that is already inflated, either returns a finished binding or
 * throws a NullPointerException that names the missing id.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemGroupChatReceiveTextBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvMsg;

  private ItemGroupChatReceiveTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvMsg) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupChatReceiveTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupChatReceiveTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, not parent; parent
    // only contributes layout params and may be null unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_chat_receive_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupChatReceiveTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child, this id is the only one the error path can ever report.
      id = R.id.tvMsg;
      AppCompatTextView tvMsg = (AppCompatTextView) LazyUtils.findChildViewById(id, rootView);
      if (tvMsg == null) {
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown instead of a binding.
      return new ItemGroupChatReceiveTextBinding((ConstraintLayout) rootView, tvMsg);
    }
    // Reached only when tvMsg was not found; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
