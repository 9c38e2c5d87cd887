/*
 * Binds the five named children of the fragment_bb_team_summary layout, whose root is a
 * LinearLayout, to final fields. inflate creates the tree and passes it to bind; bind can also
 * take a tree that already exists. Each child must be present, or bind throws with the name of the
 * first one that failed.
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

import com.tt.tosport.R;

public final class FragmentBbTeamSummaryBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCreateTime;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvHeadCoach;

  @NonNull
  public final TextView tvHomeStadium;

  /**
   * Only bind calls this, after confirming all five children exist.
   */
  private FragmentBbTeamSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCreateTime, @NonNull TextView tvCountry,
      @NonNull TextView tvCreateTime, @NonNull TextView tvHeadCoach,
      @NonNull TextView tvHomeStadium) {
    this.rootView = rootView;
    this.llCreateTime = llCreateTime;
    this.tvCountry = tvCountry;
    this.tvCreateTime = tvCreateTime;
    this.tvHeadCoach = tvHeadCoach;
    this.tvHomeStadium = tvHomeStadium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBbTeamSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbTeamSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the returned view is the layout root; parent
    // must be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_bb_team_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbTeamSummaryBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so the exception after the block names the missing view.
    int id;
    // A null lookup leaves this block and falls through to the throw; lookups run in field order,
    // so with tvCountry and tvHeadCoach both absent the message names tvCountry.
    missingId: {
      id = R.id.llCreateTime;
      LinearLayout llCreateTime = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (llCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvHeadCoach;
      TextView tvHeadCoach = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvHeadCoach == null) {
        break missingId;
      }

      id = R.id.tvHomeStadium;
      TextView tvHomeStadium = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvHomeStadium == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown here.
      return new FragmentBbTeamSummaryBinding((LinearLayout) rootView, llCreateTime, tvCountry,
          tvCreateTime, tvHeadCoach, tvHomeStadium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
