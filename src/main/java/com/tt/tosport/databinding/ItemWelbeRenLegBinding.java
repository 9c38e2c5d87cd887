/*
 * Wraps the views of the item_follow_plan_leg layout in a typed holder. inflate creates the tree
 * and passes it to bind, which resolves seven children by ID and stops at the first one missing.
 * On success, bind hands the children, with the root cast to LinearLayout, to the private
 * constructor. The holder's public fields then reference views inside that one tree.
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

public final class ItemWelbeRenLegBinding implements RootViewProvider {
  /**
   * bind casts the given root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so the layout may use any view class under this ID; bind applies no cast
   * to it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvMetadata;

  @NonNull
  public final TextView tvOdds;

  @NonNull
  public final TextView tvPlayName;

  @NonNull
  public final TextView tvSelection;

  @NonNull
  public final TextView tvTeams;

  @NonNull
  public final View viewPlaySeparator;

  /**
   * Called only from bind once all seven lookups have returned non-null views; the references are
   * stored unchanged.
   */
  private ItemWelbeRenLegBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView tvMetadata, @NonNull TextView tvOdds, @NonNull TextView tvPlayName,
      @NonNull TextView tvSelection, @NonNull TextView tvTeams,
      @NonNull View viewPlaySeparator) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvMetadata = tvMetadata;
    this.tvOdds = tvOdds;
    this.tvPlayName = tvPlayName;
    this.tvSelection = tvSelection;
    this.tvTeams = tvTeams;
    this.viewPlaySeparator = viewPlaySeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelbeRenLegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelbeRenLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout params; with attachToParent
    // true the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_follow_plan_leg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelbeRenLegBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.divider;
      // No cast here or for view_play_separator, so only absence, never the view class, can fail
      // these two lookups.
      View divider = LazyUtils.findOptionalView(id, rootView);
      if (divider == null) {
        break missingId;
      }

      // The layout IDs use underscores while the fields are camelCase; renaming an ID in the XML
      // means changing the matching R.id reference here.
      id = R.id.tv_metadata;
      TextView tvMetadata = (TextView) LazyUtils.findOptionalView(id, rootView);
      if (tvMetadata == null) {
        break missingId;
      }

      id = R.id.tv_odds;
      TextView tvOdds = (TextView) LazyUtils.findOptionalView(id, rootView);
      if (tvOdds == null) {
        break missingId;
      }

      id = R.id.tv_play_name;
      TextView tvPlayName = (TextView) LazyUtils.findOptionalView(id, rootView);
      if (tvPlayName == null) {
        break missingId;
      }

      id = R.id.tv_selection;
      TextView tvSelection = (TextView) LazyUtils.findOptionalView(id, rootView);
      if (tvSelection == null) {
        break missingId;
      }

      id = R.id.tv_teams;
      TextView tvTeams = (TextView) LazyUtils.findOptionalView(id, rootView);
      if (tvTeams == null) {
        break missingId;
      }

      id = R.id.view_play_separator;
      View viewPlaySeparator = LazyUtils.findOptionalView(id, rootView);
      if (viewPlaySeparator == null) {
        break missingId;
      }

      // The root cast is applied only after all children are found, so a wrong root type surfaces
      // last.
      return new ItemWelbeRenLegBinding((LinearLayout) rootView, divider, tvMetadata, tvOdds,
          tvPlayName, tvSelection, tvTeams, viewPlaySeparator);
    }
    // id still holds the ID of the failed lookup. For example, when tv_odds is missing, the
    // message names tv_odds, not the views before or after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
