/*
 * Binds the item_my_team layout and holds four of its child views. The inflate methods create the
 * tree and delegate to bind, which resolves each view by ID in a fixed order. It constructs the
 * binding only when all four are found and throws otherwise.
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
public final class ItemMyTeamBinding implements RootViewProvider {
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

  private ItemMyTeamBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCollect,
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
  public static ItemMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params even when attachToParent is false. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ItemMyTeamBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so leaving the block by break keeps the ID of the first
    // view that came back null. For example, a missing tvTeam leaves id as R.id.tvTeam.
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

      // If the root is not a ConstraintLayout, this cast throws ClassCastException.
      return new ItemMyTeamBinding((ConstraintLayout) rootView, ivCollect, ivTeam, tvTeam, vTeam);
    }
    // This line runs only when a lookup failed. It converts the saved ID into a readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
