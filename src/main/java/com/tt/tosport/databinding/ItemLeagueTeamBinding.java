/*
 * Binds the item_league_team layout: inflate creates the tree from R.layout.item_league_team and
 * hands it to bind, which takes the root itself as containerHeader and then finds nine more
 * required child views by id. The resulting object holds the root twice, once privately for
 * getRoot and once as the public containerHeader field, and both refer to the same LinearLayout.
 * Lookups run in a fixed order and stop at the first missing id, which is reported by resource
 * name in a NullPointerException.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemLeagueTeamBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerHeader;

  @NonNull
  public final ConstraintLayout containerName;

  @NonNull
  public final FrameLayout flRank;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final TextView tvJinQiu;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView txtPlayerName;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vvLine;

  private ItemLeagueTeamBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerHeader, @NonNull ConstraintLayout containerName,
      @NonNull FrameLayout flRank, @NonNull ImageView ivRank, @NonNull ImageView ivTeamLogo,
      @NonNull TextView tvJinQiu, @NonNull TextView tvRank, @NonNull TextView txtPlayerName,
      @NonNull View vLine, @NonNull View vvLine) {
    this.rootView = rootView;
    this.containerHeader = containerHeader;
    this.containerName = containerName;
    this.flRank = flRank;
    this.ivRank = ivRank;
    this.ivTeamLogo = ivTeamLogo;
    this.tvJinQiu = tvJinQiu;
    this.tvRank = tvRank;
    this.txtPlayerName = txtPlayerName;
    this.vLine = vLine;
    this.vvLine = vvLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and false, so the root is returned detached and has
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that fit that
    // parent. addView runs only when the caller asks for it, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_league_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueTeamBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // containerHeader is not looked up by id; the root view itself is cast. It therefore can
      // never be reported missing, and a root that is not a LinearLayout fails here with
      // ClassCastException before any lookup runs.
      LinearLayout containerHeader = (LinearLayout) rootView;

      id = R.id.containerName;
      ConstraintLayout containerName = (ConstraintLayout) LazyUtils.findViewByIdDeep(id, rootView);
      if (containerName == null) {
        break missingId;
      }

      id = R.id.flRank;
      FrameLayout flRank = (FrameLayout) LazyUtils.findViewByIdDeep(id, rootView);
      if (flRank == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = (ImageView) LazyUtils.findViewByIdDeep(id, rootView);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ivTeamLogo;
      ImageView ivTeamLogo = (ImageView) LazyUtils.findViewByIdDeep(id, rootView);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.tvJinQiu;
      TextView tvJinQiu = (TextView) LazyUtils.findViewByIdDeep(id, rootView);
      if (tvJinQiu == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = (TextView) LazyUtils.findViewByIdDeep(id, rootView);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.txtPlayerName;
      TextView txtPlayerName = (TextView) LazyUtils.findViewByIdDeep(id, rootView);
      if (txtPlayerName == null) {
        break missingId;
      }

      id = R.id.vLine;
      // vLine and vvLine are kept as plain View, so no cast is applied and any view type carrying
      // these ids is accepted.
      View vLine = LazyUtils.findViewByIdDeep(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vvLine;
      View vvLine = LazyUtils.findViewByIdDeep(id, rootView);
      if (vvLine == null) {
        break missingId;
      }

      // The root appears twice in this call, as the private root and as containerHeader. Both
      // casts target LinearLayout, so getRoot() and containerHeader return the same object.
      return new ItemLeagueTeamBinding((LinearLayout) rootView, containerHeader, containerName,
          flRank, ivRank, ivTeamLogo, tvJinQiu, tvRank, txtPlayerName, vLine, vvLine);
    }
    // id still holds the value set just before the failed lookup. For example, when tvJinQiu is
    // missing, containerName through ivTeamLogo have already been found, and the message names
    // tvJinQiu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
