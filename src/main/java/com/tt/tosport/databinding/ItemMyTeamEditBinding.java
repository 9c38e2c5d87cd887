/*
 * Binds the item_my_team_edit layout, exposing the same four child views as the non-edit team
 * item. inflate creates the tree from this layout and hands the root to bind. bind resolves the
 * views by ID one after another and returns a binding only if none is missing.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

/**
 * 我的球队
 */
public final class ItemMyTeamEditBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivTeam;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final View vTeam;

  private ItemMyTeamEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivTeam, @NonNull TextView tvTeam, @NonNull View vTeam) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivTeam = ivTeam;
    this.tvTeam = tvTeam;
    this.vTeam = vTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTeamEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater for layout params only. Attaching happens through the
   * explicit addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemMyTeamEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_team_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ItemMyTeamEditBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // assigned just before each lookup, it always names the view that was not found.
    missingId: {
      id = R.id.ivCollect;
      ImageView ivCollect = (ImageView) LazyUtils.find(id, rootView);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivTeam;
      ImageView ivTeam = (ImageView) LazyUtils.find(id, rootView);
      if (ivTeam == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = (TextView) LazyUtils.find(id, rootView);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.vTeam;
      View vTeam = LazyUtils.find(id, rootView);
      if (vTeam == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a different root type fails with
      // ClassCastException rather than the missing-view message.
      return new ItemMyTeamEditBinding((ConstraintLayout) rootView, ivCollect, ivTeam, tvTeam,
          vTeam);
    }
    // The saved ID is turned into its full resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
