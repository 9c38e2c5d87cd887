/*
 * Wraps the inflated item_expert_profile_header layout so callers get typed references to its
 * twelve required child views without looking them up again. Both inflate overloads build the view
 * tree and hand it to bind. bind resolves each child by id through LazyUtils.findView, casts the
 * root to LinearLayout and stores everything in final fields. The constructor is private and is
 * called only after every lookup returned non-null, so each public field of a built binding holds
 * a view; a missing child makes bind throw instead.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;

public final class ItemExpertProfileHeaderBinding implements RootViewProvider {
  /**
   * Kept private and read through getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final LinearLayout containerAuthor;

  public final LinearLayout containerFollowers;

  public final LinearLayout containerHit;

  public final LinearLayout containerStreak;

  public final GridLayout gridResults;

  public final ImageView ivAvatar;

  public final TextView tvAuthor;

  public final TextView tvAuthorType;

  public final TextView tvFollowers;

  public final TextView tvHit;

  public final TextView tvIntro;

  public final TextView tvStreak;

  /**
   * Builds a detached header: no parent is consulted and nothing is attached, so the caller must
   * add getRoot() to a container itself.
   */
  @NonNull
  public static ItemExpertProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root can receive that parent's layout params, with
   * attachToRoot false; attaching happens afterwards through addView. attachToParent true
   * therefore needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ItemExpertProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_expert_profile_header, parent, false);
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
   * Private, so bind, after checking every child, is the only way to obtain an instance.
   */
  private ItemExpertProfileHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerAuthor, @NonNull LinearLayout containerFollowers,
      @NonNull LinearLayout containerHit, @NonNull LinearLayout containerStreak,
      @NonNull GridLayout gridResults, @NonNull ImageView ivAvatar, @NonNull TextView tvAuthor,
      @NonNull TextView tvAuthorType, @NonNull TextView tvFollowers, @NonNull TextView tvHit,
      @NonNull TextView tvIntro, @NonNull TextView tvStreak) {
    this.rootView = rootView;
    this.containerAuthor = containerAuthor;
    this.containerFollowers = containerFollowers;
    this.containerHit = containerHit;
    this.containerStreak = containerStreak;
    this.gridResults = gridResults;
    this.ivAvatar = ivAvatar;
    this.tvAuthor = tvAuthor;
    this.tvAuthorType = tvAuthorType;
    this.tvFollowers = tvFollowers;
    this.tvHit = tvHit;
    this.tvIntro = tvIntro;
    this.tvStreak = tvStreak;
  }

  /**
   * Children are resolved in a fixed order and the first null lookup stops the walk, so with
   * tv_hit and tv_intro both absent the message names tv_hit only. The root is cast, not looked
   * up, and only after all twelve children were found, so a wrong root type shows up as
   * ClassCastException rather than as a missing id.
   */
  @NonNull
  public static ItemExpertProfileHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.container_author;
      LinearLayout containerAuthor = LazyUtils.findView(id, rootView);
      if (containerAuthor == null) {
        break missingId;
      }

      id = R.id.container_followers;
      LinearLayout containerFollowers = LazyUtils.findView(id, rootView);
      if (containerFollowers == null) {
        break missingId;
      }

      id = R.id.container_hit;
      LinearLayout containerHit = LazyUtils.findView(id, rootView);
      if (containerHit == null) {
        break missingId;
      }

      id = R.id.container_streak;
      LinearLayout containerStreak = LazyUtils.findView(id, rootView);
      if (containerStreak == null) {
        break missingId;
      }

      id = R.id.grid_results;
      GridLayout gridResults = LazyUtils.findView(id, rootView);
      if (gridResults == null) {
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

      id = R.id.tv_followers;
      TextView tvFollowers = LazyUtils.findView(id, rootView);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tv_hit;
      TextView tvHit = LazyUtils.findView(id, rootView);
      if (tvHit == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = LazyUtils.findView(id, rootView);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_streak;
      TextView tvStreak = LazyUtils.findView(id, rootView);
      if (tvStreak == null) {
        break missingId;
      }

      return new ItemExpertProfileHeaderBinding((LinearLayout) rootView, containerAuthor,
          containerFollowers, containerHit, containerStreak, gridResults, ivAvatar, tvAuthor,
          tvAuthorType, tvFollowers, tvHit, tvIntro, tvStreak);
    }
    // id still holds the value assigned just before the break, which is the lookup that failed;
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
