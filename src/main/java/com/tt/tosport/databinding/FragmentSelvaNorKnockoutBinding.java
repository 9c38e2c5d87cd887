/*
 * Holds typed references to the views of the fragment_league_detail_knockout layout. Its root is a
 * ToSportRefreshLayout that holds a loading area, a no-data container, a tab strip, a round label
 * and a ViewPager2. inflate creates the tree and passes its root to bind. bind resolves six
 * children by id in a fixed order and stops at the first null with an exception naming that id.
 * The root does double duty: getRoot returns it, and refreshLayout exposes the same object.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.R;
import com.tt.tosport.component.ToSportRefreshLayout;

public final class FragmentSelvaNorKnockoutBinding implements RootViewProvider {
  @NonNull
  private final ToSportRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout loadingContent;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final ProgressBar progressInitialLoading;

  /**
   * This is the same instance as rootView, because bind casts the root rather than finding a
   * child.
   */
  @NonNull
  public final ToSportRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout rvTabs;

  @NonNull
  public final TextView txtMatchRound;

  @NonNull
  public final ViewPager2 vpKnockout;

  private FragmentSelvaNorKnockoutBinding(@NonNull ToSportRefreshLayout rootView,
      @NonNull ConstraintLayout loadingContent, @NonNull LinearLayout noData,
      @NonNull ProgressBar progressInitialLoading, @NonNull ToSportRefreshLayout refreshLayout,
      @NonNull TabLayout rvTabs, @NonNull TextView txtMatchRound, @NonNull ViewPager2 vpKnockout) {
    this.rootView = rootView;
    this.loadingContent = loadingContent;
    this.noData = noData;
    this.progressInitialLoading = progressInitialLoading;
    this.refreshLayout = refreshLayout;
    this.rvTabs = rvTabs;
    this.txtMatchRound = txtMatchRound;
    this.vpKnockout = vpKnockout;
  }

  @Override
  @NonNull
  public ToSportRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelvaNorKnockoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelvaNorKnockoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params only. Attaching happens below, so
    // the view handed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.fragment_league_detail_knockout, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelvaNorKnockoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and reports its id.
    int id;
    // The first null lookup ends the block, and id keeps that lookup's value for the error
    // message.
    missingId: {
      id = R.id.loading_content;
      ConstraintLayout loadingContent = (ConstraintLayout) LazyUtils.findOptionalView(id, rootView);
      if (loadingContent == null) {
        break missingId;
      }
      id = R.id.noData;
      LinearLayout noData = (LinearLayout) LazyUtils.findOptionalView(id, rootView);
      if (noData == null) {
        break missingId;
      }
      id = R.id.progress_initial_loading;
      ProgressBar progressInitialLoading = (ProgressBar) LazyUtils.findOptionalView(id, rootView);
      if (progressInitialLoading == null) {
        break missingId;
      }
      // The root cast sits between lookups. A root of the wrong type throws ClassCastException
      // after the three lookups above but before rvTabs is looked up.
      ToSportRefreshLayout refreshLayout = (ToSportRefreshLayout) rootView;

      id = R.id.rvTabs;
      TabLayout rvTabs = (TabLayout) LazyUtils.findOptionalView(id, rootView);
      if (rvTabs == null) {
        break missingId;
      }
      id = R.id.txtMatchRound;
      TextView txtMatchRound = (TextView) LazyUtils.findOptionalView(id, rootView);
      if (txtMatchRound == null) {
        break missingId;
      }
      id = R.id.vpKnockout;
      ViewPager2 vpKnockout = (ViewPager2) LazyUtils.findOptionalView(id, rootView);
      if (vpKnockout == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as refreshLayout, so both fields
      // point to one view.
      return new FragmentSelvaNorKnockoutBinding((ToSportRefreshLayout) rootView, loadingContent,
          noData, progressInitialLoading, refreshLayout, rvTabs, txtMatchRound, vpKnockout);
    }
    // The message carries the name of the first id that came back null. For example, a layout
    // without vpKnockout yields a name ending in id/vpKnockout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
