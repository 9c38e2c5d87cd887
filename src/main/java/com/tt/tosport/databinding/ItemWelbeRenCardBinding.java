/*
 * Binds the item_follow_plan_card layout, holding typed references to the card's
 * WelbeRenJoinButton, three LinearLayout containers, an avatar ImageView and eleven text views.
 * Callers either inflate a new tree or wrap an existing one with bind. Both paths end in bind,
 * which looks up the sixteen children in field order, stops at the first null and throws with that
 * id's resource name. The constructor is private and runs only after every lookup succeeded, so
 * all public fields are non-null for the life of a binding.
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
import com.tt.tosport.ui.welberen.WelbeRenJoinButton;

public final class ItemWelbeRenCardBinding implements RootViewProvider {
  /**
   * Private, read through getRoot; the cast in bind requires the layout root to be a LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * The only child typed as an app-specific view class; its behavior lives in WelbeRenJoinButton,
   * not here.
   */
  public final WelbeRenJoinButton btnJoin;

  public final LinearLayout containerAuthor;

  public final LinearLayout containerHitRate;

  public final LinearLayout containerLegs;

  public final ImageView ivAvatar;

  public final TextView tvAuthor;

  public final TextView tvAuthorType;

  public final TextView tvHitCount;

  public final TextView tvHitRate;

  public final TextView tvIntro;

  public final TextView tvJoinLabel;

  public final TextView tvJoined;

  public final TextView tvLegCount;

  public final TextView tvName;

  public final TextView tvRecentMatches;

  public final TextView tvTotalOdds;

  /**
   * Returns a detached card; nothing is attached to any container.
   */
  @NonNull
  public static ItemWelbeRenCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params for the new root; attachToParent true calls addView on
   * it, so it must then be non-null.
   */
  @NonNull
  public static ItemWelbeRenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_follow_plan_card, parent, false);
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
   * Private, reachable only from bind once all sixteen children have been found.
   */
  private ItemWelbeRenCardBinding(@NonNull LinearLayout rootView,
      @NonNull WelbeRenJoinButton btnJoin, @NonNull LinearLayout containerAuthor,
      @NonNull LinearLayout containerHitRate, @NonNull LinearLayout containerLegs,
      @NonNull ImageView ivAvatar, @NonNull TextView tvAuthor, @NonNull TextView tvAuthorType,
      @NonNull TextView tvHitCount, @NonNull TextView tvHitRate, @NonNull TextView tvIntro,
      @NonNull TextView tvJoinLabel, @NonNull TextView tvJoined, @NonNull TextView tvLegCount,
      @NonNull TextView tvName, @NonNull TextView tvRecentMatches,
      @NonNull TextView tvTotalOdds) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.containerAuthor = containerAuthor;
    this.containerHitRate = containerHitRate;
    this.containerLegs = containerLegs;
    this.ivAvatar = ivAvatar;
    this.tvAuthor = tvAuthor;
    this.tvAuthorType = tvAuthorType;
    this.tvHitCount = tvHitCount;
    this.tvHitRate = tvHitRate;
    this.tvIntro = tvIntro;
    this.tvJoinLabel = tvJoinLabel;
    this.tvJoined = tvJoined;
    this.tvLegCount = tvLegCount;
    this.tvName = tvName;
    this.tvRecentMatches = tvRecentMatches;
    this.tvTotalOdds = tvTotalOdds;
  }

  /**
   * With sixteen sequential lookups, the reported id is the earliest absent one in this order,
   * from btn_join to tv_total_odds; a layout lacking tv_joined and tv_name names tv_joined.
   */
  @NonNull
  public static ItemWelbeRenCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // btn_join must resolve to a WelbeRenJoinButton; a view of another type would fail the
      // assignment with ClassCastException rather than report missing.
      id = R.id.btn_join;
      WelbeRenJoinButton btnJoin = LazyUtils.findView(id, rootView);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.container_author;
      LinearLayout containerAuthor = LazyUtils.findView(id, rootView);
      if (containerAuthor == null) {
        break missingId;
      }

      id = R.id.container_hit_rate;
      LinearLayout containerHitRate = LazyUtils.findView(id, rootView);
      if (containerHitRate == null) {
        break missingId;
      }

      id = R.id.container_legs;
      LinearLayout containerLegs = LazyUtils.findView(id, rootView);
      if (containerLegs == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = LazyUtils.findView(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = LazyUtils.findView(id, rootView);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_author_type;
      TextView tvAuthorType = LazyUtils.findView(id, rootView);
      if (tvAuthorType == null) {
        break missingId;
      }

      id = R.id.tv_hit_count;
      TextView tvHitCount = LazyUtils.findView(id, rootView);
      if (tvHitCount == null) {
        break missingId;
      }

      id = R.id.tv_hit_rate;
      TextView tvHitRate = LazyUtils.findView(id, rootView);
      if (tvHitRate == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = LazyUtils.findView(id, rootView);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_join_label;
      TextView tvJoinLabel = LazyUtils.findView(id, rootView);
      if (tvJoinLabel == null) {
        break missingId;
      }

      id = R.id.tv_joined;
      TextView tvJoined = LazyUtils.findView(id, rootView);
      if (tvJoined == null) {
        break missingId;
      }

      id = R.id.tv_leg_count;
      TextView tvLegCount = LazyUtils.findView(id, rootView);
      if (tvLegCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = LazyUtils.findView(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_recent_matches;
      TextView tvRecentMatches = LazyUtils.findView(id, rootView);
      if (tvRecentMatches == null) {
        break missingId;
      }

      id = R.id.tv_total_odds;
      TextView tvTotalOdds = LazyUtils.findView(id, rootView);
      if (tvTotalOdds == null) {
        break missingId;
      }

      // The root cast happens only after all children resolved, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-id error.
      return new ItemWelbeRenCardBinding((LinearLayout) rootView, btnJoin, containerAuthor,
          containerHitRate, containerLegs, ivAvatar, tvAuthor, tvAuthorType, tvHitCount, tvHitRate,
          tvIntro, tvJoinLabel, tvJoined, tvLegCount, tvName, tvRecentMatches, tvTotalOdds);
    }
    // id holds the lookup that broke out; getResourceName turns it into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
