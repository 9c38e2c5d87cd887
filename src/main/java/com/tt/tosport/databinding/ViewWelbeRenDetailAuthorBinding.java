/*
 * Gives typed access to the author section views of R.layout.view_follow_plan_detail_author: two
 * LinearLayout containers, an avatar ImageView and six TextViews. inflate builds the tree and
 * passes its root to bind. bind resolves the nine children by id in a fixed order and constructs
 * the binding only when all of them are present. Otherwise the first missing id is named in a
 * NullPointerException.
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

import com.tt.tosport.R;

public final class ViewWelbeRenDetailAuthorBinding implements RootViewProvider {
  /**
   * bind casts the given root to LinearLayout, so this binding fits only a tree whose top view is
   * a LinearLayout.
   */
  private final LinearLayout rootView;

  public final LinearLayout containerAuthor;

  public final LinearLayout containerHitRate;

  public final ImageView ivAvatar;

  public final TextView tvAuthor;

  public final TextView tvAuthorType;

  public final TextView tvHitCount;

  public final TextView tvHitRate;

  public final TextView tvIntro;

  public final TextView tvRecentMatches;

  private ViewWelbeRenDetailAuthorBinding(LinearLayout rootView, LinearLayout containerAuthor,
      LinearLayout containerHitRate, ImageView ivAvatar, TextView tvAuthor, TextView tvAuthorType,
      TextView tvHitCount, TextView tvHitRate, TextView tvIntro, TextView tvRecentMatches) {
    this.rootView = rootView;
    this.containerAuthor = containerAuthor;
    this.containerHitRate = containerHitRate;
    this.ivAvatar = ivAvatar;
    this.tvAuthor = tvAuthor;
    this.tvAuthorType = tvAuthorType;
    this.tvHitCount = tvHitCount;
    this.tvHitRate = tvHitRate;
    this.tvIntro = tvIntro;
    this.tvRecentMatches = tvRecentMatches;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is returned unattached and without layout
   * params derived from a parent.
   */
  public static ViewWelbeRenDetailAuthorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewWelbeRenDetailAuthorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root rather than parent.
    // When attachToParent is true, the root is appended as the last child of parent, which must
    // not be null.
    View root = inflater.inflate(R.layout.view_follow_plan_detail_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewWelbeRenDetailAuthorBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The ids here use underscore names, unlike the field names. A null from findRequiredView for,
    // say, R.id.tv_hit_rate leaves id at that value and jumps past the return to the throw.
    missingId: {
      id = R.id.container_author;
      LinearLayout containerAuthor = (LinearLayout) LazyUtils.findRequiredView(id, rootView);
      if (containerAuthor == null) {
        break missingId;
      }

      id = R.id.container_hit_rate;
      LinearLayout containerHitRate = (LinearLayout) LazyUtils.findRequiredView(id, rootView);
      if (containerHitRate == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) LazyUtils.findRequiredView(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = (TextView) LazyUtils.findRequiredView(id, rootView);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_author_type;
      TextView tvAuthorType = (TextView) LazyUtils.findRequiredView(id, rootView);
      if (tvAuthorType == null) {
        break missingId;
      }

      id = R.id.tv_hit_count;
      TextView tvHitCount = (TextView) LazyUtils.findRequiredView(id, rootView);
      if (tvHitCount == null) {
        break missingId;
      }

      id = R.id.tv_hit_rate;
      TextView tvHitRate = (TextView) LazyUtils.findRequiredView(id, rootView);
      if (tvHitRate == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = (TextView) LazyUtils.findRequiredView(id, rootView);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_recent_matches;
      TextView tvRecentMatches = (TextView) LazyUtils.findRequiredView(id, rootView);
      if (tvRecentMatches == null) {
        break missingId;
      }

      return new ViewWelbeRenDetailAuthorBinding((LinearLayout) rootView, containerAuthor,
          containerHitRate, ivAvatar, tvAuthor, tvAuthorType, tvHitCount, tvHitRate, tvIntro,
          tvRecentMatches);
    }
    // Converts the numeric id into its resource name, so the message shows the layout's id string
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
