/*
 * Holds references to the views of item_league_team_sub, a layout with a LinearLayout root and
 * seven required children, including a RecyclerView and a ProgressBar. inflate creates the view
 * tree, and bind resolves each child by id in the order the fields are declared, returning a
 * binding only when all seven are found. The first missing id ends the lookups and is reported
 * through a NullPointerException. getRoot gives callers the LinearLayout that holds the whole
 * item.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class ItemLeagueTeamSubBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerLeague;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLeague;

  @NonNull
  public final ProgressBar progressExpand;

  @NonNull
  public final RecyclerView rvTeams;

  @NonNull
  public final TextView tvLeague;

  private ItemLeagueTeamSubBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerLeague, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCollect, @NonNull ImageView ivLeague,
      @NonNull ProgressBar progressExpand, @NonNull RecyclerView rvTeams,
      @NonNull TextView tvLeague) {
    this.rootView = rootView;
    this.containerLeague = containerLeague;
    this.ivArrow = ivArrow;
    this.ivCollect = ivCollect;
    this.ivLeague = ivLeague;
    this.progressExpand = progressExpand;
    this.rvTeams = rvTeams;
    this.tvLeague = tvLeague;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueTeamSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller receives a detached root and must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueTeamSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout params during inflation; the root joins the parent
    // only through the explicit addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_league_team_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueTeamSubBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Every break leaves this block with id set to the lookup that failed, and the success path
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // The id constant is container_league while the field is containerLeague, and the same
      // mismatch applies to progress_expand and rv_teams. Error messages use the resource name,
      // not the field name.
      id = R.id.container_league;
      ConstraintLayout containerLeague = (ConstraintLayout) LazyUtils.findViewByIdDeep(id, rootView);
      if (containerLeague == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) LazyUtils.findViewByIdDeep(id, rootView);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = (ImageView) LazyUtils.findViewByIdDeep(id, rootView);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivLeague;
      ImageView ivLeague = (ImageView) LazyUtils.findViewByIdDeep(id, rootView);
      if (ivLeague == null) {
        break missingId;
      }

      id = R.id.progress_expand;
      ProgressBar progressExpand = (ProgressBar) LazyUtils.findViewByIdDeep(id, rootView);
      if (progressExpand == null) {
        break missingId;
      }

      // The cast requires the view with id rv_teams to be a RecyclerView; a different type throws
      // ClassCastException instead of the missing-view error.
      id = R.id.rv_teams;
      RecyclerView rvTeams = (RecyclerView) LazyUtils.findViewByIdDeep(id, rootView);
      if (rvTeams == null) {
        break missingId;
      }

      id = R.id.tvLeague;
      TextView tvLeague = (TextView) LazyUtils.findViewByIdDeep(id, rootView);
      if (tvLeague == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; it runs only after all seven lookups have succeeded.
      return new ItemLeagueTeamSubBinding((LinearLayout) rootView, containerLeague, ivArrow,
          ivCollect, ivLeague, progressExpand, rvTeams, tvLeague);
    }
    // The resource name comes from rootView's Resources, so the message shows the id as the app
    // resources name it, for example the rv_teams entry when that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
