/*
 * Binds the item_league_team_title layout, whose only required child is tvTitle under a
 * LinearLayout root. inflate creates the tree and bind checks that single lookup.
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

public final class ItemLeagueTeamTitleBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemLeagueTeamTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueTeamTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueTeamTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false supplies suitable layout params.
    // Attaching is done by addView only when requested, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_league_team_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueTeamTitleBinding bind(@NonNull View rootView) {
    // With one lookup no labelled block is needed; id is assigned once and serves both the lookup
    // and the error message.
    int id = R.id.tvTitle;
    TextView tvTitle = (TextView) LazyUtils.findViewByIdDeep(id, rootView);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout; otherwise this cast throws ClassCastException after tvTitle
    // has been found.
    return new ItemLeagueTeamTitleBinding((LinearLayout) rootView, tvTitle);
  }
}
