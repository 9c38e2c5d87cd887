/*
 * Wraps the match-status screen's inflated view tree and holds a typed reference to each child the
 * screen code uses, so those views need no further lookups. Callers get an instance from inflate,
 * which inflates R.layout.fragment_match_status and hands its root to bind, or they call bind
 * directly on a tree they already have. bind resolves the ids in a fixed order and throws at the
 * first one it cannot find, so a constructed binding never holds a null view. The root is a
 * ToSportRefreshLayout, returned by getRoot and also stored in refreshLayout.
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

@SuppressWarnings("all")
public final class FragmentMatchStatusBinding implements RootViewProvider {
  /**
   * Same object as refreshLayout; bind casts the view it is given to this type, so a tree whose
   * root is another class fails with ClassCastException.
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
  public final ImageView ivLeagueLogo;

  @NonNull
  public final NestedScrollView nestScrollow;

  @NonNull
  public final LinearLayout noDataEvents;

  @NonNull
  public final LinearLayout noDataStatus;

  @NonNull
  public final RecyclerView recyclerViewStatistic;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot() return the
   * same instance.
   */
  @NonNull
  public final ToSportRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvEvent;

  @NonNull
  public final TextView tvLeagueName;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores them.
   */
  private FragmentMatchStatusBinding(@NonNull ToSportRefreshLayout rootView,
      @NonNull ConstraintLayout containerList, @NonNull LinearLayout containerStatistic,
      @NonNull GridLayout containerStatus, @NonNull View containerTimelineBottom,
      @NonNull LinearLayout containerTimelineHeader, @NonNull LinearLayout containerTitle,
      @NonNull ImageView imgGameEnd, @NonNull ImageView imgGameStart,
      @NonNull ShapeableImageView imgTopAd, @NonNull ImageView ivLeagueLogo,
      @NonNull NestedScrollView nestScrollow, @NonNull LinearLayout noDataEvents,
      @NonNull LinearLayout noDataStatus, @NonNull RecyclerView recyclerViewStatistic,
      @NonNull ToSportRefreshLayout refreshLayout, @NonNull RecyclerView rvEvent,
      @NonNull TextView tvLeagueName) {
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
    this.ivLeagueLogo = ivLeagueLogo;
    this.nestScrollow = nestScrollow;
    this.noDataEvents = noDataEvents;
    this.noDataStatus = noDataStatus;
    this.recyclerViewStatistic = recyclerViewStatistic;
    this.refreshLayout = refreshLayout;
    this.rvEvent = rvEvent;
    this.tvLeagueName = tvLeagueName;
  }

  /**
   * Returns the concrete ToSportRefreshLayout type, so callers can use its own methods without a
   * cast.
   */
  @Override
  @NonNull
  public ToSportRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentMatchStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so inflate returns the layout's own root
    // rather than the parent, which is what bind needs; a non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_match_status, parent, false);
    // attachToParent needs a non-null parent; with a null parent, addView is called on null and a
    // NullPointerException follows.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that holds these ids. Each found view is cast to its field type, so an id
   * that names a view of another class raises ClassCastException, not the missing-view error.
   */
  @NonNull
  public static FragmentMatchStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed check breaks out of this block, skipping the return and falling through to the
    // throw; id is left holding the id whose lookup returned null.
    missingId: {
      id = R.id.containerList;
      ConstraintLayout containerList = (ConstraintLayout) LazyUtils.findChildView(id, rootView);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.containerStatistic;
      LinearLayout containerStatistic = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (containerStatistic == null) {
        break missingId;
      }

      id = R.id.containerStatus;
      GridLayout containerStatus = (GridLayout) LazyUtils.findChildView(id, rootView);
      if (containerStatus == null) {
        break missingId;
      }

      id = R.id.containerTimelineBottom;
      // Kept as a plain View, so no cast is applied and any view class with this id is accepted.
      View containerTimelineBottom = LazyUtils.findChildView(id, rootView);
      if (containerTimelineBottom == null) {
        break missingId;
      }

      id = R.id.containerTimelineHeader;
      LinearLayout containerTimelineHeader = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (containerTimelineHeader == null) {
        break missingId;
      }

      id = R.id.containerTitle;
      LinearLayout containerTitle = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.imgGameEnd;
      ImageView imgGameEnd = (ImageView) LazyUtils.findChildView(id, rootView);
      if (imgGameEnd == null) {
        break missingId;
      }

      id = R.id.imgGameStart;
      ImageView imgGameStart = (ImageView) LazyUtils.findChildView(id, rootView);
      if (imgGameStart == null) {
        break missingId;
      }

      id = R.id.imgTopAd;
      ShapeableImageView imgTopAd = (ShapeableImageView) LazyUtils.findChildView(id, rootView);
      if (imgTopAd == null) {
        break missingId;
      }

      id = R.id.ivLeagueLogo;
      ImageView ivLeagueLogo = (ImageView) LazyUtils.findChildView(id, rootView);
      if (ivLeagueLogo == null) {
        break missingId;
      }

      id = R.id.nestScrollow;
      NestedScrollView nestScrollow = (NestedScrollView) LazyUtils.findChildView(id, rootView);
      if (nestScrollow == null) {
        break missingId;
      }

      id = R.id.noDataEvents;
      LinearLayout noDataEvents = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (noDataEvents == null) {
        break missingId;
      }

      id = R.id.noDataStatus;
      LinearLayout noDataStatus = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (noDataStatus == null) {
        break missingId;
      }

      id = R.id.recyclerViewStatistic;
      RecyclerView recyclerViewStatistic = (RecyclerView) LazyUtils.findChildView(id, rootView);
      if (recyclerViewStatistic == null) {
        break missingId;
      }

      // Taken from the root instead of by id. The cast runs only after the lookups above succeed
      // and throws ClassCastException if the root is not a ToSportRefreshLayout.
      ToSportRefreshLayout refreshLayout = (ToSportRefreshLayout) rootView;

      // The layout id is rv_event, in underscore form, although the field is named rvEvent.
      id = R.id.rv_event;
      RecyclerView rvEvent = (RecyclerView) LazyUtils.findChildView(id, rootView);
      if (rvEvent == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      TextView tvLeagueName = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvLeagueName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as refreshLayout, so both fields point at one
      // view.
      return new FragmentMatchStatusBinding((ToSportRefreshLayout) rootView, containerList,
          containerStatistic, containerStatus, containerTimelineBottom, containerTimelineHeader,
          containerTitle, imgGameEnd, imgGameStart, imgTopAd, ivLeagueLogo, nestScrollow,
          noDataEvents, noDataStatus, recyclerViewStatistic, refreshLayout, rvEvent, tvLeagueName);
    }
    // Reached only through a break. For example, if containerStatistic is missing, id is
    // R.id.containerStatistic and getResourceName turns it into the full
    // package:id/containerStatistic name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
