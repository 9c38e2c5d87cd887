/*
 * Wraps the knockout dialog layout. inflate builds it from R.layout.dialog_knockout, and bind
 * resolves one RecyclerView and two TextViews by ID. bind then returns a holder with the
 * ConstraintLayout root, or throws for the first ID not found.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class DialogKnockoutBinding implements RootViewProvider {
  /**
   * The root must be a ConstraintLayout, because bind casts the passed view to that type once all
   * three lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView vClose;

  private DialogKnockoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcView,
      @NonNull TextView tvTitle, @NonNull TextView vClose) {
    this.rootView = rootView;
    this.rcView = rcView;
    this.tvTitle = tvTitle;
    this.vClose = vClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKnockoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKnockoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams here. Attachment happens through addView,
    // so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_knockout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKnockoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rcView, tvTitle, vClose, and id keeps the last attempted ID. So if
    // tvTitle is missing, it is reported by its resource name and vClose is never looked up.
    missingId: {
      id = R.id.rcView;
      RecyclerView rcView = LazyUtils.findView(id, rootView);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = LazyUtils.findView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vClose;
      TextView vClose = LazyUtils.findView(id, rootView);
      if (vClose == null) {
        break missingId;
      }

      return new DialogKnockoutBinding((ConstraintLayout) rootView, rcView, tvTitle, vClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
