/*
 * Binds the item_score_filter layout: a ConstraintLayout root with a single TextView child, tvNum.
 * inflate inflates the layout, optionally attaches it to a parent, and calls bind. bind looks up
 * tvNum by id. If it is not found, bind throws a NullPointerException that carries tvNum's
 * resource name.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemScoreFilterBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child exposed; all other views in the layout are reachable only through getRoot.
   */
  @NonNull
  public final TextView tvNum;

  private ItemScoreFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned, and parent is used only for
    // LayoutParams; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_score_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreFilterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // With a single lookup, the break can only mean tvNum is missing.
    missingId: {
      id = R.id.tvNum;
      TextView tvNum = LazyUtils.findChildViewById(id, rootView);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException.
      return new ItemScoreFilterBinding((ConstraintLayout) rootView, tvNum);
    }
    // Resolves R.id.tvNum to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
