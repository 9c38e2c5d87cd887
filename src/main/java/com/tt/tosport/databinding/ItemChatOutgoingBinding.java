/*
 * Binds the item_chat_outgoing layout to typed view references. Both inflate overloads end in
 * bind, which looks up six required children under the root and returns one holder whose fields
 * are fixed for its lifetime. A caller that already has an inflated root can call bind directly
 * and gets the same checks.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemChatOutgoingBinding implements RootViewProvider {
  /**
   * Private and exposed only through getRoot, whose ConstraintLayout return type narrows the
   * RootViewProvider result so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout attachmentContainer;

  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final ImageView ivSeen;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no public field is
   * ever null.
   */
  private ItemChatOutgoingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout attachmentContainer, @NonNull ConstraintLayout bubble,
      @NonNull ImageView ivFailed, @NonNull ImageView ivSeen, @NonNull TextView tvText,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.bubble = bubble;
    this.ivFailed = ivFailed;
    this.ivSeen = ivSeen;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatOutgoingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can derive the root's layout params from it,
    // while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_chat_outgoing, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOutgoingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this block with id still holding that view's id, so the first
    // missing child in this order is the one reported. For example, if ivSeen is absent, the three
    // earlier lookups succeed and the error names ivSeen.
    missingId: {
      id = R.id.attachmentContainer;
      FrameLayout attachmentContainer = LazyUtils.findChildViewById(id, rootView);
      if (attachmentContainer == null) {
        break missingId;
      }

      id = R.id.bubble;
      ConstraintLayout bubble = LazyUtils.findChildViewById(id, rootView);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.ivFailed;
      ImageView ivFailed = LazyUtils.findChildViewById(id, rootView);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.ivSeen;
      ImageView ivSeen = LazyUtils.findChildViewById(id, rootView);
      if (ivSeen == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = LazyUtils.findChildViewById(id, rootView);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = LazyUtils.findChildViewById(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of any other type fails here with a
      // ClassCastException instead of the missing-view error.
      return new ItemChatOutgoingBinding((ConstraintLayout) rootView, attachmentContainer, bubble,
          ivFailed, ivSeen, tvText, tvTime);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
