/*
 * Binds the item_chat_warning layout: a chip container, a time label and a warning label under a
 * ConstraintLayout root. Both inflate paths delegate to bind, which checks all three children and
 * throws a NullPointerException naming the first one it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemChatWarningBinding implements RootViewProvider {
  /**
   * Returned unchanged by getRoot; the holder never replaces it after construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chipContainer;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWarning;

  /**
   * Reached only from bind once all three children have been resolved.
   */
  private ItemChatWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chipContainer, @NonNull TextView tvTime, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.chipContainer = chipContainer;
    this.tvTime = tvTime;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater does not attach; the optional attach
    // below does that instead.
    View root = inflater.inflate(R.layout.item_chat_warning, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatWarningBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // With three lookups, a missing tvTime leaves id equal to R.id.tvTime at the break, while a
    // missing chipContainer stops the search before tvTime is looked up.
    missingId: {
      id = R.id.chipContainer;
      LinearLayout chipContainer = LazyUtils.findChildViewById(id, rootView);
      if (chipContainer == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = LazyUtils.findChildViewById(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = LazyUtils.findChildViewById(id, rootView);
      if (tvWarning == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails with a
      // ClassCastException rather than the missing-view error.
      return new ItemChatWarningBinding((ConstraintLayout) rootView, chipContainer, tvTime,
          tvWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
