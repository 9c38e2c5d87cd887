/*
 * Binds the item_follow_plan_bet_leg layout to typed fields for one leg. It holds three
 * LinearLayout containers, an ImageView and six text views for company, competition, odds,
 * selection, start time and teams. The class name and layout name differ, so the layout to edit is
 * the one referenced in inflate. Both inflate paths end in bind, which checks the ten children in
 * field order, casts the root to ConstraintLayout and builds the instance; the first missing child
 * aborts with a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemWelbeRenBetLegBinding implements RootViewProvider {
  /**
   * Private, read through getRoot; declared as ConstraintLayout, so the layout's root element must
   * be one for bind to succeed.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout containerDetails;

  public final LinearLayout containerMetadata;

  public final LinearLayout containerOdds;

  public final ImageView ivSport;

  public final TextView tvCompany;

  public final TextView tvCompetition;

  public final TextView tvOdds;

  public final TextView tvSelection;

  public final TextView tvStartTime;

  public final TextView tvTeams;

  /**
   * Creates a detached leg view; the caller decides where getRoot() is added.
   */
  @NonNull
  public static ItemWelbeRenBetLegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only used for layout params during inflation; with attachToParent true it must
   * be non-null, since addView is then called on it.
   */
  @NonNull
  public static ItemWelbeRenBetLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_follow_plan_bet_leg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind calls this, after each argument was checked non-null, which lets callers read the
   * public fields without null checks.
   */
  private ItemWelbeRenBetLegBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerDetails, @NonNull LinearLayout containerMetadata,
      @NonNull LinearLayout containerOdds, @NonNull ImageView ivSport,
      @NonNull TextView tvCompany, @NonNull TextView tvCompetition, @NonNull TextView tvOdds,
      @NonNull TextView tvSelection, @NonNull TextView tvStartTime, @NonNull TextView tvTeams) {
    this.rootView = rootView;
    this.containerDetails = containerDetails;
    this.containerMetadata = containerMetadata;
    this.containerOdds = containerOdds;
    this.ivSport = ivSport;
    this.tvCompany = tvCompany;
    this.tvCompetition = tvCompetition;
    this.tvOdds = tvOdds;
    this.tvSelection = tvSelection;
    this.tvStartTime = tvStartTime;
    this.tvTeams = tvTeams;
  }

  /**
   * All ten lookups run before the root cast, so a layout lacking tv_odds reports tv_odds even if
   * its root has the wrong type; only a layout with every child present can reach the
   * ClassCastException.
   */
  @NonNull
  public static ItemWelbeRenBetLegBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.container_details;
      LinearLayout containerDetails = LazyUtils.findView(id, rootView);
      if (containerDetails == null) {
        break missingId;
      }

      id = R.id.container_metadata;
      LinearLayout containerMetadata = LazyUtils.findView(id, rootView);
      if (containerMetadata == null) {
        break missingId;
      }

      id = R.id.container_odds;
      LinearLayout containerOdds = LazyUtils.findView(id, rootView);
      if (containerOdds == null) {
        break missingId;
      }

      id = R.id.iv_sport;
      ImageView ivSport = LazyUtils.findView(id, rootView);
      if (ivSport == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = LazyUtils.findView(id, rootView);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_competition;
      TextView tvCompetition = LazyUtils.findView(id, rootView);
      if (tvCompetition == null) {
        break missingId;
      }

      id = R.id.tv_odds;
      TextView tvOdds = LazyUtils.findView(id, rootView);
      if (tvOdds == null) {
        break missingId;
      }

      id = R.id.tv_selection;
      TextView tvSelection = LazyUtils.findView(id, rootView);
      if (tvSelection == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = LazyUtils.findView(id, rootView);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_teams;
      TextView tvTeams = LazyUtils.findView(id, rootView);
      if (tvTeams == null) {
        break missingId;
      }

      return new ItemWelbeRenBetLegBinding((ConstraintLayout) rootView, containerDetails,
          containerMetadata, containerOdds, ivSport, tvCompany, tvCompetition, tvOdds, tvSelection,
          tvStartTime, tvTeams);
    }
    // Reached only through a break, with id set to the failed lookup, for example
    // R.id.tv_start_time if that was the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
