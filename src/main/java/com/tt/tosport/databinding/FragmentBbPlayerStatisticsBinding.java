/*
 * Holds typed references to the views of the fragment_bb_player_statistics layout, whose root is
 * an H2HRefreshLayout. The inflate overloads build the tree and forward it to bind. bind looks up
 * each required child in a fixed order and throws a NullPointerException naming the first id it
 * cannot find; otherwise it hands all references to the private constructor. The root object
 * doubles as the refreshLayout field, and every field is final, so one binding serves exactly one
 * view tree.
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

public final class FragmentBbPlayerStatisticsBinding implements RootViewProvider {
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
  public final LinearLayout llSelectSeason;

  @NonNull
  public final LinearLayout llSelectTeam;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigned from the root and never looked up by id, so it cannot trigger the missing-view error.
   */
  @NonNull
  public final H2HRefreshLayout refreshLayout;

  @NonNull
  public final HorizontalScrollView scView;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvSeason;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private FragmentBbPlayerStatisticsBinding(@NonNull H2HRefreshLayout rootView,
      @NonNull ImageView btnLeftScroll, @NonNull ImageView btnRightScroll,
      @NonNull LinearLayout btnTips, @NonNull ConstraintLayout clList,
      @NonNull ImageView ivAwayArraw, @NonNull ImageView ivHomeArraw,
      @NonNull AutoImageView ivLeagueLogo, @NonNull LinearLayout legendContainer,
      @NonNull LinearLayout llLegend, @NonNull LinearLayout llSelectSeason,
      @NonNull LinearLayout llSelectTeam, @NonNull LinearLayout noData,
      @NonNull RecyclerView recyclerView, @NonNull H2HRefreshLayout refreshLayout,
      @NonNull HorizontalScrollView scView, @NonNull TextView tvLeagueName,
      @NonNull TextView tvSeason) {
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
    this.llSelectSeason = llSelectSeason;
    this.llSelectTeam = llSelectTeam;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scView = scView;
    this.tvLeagueName = tvLeagueName;
    this.tvSeason = tvSeason;
  }

  /**
   * Returns the root as H2HRefreshLayout so callers need no cast.
   */
  @Override
  @NonNull
  public H2HRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBbPlayerStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbPlayerStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the call returns the inflated root instead of parent.
    // parent still shapes the layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_bb_player_statistics, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_bb_player_statistics. A view of another class fails the
   * H2HRefreshLayout cast with a ClassCastException.
   */
  @NonNull
  public static FragmentBbPlayerStatisticsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which the error message then names.
    int id;
    // Order decides the message: if btnTips and tvSeason are both absent, only btnTips is named.
    missingId: {
      id = R.id.btnLeftScroll;
      ImageView btnLeftScroll = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (btnLeftScroll == null) {
        break missingId;
      }

      id = R.id.btnRightScroll;
      ImageView btnRightScroll = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (btnRightScroll == null) {
        break missingId;
      }

      id = R.id.btnTips;
      LinearLayout btnTips = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (btnTips == null) {
        break missingId;
      }

      id = R.id.clList;
      ConstraintLayout clList = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (clList == null) {
        break missingId;
      }

      id = R.id.ivAwayArraw;
      ImageView ivAwayArraw = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivAwayArraw == null) {
        break missingId;
      }

      id = R.id.ivHomeArraw;
      ImageView ivHomeArraw = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivHomeArraw == null) {
        break missingId;
      }

      id = R.id.ivLeagueLogo;
      // The layout must declare an AutoImageView for this id; any other class gives a
      // ClassCastException instead of the missing-view error.
      AutoImageView ivLeagueLogo = (AutoImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivLeagueLogo == null) {
        break missingId;
      }

      id = R.id.legendContainer;
      LinearLayout legendContainer = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (legendContainer == null) {
        break missingId;
      }

      id = R.id.llLegend;
      LinearLayout llLegend = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llLegend == null) {
        break missingId;
      }

      id = R.id.llSelectSeason;
      LinearLayout llSelectSeason = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llSelectSeason == null) {
        break missingId;
      }

      id = R.id.llSelectTeam;
      LinearLayout llSelectTeam = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llSelectTeam == null) {
        break missingId;
      }

      id = R.id.noData;
      LinearLayout noData = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast sits between the recyclerView and sc_view lookups, so a root of the wrong class
      // fails here before sc_view, tvLeagueName and tvSeason are checked.
      H2HRefreshLayout refreshLayout = (H2HRefreshLayout) rootView;

      // The resource id is sc_view while the field is scView, so an error for this view shows
      // sc_view.
      id = R.id.sc_view;
      HorizontalScrollView scView = (HorizontalScrollView) LazyUtils.findChildViewById(id, rootView);
      if (scView == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      TextView tvLeagueName = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tvSeason;
      TextView tvSeason = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvSeason == null) {
        break missingId;
      }

      return new FragmentBbPlayerStatisticsBinding((H2HRefreshLayout) rootView, btnLeftScroll,
          btnRightScroll, btnTips, clList, ivAwayArraw, ivHomeArraw, ivLeagueLogo, legendContainer,
          llLegend, llSelectSeason, llSelectTeam, noData, recyclerView, refreshLayout, scView,
          tvLeagueName, tvSeason);
    }
    // id holds the id of the lookup that returned null, since each id is assigned just before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
