/*
 * Holds typed, final references to the views of the fragment_bb_team_statistics layout so fragment
 * code can reach them directly. Either inflate method builds the tree and forwards it to bind, or
 * a caller passes an already inflated tree to bind. bind looks up each of the nineteen required
 * children in turn, and the constructor runs only when none is missing. If a view is absent, bind
 * throws, naming the first id that failed. The root view has to be an H2HRefreshLayout, and it
 * serves both as the root and as the refreshLayout field.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;
import com.tt.tosport.component.H2HRefreshLayout;
import com.tt.tosport.view.AutoImageView;

public final class FragmentBbTeamStatisticsBinding implements RootViewProvider {
  @NonNull
  private final H2HRefreshLayout rootView;

  @NonNull
  public final ImageView btnLeftScroll;

  @NonNull
  public final ImageView btnRightScroll;

  @NonNull
  public final LinearLayout btnTips;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final ImageView ivAwayArraw;

  @NonNull
  public final ImageView ivHomeArraw;

  @NonNull
  public final AutoImageView ivLeagueLogo;

  @NonNull
  public final LinearLayout legendContainer;

  @NonNull
  public final LinearLayout llLegend;

  @NonNull
  public final LinearLayout llSelectParse;

  @NonNull
  public final LinearLayout llSelectSeason;

  @NonNull
  public final LinearLayout llSelectTeam;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the root itself rather than from an id lookup, so it is never a separate view.
   */
  @NonNull
  public final H2HRefreshLayout refreshLayout;

  /**
   * Bound from the id sc_view, whose name differs from the field's.
   */
  @NonNull
  public final HorizontalScrollView scView;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvParse;

  @NonNull
  public final TextView tvSeason;

  /**
   * Private so the only way to build one is bind, which guarantees each argument was found.
   */
  private FragmentBbTeamStatisticsBinding(@NonNull H2HRefreshLayout rootView,
      @NonNull ImageView btnLeftScroll, @NonNull ImageView btnRightScroll,
      @NonNull LinearLayout btnTips, @NonNull ConstraintLayout clList,
      @NonNull ImageView ivAwayArraw, @NonNull ImageView ivHomeArraw,
      @NonNull AutoImageView ivLeagueLogo, @NonNull LinearLayout legendContainer,
      @NonNull LinearLayout llLegend, @NonNull LinearLayout llSelectParse,
      @NonNull LinearLayout llSelectSeason, @NonNull LinearLayout llSelectTeam,
      @NonNull LinearLayout noData, @NonNull RecyclerView recyclerView,
      @NonNull H2HRefreshLayout refreshLayout, @NonNull HorizontalScrollView scView,
      @NonNull TextView tvLeagueName, @NonNull TextView tvParse, @NonNull TextView tvSeason) {
    this.rootView = rootView;
    this.btnLeftScroll = btnLeftScroll;
    this.btnRightScroll = btnRightScroll;
    this.btnTips = btnTips;
    this.clList = clList;
    this.ivAwayArraw = ivAwayArraw;
    this.ivHomeArraw = ivHomeArraw;
    this.ivLeagueLogo = ivLeagueLogo;
    this.legendContainer = legendContainer;
    this.llLegend = llLegend;
    this.llSelectParse = llSelectParse;
    this.llSelectSeason = llSelectSeason;
    this.llSelectTeam = llSelectTeam;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scView = scView;
    this.tvLeagueName = tvLeagueName;
    this.tvParse = tvParse;
    this.tvSeason = tvSeason;
  }

  @Override
  @NonNull
  public H2HRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBbTeamStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means layout params from a container are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbTeamStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns the layout root; parent still supplies
    // layout params, and attaching happens explicitly next.
    View root = inflater.inflate(R.layout.fragment_bb_team_statistics, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbTeamStatisticsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it carries the id that was not
    // found.
    int id;
    // A failed lookup breaks to the code after this block; only a run where every lookup succeeds
    // reaches the return. Since order is fixed, the reported id is the earliest missing one; if
    // btnTips and tvParse were both gone, btnTips would be named.
    missingId: {
      id = R.id.btnLeftScroll;
      ImageView btnLeftScroll = (ImageView) LazyUtils.findChildView(id, rootView);
      if (btnLeftScroll == null) {
        break missingId;
      }

      id = R.id.btnRightScroll;
      ImageView btnRightScroll = (ImageView) LazyUtils.findChildView(id, rootView);
      if (btnRightScroll == null) {
        break missingId;
      }

      id = R.id.btnTips;
      LinearLayout btnTips = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (btnTips == null) {
        break missingId;
      }

      id = R.id.clList;
      ConstraintLayout clList = (ConstraintLayout) LazyUtils.findChildView(id, rootView);
      if (clList == null) {
        break missingId;
      }

      id = R.id.ivAwayArraw;
      ImageView ivAwayArraw = (ImageView) LazyUtils.findChildView(id, rootView);
      if (ivAwayArraw == null) {
        break missingId;
      }

      id = R.id.ivHomeArraw;
      ImageView ivHomeArraw = (ImageView) LazyUtils.findChildView(id, rootView);
      if (ivHomeArraw == null) {
        break missingId;
      }

      id = R.id.ivLeagueLogo;
      AutoImageView ivLeagueLogo = (AutoImageView) LazyUtils.findChildView(id, rootView);
      if (ivLeagueLogo == null) {
        break missingId;
      }

      id = R.id.legendContainer;
      LinearLayout legendContainer = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (legendContainer == null) {
        break missingId;
      }

      id = R.id.llLegend;
      LinearLayout llLegend = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (llLegend == null) {
        break missingId;
      }

      id = R.id.llSelectParse;
      LinearLayout llSelectParse = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (llSelectParse == null) {
        break missingId;
      }

      id = R.id.llSelectSeason;
      LinearLayout llSelectSeason = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (llSelectSeason == null) {
        break missingId;
      }

      id = R.id.llSelectTeam;
      LinearLayout llSelectTeam = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (llSelectTeam == null) {
        break missingId;
      }

      id = R.id.noData;
      LinearLayout noData = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) LazyUtils.findChildView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root here means a root of another type fails with ClassCastException, not with
      // the missing-view message.
      H2HRefreshLayout refreshLayout = (H2HRefreshLayout) rootView;

      id = R.id.sc_view;
      HorizontalScrollView scView = (HorizontalScrollView) LazyUtils.findChildView(id, rootView);
      if (scView == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      TextView tvLeagueName = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tvParse;
      TextView tvParse = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvParse == null) {
        break missingId;
      }

      id = R.id.tvSeason;
      TextView tvSeason = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvSeason == null) {
        break missingId;
      }

      return new FragmentBbTeamStatisticsBinding((H2HRefreshLayout) rootView, btnLeftScroll,
          btnRightScroll, btnTips, clList, ivAwayArraw, ivHomeArraw, ivLeagueLogo, legendContainer,
          llLegend, llSelectParse, llSelectSeason, llSelectTeam, noData, recyclerView, refreshLayout,
          scView, tvLeagueName, tvParse, tvSeason);
    }
    // The resource name has the package:type/entry form, so the message would end in something
    // like id/sc_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
