/*
 * Turns an inflated view_competition_season_filter layout into a wrapper with one final field for
 * each required child view under a ConstraintLayout root. Either inflate overload inflates without
 * attaching, adds the root to parent only on request, and then calls bind. bind looks up five
 * views in field order and throws a NullPointerException naming the first ID whose lookup returns
 * null, so any binding it returns has every field set.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;
import com.tt.tosport.view.AutoImageView;

public final class ViewCompetitionSeasonFilterBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoImageView ivCompetitionLogo;

  @NonNull
  public final LinearLayout llSelectCompetition;

  @NonNull
  public final LinearLayout llSelectSeason;

  @NonNull
  public final TextView tvCompetitionName;

  @NonNull
  public final TextView tvSeason;

  /**
   * Private, and the fields are final, so each field is assigned once here and a binding never
   * points at a different view later.
   */
  private ViewCompetitionSeasonFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoImageView ivCompetitionLogo, @NonNull LinearLayout llSelectCompetition,
      @NonNull LinearLayout llSelectSeason, @NonNull TextView tvCompetitionName,
      @NonNull TextView tvSeason) {
    this.rootView = rootView;
    this.ivCompetitionLogo = ivCompetitionLogo;
    this.llSelectCompetition = llSelectCompetition;
    this.llSelectSeason = llSelectSeason;
    this.tvCompetitionName = tvCompetitionName;
    this.tvSeason = tvSeason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompetitionSeasonFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent to build LayoutParams from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompetitionSeasonFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_competition_season_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompetitionSeasonFilterBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup so the message after the block names the one that
    // failed. Example: if tvCompetitionName returns null, the first three lookups have passed and
    // id equals R.id.tvCompetitionName.
    int id;
    missingId: {
      id = R.id.ivCompetitionLogo;
      AutoImageView ivCompetitionLogo = (AutoImageView) LazyUtils.findView(id,rootView);
      if (ivCompetitionLogo == null) {
        break missingId;
      }

      id = R.id.llSelectCompetition;
      LinearLayout llSelectCompetition = (LinearLayout) LazyUtils.findView(id,rootView);
      if (llSelectCompetition == null) {
        break missingId;
      }

      id = R.id.llSelectSeason;
      LinearLayout llSelectSeason = (LinearLayout) LazyUtils.findView(id,rootView);
      if (llSelectSeason == null) {
        break missingId;
      }

      id = R.id.tvCompetitionName;
      TextView tvCompetitionName = (TextView) LazyUtils.findView(id,rootView);
      if (tvCompetitionName == null) {
        break missingId;
      }

      id = R.id.tvSeason;
      TextView tvSeason = (TextView) LazyUtils.findView(id,rootView);
      if (tvSeason == null) {
        break missingId;
      }

      // Reached only after all five checks pass. The root cast throws ClassCastException if the
      // top view is not a ConstraintLayout.
      return new ViewCompetitionSeasonFilterBinding((ConstraintLayout) rootView, ivCompetitionLogo,
          llSelectCompetition, llSelectSeason, tvCompetitionName, tvSeason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
