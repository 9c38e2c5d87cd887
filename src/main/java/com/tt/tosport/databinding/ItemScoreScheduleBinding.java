/*
 * Wraps the item_score_schedule layout. inflate turns the resource into a view tree and hands it
 * to bind, which finds the recyclerView and txtDay children and stores them with the LinearLayout
 * root. Callers read the two public fields and getRoot. A binding exists only once both children
 * are found; otherwise bind throws.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class ItemScoreScheduleBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public static ItemScoreScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the view
    // detached so that attaching is decided below. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_score_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemScoreScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtDay) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.txtDay = txtDay;
  }

  @NonNull
  public static ItemScoreScheduleBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: if txtDay is absent, recyclerView is found first, then id is set to R.id.txtDay,
    // and the break skips the return.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtDay;
      TextView txtDay = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtDay == null) {
        break missingId;
      }

      return new ItemScoreScheduleBinding((LinearLayout) rootView, recyclerView, txtDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
