/*
 * Binds the views of the fragment_team_line_up layout to typed final fields. Both inflate
 * overloads inflate that layout and hand the result to bind, which is also usable on a view
 * inflated elsewhere. bind checks twenty-seven ids in a fixed order and takes the root itself as
 * refreshLayout, so the root must be a ToSportRefreshLayout. Only a fully resolved layout produces
 * an instance; the first missing id raises a NullPointerException that carries the resource name.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;
import com.tt.tosport.component.ToSportRefreshLayout;

/**
 * Instances come only from bind because the constructor is private, so every public field is
 * guaranteed non-null once an instance exists.
 */
public final class FragmentTeamLineUpBinding implements RootViewProvider {
  /**
   * This holds the same instance as refreshLayout, and getRoot exposes it to RootViewProvider
   * callers.
   */
  @NonNull
  private final ToSportRefreshLayout rootView;

  @NonNull
  public final FrameLayout conParent2;

  @NonNull
  public final ConstraintLayout containerList;

  @NonNull
  public final LinearLayout containerTeamList;

  @NonNull
  public final LinearLayout containerTitle;

  /**
   * The declared type is plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * This is a ConstraintLayout Group, so setting its visibility applies the same visibility to
   * every view it references.
   */
  @NonNull
  public final Group hasBackUpData;

  /**
   * This is also a ConstraintLayout Group; its visibility is pushed to all the views it references
   * rather than to a view of its own.
   */
  @NonNull
  public final Group hasTeamData;

  @NonNull
  public final ImageView imgTeamList;

  @NonNull
  public final ImageView ivAwayTeam;

  @NonNull
  public final ImageView ivAwayTeamS;

  @NonNull
  public final ImageView ivHomeTeam;

  @NonNull
  public final ImageView ivHomeTeamS;

  @NonNull
  public final ImageView ivLinUpBg2;

  @NonNull
  public final RelativeLayout linLabel;

  @NonNull
  public final RelativeLayout linLabelAway;

  @NonNull
  public final LinearLayout noBackUpData;

  @NonNull
  public final LinearLayout noTeamData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is filled from the root view itself rather than by an id lookup, so it is never looked up
   * inside the tree.
   */
  @NonNull
  public final ToSportRefreshLayout refreshLayout;

  @NonNull
  public final ShapeableImageView sivAwayCoach;

  @NonNull
  public final ShapeableImageView sivHomeCoach;

  @NonNull
  public final TextView tvAwayCoach;

  @NonNull
  public final TextView tvAwayName;

  @NonNull
  public final TextView tvAwayTeam;

  @NonNull
  public final TextView tvHomeCoach;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvHomeTeam;

  @NonNull
  public final TextView txtZd;

  /**
   * The constructor stores the references it is given without checking them; bind has already
   * rejected nulls and performed the root cast before calling it.
   */
  private FragmentTeamLineUpBinding(@NonNull ToSportRefreshLayout rootView,
      @NonNull FrameLayout conParent2, @NonNull ConstraintLayout containerList,
      @NonNull LinearLayout containerTeamList, @NonNull LinearLayout containerTitle,
      @NonNull View divider, @NonNull Group hasBackUpData, @NonNull Group hasTeamData,
      @NonNull ImageView imgTeamList, @NonNull ImageView ivAwayTeam,
      @NonNull ImageView ivAwayTeamS, @NonNull ImageView ivHomeTeam,
      @NonNull ImageView ivHomeTeamS, @NonNull ImageView ivLinUpBg2,
      @NonNull RelativeLayout linLabel, @NonNull RelativeLayout linLabelAway,
      @NonNull LinearLayout noBackUpData, @NonNull LinearLayout noTeamData,
      @NonNull RecyclerView recyclerView, @NonNull ToSportRefreshLayout refreshLayout,
      @NonNull ShapeableImageView sivAwayCoach, @NonNull ShapeableImageView sivHomeCoach,
      @NonNull TextView tvAwayCoach, @NonNull TextView tvAwayName, @NonNull TextView tvAwayTeam,
      @NonNull TextView tvHomeCoach, @NonNull TextView tvHomeName, @NonNull TextView tvHomeTeam,
      @NonNull TextView txtZd) {
    this.rootView = rootView;
    this.conParent2 = conParent2;
    this.containerList = containerList;
    this.containerTeamList = containerTeamList;
    this.containerTitle = containerTitle;
    this.divider = divider;
    this.hasBackUpData = hasBackUpData;
    this.hasTeamData = hasTeamData;
    this.imgTeamList = imgTeamList;
    this.ivAwayTeam = ivAwayTeam;
    this.ivAwayTeamS = ivAwayTeamS;
    this.ivHomeTeam = ivHomeTeam;
    this.ivHomeTeamS = ivHomeTeamS;
    this.ivLinUpBg2 = ivLinUpBg2;
    this.linLabel = linLabel;
    this.linLabelAway = linLabelAway;
    this.noBackUpData = noBackUpData;
    this.noTeamData = noTeamData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sivAwayCoach = sivAwayCoach;
    this.sivHomeCoach = sivHomeCoach;
    this.tvAwayCoach = tvAwayCoach;
    this.tvAwayName = tvAwayName;
    this.tvAwayTeam = tvAwayTeam;
    this.tvHomeCoach = tvHomeCoach;
    this.tvHomeName = tvHomeName;
    this.tvHomeTeam = tvHomeTeam;
    this.txtZd = txtZd;
  }

  /**
   * This returns the inflated root, which is the view a fragment would hand back as its content.
   */
  @Override
  @NonNull
  public ToSportRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * This delegates with a null parent and no attaching, so the result's layout params come only
   * from the layout itself and the caller decides where the view goes.
   */
  @NonNull
  public static FragmentTeamLineUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamLineUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's top view. Passing true
    // would return parent instead, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_team_line_up, parent, false);
    // parent must be non-null here, or addView fails with a NullPointerException. Adding happens
    // before bind, so a later binding failure leaves the view in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any view whose tree holds these ids, not only one produced by inflate. It looks
   * views up in declaration order and stops at the first null.
   */
  @NonNull
  public static FragmentTeamLineUpBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned just before each lookup, so a break carries out exactly the id that failed.
    // For example, if only tvAwayCoach is missing, the eighteen lookups and the root cast before
    // it pass, then id equals R.id.tvAwayCoach when the block exits.
    missingId: {
      id = R.id.conParent2;
      FrameLayout conParent2 = LazyUtils.findView(id, rootView);
      if (conParent2 == null) {
        break missingId;
      }

      id = R.id.containerList;
      ConstraintLayout containerList = LazyUtils.findView(id, rootView);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.containerTeamList;
      LinearLayout containerTeamList = LazyUtils.findView(id, rootView);
      if (containerTeamList == null) {
        break missingId;
      }

      id = R.id.containerTitle;
      LinearLayout containerTitle = LazyUtils.findView(id, rootView);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = LazyUtils.findView(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hasBackUpData;
      // This result is typed as a ConstraintLayout Group, and a null result ends binding just like
      // a missing widget.
      Group hasBackUpData = LazyUtils.findView(id, rootView);
      if (hasBackUpData == null) {
        break missingId;
      }

      id = R.id.hasTeamData;
      Group hasTeamData = LazyUtils.findView(id, rootView);
      if (hasTeamData == null) {
        break missingId;
      }

      id = R.id.imgTeamList;
      ImageView imgTeamList = LazyUtils.findView(id, rootView);
      if (imgTeamList == null) {
        break missingId;
      }

      id = R.id.ivAwayTeam;
      ImageView ivAwayTeam = LazyUtils.findView(id, rootView);
      if (ivAwayTeam == null) {
        break missingId;
      }

      id = R.id.ivAwayTeamS;
      ImageView ivAwayTeamS = LazyUtils.findView(id, rootView);
      if (ivAwayTeamS == null) {
        break missingId;
      }

      id = R.id.ivHomeTeam;
      ImageView ivHomeTeam = LazyUtils.findView(id, rootView);
      if (ivHomeTeam == null) {
        break missingId;
      }

      id = R.id.ivHomeTeamS;
      ImageView ivHomeTeamS = LazyUtils.findView(id, rootView);
      if (ivHomeTeamS == null) {
        break missingId;
      }

      id = R.id.ivLinUpBg2;
      ImageView ivLinUpBg2 = LazyUtils.findView(id, rootView);
      if (ivLinUpBg2 == null) {
        break missingId;
      }

      id = R.id.linLabel;
      RelativeLayout linLabel = LazyUtils.findView(id, rootView);
      if (linLabel == null) {
        break missingId;
      }

      id = R.id.linLabelAway;
      RelativeLayout linLabelAway = LazyUtils.findView(id, rootView);
      if (linLabelAway == null) {
        break missingId;
      }

      id = R.id.noBackUpData;
      LinearLayout noBackUpData = LazyUtils.findView(id, rootView);
      if (noBackUpData == null) {
        break missingId;
      }

      id = R.id.noTeamData;
      LinearLayout noTeamData = LazyUtils.findView(id, rootView);
      if (noTeamData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = LazyUtils.findView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast comes after eighteen successful lookups. A root of another type therefore
      // throws a ClassCastException only when none of those ids is missing; a missing id is
      // reported first as a NullPointerException.
      ToSportRefreshLayout refreshLayout = (ToSportRefreshLayout) rootView;

      id = R.id.sivAwayCoach;
      ShapeableImageView sivAwayCoach = LazyUtils.findView(id, rootView);
      if (sivAwayCoach == null) {
        break missingId;
      }

      id = R.id.sivHomeCoach;
      ShapeableImageView sivHomeCoach = LazyUtils.findView(id, rootView);
      if (sivHomeCoach == null) {
        break missingId;
      }

      id = R.id.tvAwayCoach;
      TextView tvAwayCoach = LazyUtils.findView(id, rootView);
      if (tvAwayCoach == null) {
        break missingId;
      }

      id = R.id.tvAwayName;
      TextView tvAwayName = LazyUtils.findView(id, rootView);
      if (tvAwayName == null) {
        break missingId;
      }

      id = R.id.tvAwayTeam;
      TextView tvAwayTeam = LazyUtils.findView(id, rootView);
      if (tvAwayTeam == null) {
        break missingId;
      }

      id = R.id.tvHomeCoach;
      TextView tvHomeCoach = LazyUtils.findView(id, rootView);
      if (tvHomeCoach == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = LazyUtils.findView(id, rootView);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tvHomeTeam;
      TextView tvHomeTeam = LazyUtils.findView(id, rootView);
      if (tvHomeTeam == null) {
        break missingId;
      }

      id = R.id.txtZd;
      TextView txtZd = LazyUtils.findView(id, rootView);
      if (txtZd == null) {
        break missingId;
      }

      // Every lookup has passed when execution gets here. The root is cast again for the rootView
      // argument and is the same object as refreshLayout.
      return new FragmentTeamLineUpBinding((ToSportRefreshLayout) rootView, conParent2, containerList,
          containerTeamList, containerTitle, divider, hasBackUpData, hasTeamData, imgTeamList,
          ivAwayTeam, ivAwayTeamS, ivHomeTeam, ivHomeTeamS, ivLinUpBg2, linLabel, linLabelAway,
          noBackUpData, noTeamData, recyclerView, refreshLayout, sivAwayCoach, sivHomeCoach,
          tvAwayCoach, tvAwayName, tvAwayTeam, tvHomeCoach, tvHomeName, tvHomeTeam, txtZd);
    }
    // Only a break reaches this point. getResourceName turns the int id into its full resource
    // name so the message identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
