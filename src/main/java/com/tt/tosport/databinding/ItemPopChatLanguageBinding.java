/*
 * Binds the item_pop_chat_language layout, a ConstraintLayout root with one required TextView,
 * textView1. Both inflate overloads end in bind, which looks textView1 up by id and either returns
 * the binding or throws a NullPointerException naming the missing id.
 */
package com.tt.tosport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.contract.RootViewProvider;
import app.welberen.LazyUtils;

import com.tt.tosport.R;

public final class ItemPopChatLanguageBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView1;

  private ItemPopChatLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopChatLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopChatLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it; through the
    // one-argument overload the root stays detached and the inflater has no parent to build its
    // layout params from.
    View root = inflater.inflate(R.layout.item_pop_chat_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopChatLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textView1;
      TextView textView1 = (TextView) LazyUtils.findViewById(id, rootView);
      if (textView1 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemPopChatLanguageBinding((ConstraintLayout) rootView, textView1);
    }
    // Reached only when textView1 was not found, so id is R.id.textView1 and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
