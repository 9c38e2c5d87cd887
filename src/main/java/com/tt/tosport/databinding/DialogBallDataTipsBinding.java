/*
 * Binds the dialog_ball_data_tips layout, a RecyclerView, a title and a plain View under a
 * ConstraintLayout root, to typed fields. inflate produces the tree and bind fetches each child by
 * id. bind returns a complete holder or throws a NullPointerException that names the missing
 * child.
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

public final class DialogBallDataTipsBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so bind needs no cast for it and callers get no widget-specific methods.
   */
  @NonNull
  public final View vLine;

  private DialogBallDataTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBallDataTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBallDataTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; attaching stays a separate step below.
    View root = inflater.inflate(R.layout.dialog_ball_data_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBallDataTipsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name the missing one.
    int id;
    // Lookups go recyclerView, tvTitle, vLine, breaking out at the first null so id still names
    // that view.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) LazyUtils.findChildView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      // No cast here: the lookup's View result is stored as is.
      View vLine = LazyUtils.findChildView(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException.
      return new DialogBallDataTipsBinding((ConstraintLayout) rootView, recyclerView, tvTitle,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
