/*
 * Typed view holder for the layout item_home_follow_plan_card, whose LinearLayout root carries a
 * WelbeRenJoinButton, three LinearLayout containers, an avatar, eleven text views and a plain View
 * named viewOverflowFade. inflate builds the tree from that layout, and bind resolves all
 * seventeen children by id in alphabetical id order, from btn_join to view_overflow_fade, stopping
 * at the first one missing. Instances are created only inside bind through the private
 * constructor, and every field is final, so the references are fixed for the holder's life.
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

public final class ItemHomeWelbeRenCardBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the view found at btn_join to this custom type, so the layout must declare that
   * class or a subclass there.
   */
  @NonNull
  public final WelbeRenJoinButton btnJoin;

  @NonNull
  public final LinearLayout containerAuthor;

  @NonNull
  public final LinearLayout containerHitRate;

  @NonNull
  public final LinearLayout containerLegs;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvAuthorType;

  @NonNull
  public final TextView tvHitCount;

  @NonNull
  public final TextView tvHitRate;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvJoinLabel;

  @NonNull
  public final TextView tvJoined;

  @NonNull
  public final TextView tvLegCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecentMatches;

  @NonNull
  public final TextView tvTotalOdds;

  /**
   * Kept as a plain View: bind does no cast for it, so any view type at view_overflow_fade is
   * accepted.
   */
  @NonNull
  public final View viewOverflowFade;

  /**
   * Takes the children in the same order bind finds them; since most are TextView, swapping two
   * adjacent text-view arguments would still compile and silently mix the fields up.
   */
  private ItemHomeWelbeRenCardBinding(@NonNull LinearLayout rootView,
      @NonNull WelbeRenJoinButton btnJoin, @NonNull LinearLayout containerAuthor,
      @NonNull LinearLayout containerHitRate, @NonNull LinearLayout containerLegs,
      @NonNull ImageView ivAvatar, @NonNull TextView tvAuthor, @NonNull TextView tvAuthorType,
      @NonNull TextView tvHitCount, @NonNull TextView tvHitRate, @NonNull TextView tvIntro,
      @NonNull TextView tvJoinLabel, @NonNull TextView tvJoined, @NonNull TextView tvLegCount,
      @NonNull TextView tvName, @NonNull TextView tvRecentMatches, @NonNull TextView tvTotalOdds,
      @NonNull View viewOverflowFade) {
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
    this.viewOverflowFade = viewOverflowFade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWelbeRenCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWelbeRenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is item_home_follow_plan_card. The path is the same as the overload
    // above: inflate with parent for layout params, attach only on request, then bind.
    View root = inflater.inflate(R.layout.item_home_follow_plan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWelbeRenCardBinding bind(@NonNull View rootView) {
    // bind does not treat the root as a LinearLayout until the constructor call, so a root of
    // another type passes all seventeen lookups and then fails with ClassCastException.
    int _id;
    missingId: {
      // _id is set before each lookup so a break leaves the offending id behind; the order of this
      // sequence decides which id is reported when several are missing.
      _id = R.id.btn_join;
      @Nullable final WelbeRenJoinButton btnJoin = (WelbeRenJoinButton) LazyUtils.findView(_id, rootView);
      if (btnJoin == null) {
        break missingId;
      }

      _id = R.id.container_author;
      @Nullable final LinearLayout containerAuthor = (LinearLayout) LazyUtils.findView(_id, rootView);
      if (containerAuthor == null) {
        break missingId;
      }

      _id = R.id.container_hit_rate;
      @Nullable final LinearLayout containerHitRate = (LinearLayout) LazyUtils.findView(_id, rootView);
      if (containerHitRate == null) {
        break missingId;
      }

      _id = R.id.container_legs;
      @Nullable final LinearLayout containerLegs = (LinearLayout) LazyUtils.findView(_id, rootView);
      if (containerLegs == null) {
        break missingId;
      }

      _id = R.id.iv_avatar;
      @Nullable final ImageView ivAvatar = (ImageView) LazyUtils.findView(_id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      _id = R.id.tv_author;
      @Nullable final TextView tvAuthor = (TextView) LazyUtils.findView(_id, rootView);
      if (tvAuthor == null) {
        break missingId;
      }

      _id = R.id.tv_author_type;
      @Nullable final TextView tvAuthorType = (TextView) LazyUtils.findView(_id, rootView);
      if (tvAuthorType == null) {
        break missingId;
      }

      _id = R.id.tv_hit_count;
      @Nullable final TextView tvHitCount = (TextView) LazyUtils.findView(_id, rootView);
      if (tvHitCount == null) {
        break missingId;
      }

      _id = R.id.tv_hit_rate;
      @Nullable final TextView tvHitRate = (TextView) LazyUtils.findView(_id, rootView);
      if (tvHitRate == null) {
        break missingId;
      }

      _id = R.id.tv_intro;
      @Nullable final TextView tvIntro = (TextView) LazyUtils.findView(_id, rootView);
      if (tvIntro == null) {
        break missingId;
      }

      _id = R.id.tv_join_label;
      @Nullable final TextView tvJoinLabel = (TextView) LazyUtils.findView(_id, rootView);
      if (tvJoinLabel == null) {
        break missingId;
      }

      _id = R.id.tv_joined;
      @Nullable final TextView tvJoined = (TextView) LazyUtils.findView(_id, rootView);
      if (tvJoined == null) {
        break missingId;
      }

      _id = R.id.tv_leg_count;
      @Nullable final TextView tvLegCount = (TextView) LazyUtils.findView(_id, rootView);
      if (tvLegCount == null) {
        break missingId;
      }

      _id = R.id.tv_name;
      @Nullable final TextView tvName = (TextView) LazyUtils.findView(_id, rootView);
      if (tvName == null) {
        break missingId;
      }

      _id = R.id.tv_recent_matches;
      @Nullable final TextView tvRecentMatches = (TextView) LazyUtils.findView(_id, rootView);
      if (tvRecentMatches == null) {
        break missingId;
      }

      _id = R.id.tv_total_odds;
      @Nullable final TextView tvTotalOdds = (TextView) LazyUtils.findView(_id, rootView);
      if (tvTotalOdds == null) {
        break missingId;
      }

      _id = R.id.view_overflow_fade;
      // No cast here because the field type is View. Every other lookup casts, and a non-null view
      // of the wrong type throws ClassCastException rather than the missing-view error.
      @Nullable final View viewOverflowFade = LazyUtils.findView(_id, rootView);
      if (viewOverflowFade == null) {
        break missingId;
      }

      // Reached only after all seventeen checks pass, so each constructor argument is non-null,
      // matching the @NonNull field annotations.
      return new ItemHomeWelbeRenCardBinding((LinearLayout) rootView, btnJoin, containerAuthor,
          containerHitRate, containerLegs, ivAvatar, tvAuthor, tvAuthorType, tvHitCount, tvHitRate,
          tvIntro, tvJoinLabel, tvJoined, tvLegCount, tvName, tvRecentMatches, tvTotalOdds,
          viewOverflowFade);
    }
    // For example, a layout with every view except tv_intro yields a message naming tv_intro, and
    // views after it, such as tv_total_odds, are never looked up.
    String resourceName = rootView.getResources().getResourceName(_id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
