/*
 * Binds the layout_toast layout, whose root LinearLayout doubles as toastContainer, together with
 * its single toastText view. bind casts the root, looks up toastText, and throws a
 * NullPointerException naming that id if it is absent. The inflate overloads inflate detached, add
 * the root to a parent if asked, then delegate to bind.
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

public final class LayoutToastBinding implements RootViewProvider {
  /**
   * Same instance as toastContainer; both are taken from the root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toastContainer;

  @NonNull
  public final TextView toastText;

  private LayoutToastBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toastContainer,
      @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastContainer = toastContainer;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toast, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-id error.
      LinearLayout toastContainer = (LinearLayout) rootView;

      id = R.id.toastText;
      TextView toastText = LazyUtils.findViewOrNull(id, rootView);
      if (toastText == null) {
        break missingId;
      }

      return new LayoutToastBinding((LinearLayout) rootView, toastContainer, toastText);
    }
    // The only way here is a null toastText, so the message always names R.id.toastText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
