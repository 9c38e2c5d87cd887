/*
 * Binds the fragment_knockout_round layout: a FrameLayout root holding a no-data container and a
 * RecyclerView. inflate creates the tree and passes the root to bind. bind looks up both children
 * by id and builds the binding only if neither is null. Otherwise it throws with the resource name
 * of the missing child, so callers never see a partly filled binding.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class FragmentKnockoutRoundBinding implements RootViewProvider {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final RecyclerView rcKnockout;

  private FragmentKnockoutRoundBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout noData,
      @NonNull RecyclerView rcKnockout) {
    this.rootView = rootView;
    this.noData = noData;
    this.rcKnockout = rcKnockout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnockoutRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnockoutRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_knockout_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnockoutRoundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and reports its id.
    int id;
    // noData is checked first, so if both children are absent, the message names noData.
    missingId: {
      id = R.id.noData;
      LinearLayout noData = (LinearLayout) LazyUtils.findOptionalView(id, rootView);
      if (noData == null) {
        break missingId;
      }
      id = R.id.rcKnockout;
      RecyclerView rcKnockout = (RecyclerView) LazyUtils.findOptionalView(id, rootView);
      if (rcKnockout == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed. A root that is not a FrameLayout
      // therefore throws ClassCastException only when the children are present.
      return new FragmentKnockoutRoundBinding((FrameLayout) rootView, noData, rcKnockout);
    }
    // This is reached only through a break; id then holds the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
