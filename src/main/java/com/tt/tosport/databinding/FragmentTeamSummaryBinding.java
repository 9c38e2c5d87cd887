/*
 * Binds the fragment_team_summary layout, rooted at a LinearLayout, to five typed child fields.
 * inflate creates the view and passes it to bind. bind resolves each child in order and builds the
 * instance only when all five are found; otherwise it throws with the name of the first absent ID.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tt.tosport.R;

public final class FragmentTeamSummaryBinding implements RootViewProvider {
  private final LinearLayout rootView;

  public final LinearLayout llCreateTime;

  public final TextView tvCountry;

  public final TextView tvCreateTime;

  public final TextView tvHeadCoach;

  public final TextView tvHomeStadium;

  /**
   * Private; bind calls it only after all five lookups succeed, so no field is null.
   */
  private FragmentTeamSummaryBinding(LinearLayout rootView, LinearLayout llCreateTime,
      TextView tvCountry, TextView tvCreateTime, TextView tvHeadCoach, TextView tvHomeStadium) {
    this.rootView = rootView;
    this.llCreateTime = llCreateTime;
    this.tvCountry = tvCountry;
    this.tvCreateTime = tvCreateTime;
    this.tvHeadCoach = tvHeadCoach;
    this.tvHomeStadium = tvHomeStadium;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentTeamSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach and the view is added to root by hand, so the returned view
   * is the layout itself. root must be non-null when attachToRoot is true.
   */
  public static FragmentTeamSummaryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.fragment_team_summary, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  public static FragmentTeamSummaryBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each break jumps past the return to the exception code, with id left at the ID that failed.
    // For example, it is R.id.tvHeadCoach if the first three views are found but that one is not.
    missingId: {
      id = R.id.llCreateTime;
      LinearLayout llCreateTime = LazyUtils.findView(id, rootView);
      if (llCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = LazyUtils.findView(id, rootView);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = LazyUtils.findView(id, rootView);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvHeadCoach;
      TextView tvHeadCoach = LazyUtils.findView(id, rootView);
      if (tvHeadCoach == null) {
        break missingId;
      }

      id = R.id.tvHomeStadium;
      TextView tvHomeStadium = LazyUtils.findView(id, rootView);
      if (tvHomeStadium == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a top view of any other type fails here with
      // ClassCastException.
      return new FragmentTeamSummaryBinding((LinearLayout) rootView, llCreateTime, tvCountry,
          tvCreateTime, tvHeadCoach, tvHomeStadium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
