/*
 * Binds the item_follow_plan_detail_leg layout, exposing two plain View fields, divider and
 * viewPlaySeparator, and five text views for a detail leg. inflate delegates to bind, which
 * resolves the seven children in order, casts the root to LinearLayout and builds the binding, or
 * throws naming the first absent id.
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

public final class ItemWelbeRenDetailLegBinding implements RootViewProvider {
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so whatever view class sits under this id fits the field; bind only
   * requires that it be present.
   */
  public final View divider;

  public final TextView tvMetadata;

  public final TextView tvOdds;

  public final TextView tvPlayName;

  public final TextView tvSelection;

  public final TextView tvTeams;

  /**
   * Plain View like divider, and still required: bind throws if view_play_separator is missing.
   */
  public final View viewPlaySeparator;

  @NonNull
  public static ItemWelbeRenDetailLegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelbeRenDetailLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is a separate addView call that requires a
    // non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.item_follow_plan_detail_leg, parent, false);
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

  /**
   * Private; bind passes each argument only after its lookup returned non-null.
   */
  private ItemWelbeRenDetailLegBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView tvMetadata, @NonNull TextView tvOdds, @NonNull TextView tvPlayName,
      @NonNull TextView tvSelection, @NonNull TextView tvTeams, @NonNull View viewPlaySeparator) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvMetadata = tvMetadata;
    this.tvOdds = tvOdds;
    this.tvPlayName = tvPlayName;
    this.tvSelection = tvSelection;
    this.tvTeams = tvTeams;
    this.viewPlaySeparator = viewPlaySeparator;
  }

  /**
   * Lookup order is divider, tv_metadata, tv_odds, tv_play_name, tv_selection, tv_teams,
   * view_play_separator. If both tv_odds and tv_teams are absent, the exception names tv_odds.
   */
  @NonNull
  public static ItemWelbeRenDetailLegBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = LazyUtils.findView(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_metadata;
      TextView tvMetadata = LazyUtils.findView(id, rootView);
      if (tvMetadata == null) {
        break missingId;
      }

      id = R.id.tv_odds;
      TextView tvOdds = LazyUtils.findView(id, rootView);
      if (tvOdds == null) {
        break missingId;
      }

      id = R.id.tv_play_name;
      TextView tvPlayName = LazyUtils.findView(id, rootView);
      if (tvPlayName == null) {
        break missingId;
      }

      id = R.id.tv_selection;
      TextView tvSelection = LazyUtils.findView(id, rootView);
      if (tvSelection == null) {
        break missingId;
      }

      id = R.id.tv_teams;
      TextView tvTeams = LazyUtils.findView(id, rootView);
      if (tvTeams == null) {
        break missingId;
      }

      id = R.id.view_play_separator;
      View viewPlaySeparator = LazyUtils.findView(id, rootView);
      if (viewPlaySeparator == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so a root that is not a LinearLayout fails
      // here with ClassCastException instead of a missing-id message.
      return new ItemWelbeRenDetailLegBinding((LinearLayout) rootView, divider, tvMetadata,
          tvOdds, tvPlayName, tvSelection, tvTeams, viewPlaySeparator);
    }
    // id is the value from the lookup that broke out; its resource name makes the failing view
    // identifiable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
