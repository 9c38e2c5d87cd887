/*
 * Holds typed references to the views of the fragment_bb_match_status layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds each required child and throws a NullPointerException naming the first id it
 * cannot find; otherwise it passes every reference to the private constructor. The root must be a
 * ToSportRefreshLayout and is exposed twice, through getRoot and as the refreshLayout field. All
 * fields are final, so a binding stays tied to the one view tree it was built from, and a new tree
 * needs a new inflate or bind call.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;
import com.tt.tosport.component.ToSportRefreshLayout;
import com.tt.tosport.view.HorizontalRecyclerView;

/**
 * Implements RootViewProvider so code written against that contract can reach the root through
 * getRoot without knowing this concrete binding class.
 */
public final class FragmentBbMatchStatusBinding implements RootViewProvider {
  /**
   * Holds the whole inflated tree and is the same object as refreshLayout, because bind casts the
   * incoming root for both.
   */
  @NonNull
  private final ToSportRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout containerList;

  @NonNull
  public final LinearLayout containerStatistic;

  @NonNull
  public final GridLayout containerStatus;

  @NonNull
  public final View containerTimelineBottom;

  @NonNull
  public final LinearLayout containerTimelineHeader;

  @NonNull
  public final LinearLayout containerTitle;

  @NonNull
  public final ImageView imgGameEnd;

  @NonNull
  public final ImageView imgGameStart;

  @NonNull
  public final ShapeableImageView imgTopAd;

  @NonNull
  public final ImageView ivAwayLogo;

  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final LinearLayout linAway;

  @NonNull
  public final LinearLayout linHome;

  @NonNull
  public final NestedScrollView nestScrollow;

  @NonNull
  public final LinearLayout noDataEvents;

  @NonNull
  public final LinearLayout noDataStatus;

  @NonNull
  public final RecyclerView recyclerViewStatistic;

  /**
   * Not looked up by id: bind assigns the root itself here, so this reference can never be the one
   * reported missing.
   */
  @NonNull
  public final ToSportRefreshLayout refreshLayout;

  @NonNull
  public final HorizontalRecyclerView rvAway;

  @NonNull
  public final RecyclerView rvEvent;

  @NonNull
  public final HorizontalRecyclerView rvHeader;

  @NonNull
  public final HorizontalRecyclerView rvHome;

  @NonNull
  public final TextView tvAwayName;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Private so that bind is the only way to get an instance, which means every argument has
   * already passed its null check.
   */
  private FragmentBbMatchStatusBinding(@NonNull ToSportRefreshLayout rootView,
      @NonNull ConstraintLayout containerList, @NonNull LinearLayout containerStatistic,
      @NonNull GridLayout containerStatus, @NonNull View containerTimelineBottom,
      @NonNull LinearLayout containerTimelineHeader, @NonNull LinearLayout containerTitle,
      @NonNull ImageView imgGameEnd, @NonNull ImageView imgGameStart,
      @NonNull ShapeableImageView imgTopAd, @NonNull ImageView ivAwayLogo,
      @NonNull ImageView ivHomeLogo, @NonNull LinearLayout linAway, @NonNull LinearLayout linHome,
      @NonNull NestedScrollView nestScrollow, @NonNull LinearLayout noDataEvents,
      @NonNull LinearLayout noDataStatus, @NonNull RecyclerView recyclerViewStatistic,
      @NonNull ToSportRefreshLayout refreshLayout, @NonNull HorizontalRecyclerView rvAway,
      @NonNull RecyclerView rvEvent, @NonNull HorizontalRecyclerView rvHeader,
      @NonNull HorizontalRecyclerView rvHome, @NonNull TextView tvAwayName,
      @NonNull TextView tvHomeName, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.containerList = containerList;
    this.containerStatistic = containerStatistic;
    this.containerStatus = containerStatus;
    this.containerTimelineBottom = containerTimelineBottom;
    this.containerTimelineHeader = containerTimelineHeader;
    this.containerTitle = containerTitle;
    this.imgGameEnd = imgGameEnd;
    this.imgGameStart = imgGameStart;
    this.imgTopAd = imgTopAd;
    this.ivAwayLogo = ivAwayLogo;
    this.ivHomeLogo = ivHomeLogo;
    this.linAway = linAway;
    this.linHome = linHome;
    this.nestScrollow = nestScrollow;
    this.noDataEvents = noDataEvents;
    this.noDataStatus = noDataStatus;
    this.recyclerViewStatistic = recyclerViewStatistic;
    this.refreshLayout = refreshLayout;
    this.rvAway = rvAway;
    this.rvEvent = rvEvent;
    this.rvHeader = rvHeader;
    this.rvHome = rvHome;
    this.tvAwayName = tvAwayName;
    this.tvHomeName = tvHomeName;
    this.tvTitle1 = tvTitle1;
  }

  /**
   * Returns the stored root as ToSportRefreshLayout, so callers can use its refresh-layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public ToSportRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root gets no parent-derived layout params
   * until something later adds it to a container.
   */
  @NonNull
  public static FragmentBbMatchStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbMatchStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the call returns the inflated root rather than
    // parent. The parent is still passed so LayoutInflater can build layout params that match its
    // type, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_bb_match_status, parent, false);
    // When attachToParent is true, parent must be non-null despite @Nullable, because a null
    // parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_bb_match_status and a ToSportRefreshLayout. A view of
   * another class fails the cast at the refreshLayout step with a ClassCastException.
   */
  @NonNull
  public static FragmentBbMatchStatusBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which the error message then names.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if tvHomeName and
    // tvTitle1 are both absent, only tvHomeName is reported.
    missingId: {
      id = R.id.containerList;
      // Each cast assumes the layout declares the matching widget class. A view with this id but
      // another class causes a ClassCastException rather than the missing-view error.
      ConstraintLayout containerList = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.containerStatistic;
      LinearLayout containerStatistic = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (containerStatistic == null) {
        break missingId;
      }

      id = R.id.containerStatus;
      GridLayout containerStatus = (GridLayout) LazyUtils.findChildViewById(id, rootView);
      if (containerStatus == null) {
        break missingId;
      }

      id = R.id.containerTimelineBottom;
      // Kept as a plain View, so a widget of any class with this id is accepted and no cast can
      // fail.
      View containerTimelineBottom = LazyUtils.findChildViewById(id, rootView);
      if (containerTimelineBottom == null) {
        break missingId;
      }

      id = R.id.containerTimelineHeader;
      LinearLayout containerTimelineHeader = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (containerTimelineHeader == null) {
        break missingId;
      }

      id = R.id.containerTitle;
      LinearLayout containerTitle = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.imgGameEnd;
      ImageView imgGameEnd = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (imgGameEnd == null) {
        break missingId;
      }

      id = R.id.imgGameStart;
      ImageView imgGameStart = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (imgGameStart == null) {
        break missingId;
      }

      id = R.id.imgTopAd;
      ShapeableImageView imgTopAd = (ShapeableImageView) LazyUtils.findChildViewById(id, rootView);
      if (imgTopAd == null) {
        break missingId;
      }

      id = R.id.ivAwayLogo;
      ImageView ivAwayLogo = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivAwayLogo == null) {
        break missingId;
      }

      id = R.id.ivHomeLogo;
      ImageView ivHomeLogo = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivHomeLogo == null) {
        break missingId;
      }

      id = R.id.linAway;
      LinearLayout linAway = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (linAway == null) {
        break missingId;
      }

      id = R.id.linHome;
      LinearLayout linHome = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (linHome == null) {
        break missingId;
      }

      id = R.id.nestScrollow;
      NestedScrollView nestScrollow = (NestedScrollView) LazyUtils.findChildViewById(id, rootView);
      if (nestScrollow == null) {
        break missingId;
      }

      id = R.id.noDataEvents;
      LinearLayout noDataEvents = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (noDataEvents == null) {
        break missingId;
      }

      id = R.id.noDataStatus;
      LinearLayout noDataStatus = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (noDataStatus == null) {
        break missingId;
      }

      id = R.id.recyclerViewStatistic;
      RecyclerView recyclerViewStatistic = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (recyclerViewStatistic == null) {
        break missingId;
      }

      // The root is cast before the rvAway lookup, so a root of the wrong class throws here before
      // rvAway and the later ids are checked.
      ToSportRefreshLayout refreshLayout = (ToSportRefreshLayout) rootView;

      id = R.id.rvAway;
      HorizontalRecyclerView rvAway = (HorizontalRecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (rvAway == null) {
        break missingId;
      }

      // The resource id is rv_event while the field is rvEvent, so an error for this view shows
      // rv_event.
      id = R.id.rv_event;
      RecyclerView rvEvent = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (rvEvent == null) {
        break missingId;
      }

      id = R.id.rvHeader;
      HorizontalRecyclerView rvHeader = (HorizontalRecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.rvHome;
      HorizontalRecyclerView rvHome = (HorizontalRecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.tvAwayName;
      TextView tvAwayName = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvAwayName == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field,
      // giving the same object as refreshLayout.
      return new FragmentBbMatchStatusBinding((ToSportRefreshLayout) rootView, containerList,
          containerStatistic, containerStatus, containerTimelineBottom, containerTimelineHeader,
          containerTitle, imgGameEnd, imgGameStart, imgTopAd, ivAwayLogo, ivHomeLogo, linAway,
          linHome, nestScrollow, noDataEvents, noDataStatus, recyclerViewStatistic, refreshLayout,
          rvAway, rvEvent, rvHeader, rvHome, tvAwayName, tvHomeName, tvTitle1);
    }
    // id still holds the value assigned just before the failing lookup. getResourceName turns it
    // into a package:type/entry string ending in, for example, id/rvHome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
