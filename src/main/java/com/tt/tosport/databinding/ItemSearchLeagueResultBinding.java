/*
 * Binds the item_search_league_result layout. inflate inflates it and calls bind, which fetches
 * ivCollect, ivLeague and tvLeague, in that order, from under a LinearLayout root. The lookups
 * stop at the first missing child and throw a NullPointerException naming it. Otherwise the three
 * views and the root are stored in final fields that callers read.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;

public final class ItemSearchLeagueResultBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLeague;

  @NonNull
  public final TextView tvLeague;

  @NonNull
  public static ItemSearchLeagueResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the view gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLeagueResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_league_result, parent, false);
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

  private ItemSearchLeagueResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCollect, @NonNull ImageView ivLeague, @NonNull TextView tvLeague) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivLeague = ivLeague;
    this.tvLeague = tvLeague;
  }

  @NonNull
  public static ItemSearchLeagueResultBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: with ivCollect present and ivLeague absent, id is R.id.ivLeague at the break, so
    // tvLeague is never looked up.
    missingId: {
      id = R.id.ivCollect;
      ImageView ivCollect = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivLeague;
      ImageView ivLeague = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivLeague == null) {
        break missingId;
      }

      id = R.id.tvLeague;
      TextView tvLeague = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvLeague == null) {
        break missingId;
      }

      // The argument order must match the constructor. ivCollect and ivLeague share a type, so
      // swapping them would still compile.
      return new ItemSearchLeagueResultBinding((LinearLayout) rootView, ivCollect, ivLeague,
          tvLeague);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
