/*
 * Maps the layout item_home_follow_plan_leg onto a holder with a LinearLayout root, five text
 * views and two plain View fields named divider and viewPlaySeparator. inflate creates the tree,
 * and bind fetches the seven children by id and throws on the first missing one. The private
 * constructor is reached only from bind.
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

public final class ItemHomeWelbeRenLegBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View with no cast in bind, so whatever view type the layout places at divider is
   * accepted.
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
   * Five consecutive TextView parameters: argument order must match field order, because the
   * compiler cannot catch swapped text views.
   */
  private ItemHomeWelbeRenLegBinding(@NonNull LinearLayout rootView, @NonNull View divider,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWelbeRenLegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWelbeRenLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView, after inflation has already run.
    View root = inflater.inflate(R.layout.item_home_follow_plan_leg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWelbeRenLegBinding bind(@NonNull View rootView) {
    // Only _id is declared before the block, so it stays in scope after a break; the found views
    // are local to the block and are dropped when a lookup fails.
    int _id;
    missingId: {
      _id = R.id.divider;
      @Nullable final View divider = LazyUtils.findView(_id, rootView);
      if (divider == null) {
        break missingId;
      }

      _id = R.id.tv_metadata;
      @Nullable final TextView tvMetadata = (TextView) LazyUtils.findView(_id, rootView);
      if (tvMetadata == null) {
        break missingId;
      }

      _id = R.id.tv_odds;
      @Nullable final TextView tvOdds = (TextView) LazyUtils.findView(_id, rootView);
      if (tvOdds == null) {
        break missingId;
      }

      _id = R.id.tv_play_name;
      @Nullable final TextView tvPlayName = (TextView) LazyUtils.findView(_id, rootView);
      if (tvPlayName == null) {
        break missingId;
      }

      _id = R.id.tv_selection;
      @Nullable final TextView tvSelection = (TextView) LazyUtils.findView(_id, rootView);
      if (tvSelection == null) {
        break missingId;
      }

      _id = R.id.tv_teams;
      @Nullable final TextView tvTeams = (TextView) LazyUtils.findView(_id, rootView);
      if (tvTeams == null) {
        break missingId;
      }

      _id = R.id.view_play_separator;
      // Last lookup; once it passes, all seven children are known to be non-null, so the
      // constructor's @NonNull contract holds.
      @Nullable final View viewPlaySeparator = LazyUtils.findView(_id, rootView);
      if (viewPlaySeparator == null) {
        break missingId;
      }

      return new ItemHomeWelbeRenLegBinding((LinearLayout) rootView, divider, tvMetadata, tvOdds,
          tvPlayName, tvSelection, tvTeams, viewPlaySeparator);
    }
    // For example, a leg layout missing tv_odds gives a message ending in id/tv_odds, and
    // tv_play_name and later ids are not checked.
    String resourceName = rootView.getResources().getResourceName(_id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
