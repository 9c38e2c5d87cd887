/*
 * Wraps the fragment_player_statistics layout, whose root is a NestedScrollView, in an object with
 * public final fields for twenty-one child views and two included layouts. Both inflate overloads
 * build the tree and pass its root to bind. bind walks twenty-three ids in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. Each included layout is found
 * as a plain View and passed to its own binding class's bind, and the result is stored instead of
 * the view. Only after every lookup succeeds does bind cast the root and call the private
 * constructor, so a binding never holds a null field.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.tt.tosport.R;

public final class FragmentPlayerStatisticsBinding implements RootViewProvider {
  /**
   * Private root, reachable only through getRoot, typed as NestedScrollView.
   */
  private final NestedScrollView rootView;

  /**
   * Binding of the included layout found under id competitionSeasonFilter; its inner views are
   * reached through it rather than through a raw View.
   */
  public final ViewCompetitionSeasonFilterBinding competitionSeasonFilter;

  public final LinearLayout containerHeader;

  public final LinearLayout linFangshou;

  public final LinearLayout linJinGong;

  /**
   * Binding of the included layout found under id statisticsNoData, built the same way as
   * competitionSeasonFilter.
   */
  public final ItemNoDataBinding statisticsNoData;

  public final TextView tvClearances;

  public final TextView tvDefensive1;

  public final TextView tvDefensive3;

  public final TextView tvDribble;

  public final TextView tvInterceptions;

  public final TextView tvMg;

  public final TextView tvOffensive1;

  public final TextView tvOffensive2;

  public final TextView tvOffensive3;

  public final TextView tvOffensive4;

  public final TextView tvOffensive5;

  public final TextView tvOffensive6;

  public final TextView tvPk;

  public final TextView tvRedCard;

  public final TextView tvSaves;

  public final TextView tvTackles;

  public final TextView tvYellowCard;

  public final TextView tvYueWei;

  /**
   * Private so that instances come only from bind, after all twenty-three lookups have returned
   * non-null.
   */
  private FragmentPlayerStatisticsBinding(NestedScrollView rootView,
      ViewCompetitionSeasonFilterBinding competitionSeasonFilter, LinearLayout containerHeader,
      LinearLayout linFangshou, LinearLayout linJinGong, ItemNoDataBinding statisticsNoData,
      TextView tvClearances, TextView tvDefensive1, TextView tvDefensive3, TextView tvDribble,
      TextView tvInterceptions, TextView tvMg, TextView tvOffensive1, TextView tvOffensive2,
      TextView tvOffensive3, TextView tvOffensive4, TextView tvOffensive5, TextView tvOffensive6,
      TextView tvPk, TextView tvRedCard, TextView tvSaves, TextView tvTackles,
      TextView tvYellowCard, TextView tvYueWei) {
    this.rootView = rootView;
    this.competitionSeasonFilter = competitionSeasonFilter;
    this.containerHeader = containerHeader;
    this.linFangshou = linFangshou;
    this.linJinGong = linJinGong;
    this.statisticsNoData = statisticsNoData;
    this.tvClearances = tvClearances;
    this.tvDefensive1 = tvDefensive1;
    this.tvDefensive3 = tvDefensive3;
    this.tvDribble = tvDribble;
    this.tvInterceptions = tvInterceptions;
    this.tvMg = tvMg;
    this.tvOffensive1 = tvOffensive1;
    this.tvOffensive2 = tvOffensive2;
    this.tvOffensive3 = tvOffensive3;
    this.tvOffensive4 = tvOffensive4;
    this.tvOffensive5 = tvOffensive5;
    this.tvOffensive6 = tvOffensive6;
    this.tvPk = tvPk;
    this.tvRedCard = tvRedCard;
    this.tvSaves = tvSaves;
    this.tvTackles = tvTackles;
    this.tvYellowCard = tvYellowCard;
    this.tvYueWei = tvYueWei;
  }

  /**
   * Returns the same root object on every call; the narrower return type spares callers a cast.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, no layout parameters are generated for the root until a caller adds it to a
   * container.
   */
  public static FragmentPlayerStatisticsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it directly.
   */
  public static FragmentPlayerStatisticsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, so bind
    // receives the NestedScrollView it casts; attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_player_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all twenty-three ids. The root must also be a
   * NestedScrollView, because the cast runs only at the very end, after every lookup has passed,
   * and otherwise throws ClassCastException.
   */
  public static FragmentPlayerStatisticsBinding bind(View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The labelled block's only normal exit is the return at its end; any break lands on the error
    // code after it, with id naming the view that was not found.
    missingId: {
      // Each id is assigned before its lookup so that a break reports the view that failed, not
      // the previous one.
      id = R.id.competitionSeasonFilter;
      // Looked up as a plain View because only the nested binding needs the included layout's
      // concrete type.
      View competitionSeasonFilter = LazyUtils.findChildView(id,rootView);
      if (competitionSeasonFilter == null) {
        break missingId;
      }
      // Runs right after the included view is found, so any exception the nested bind throws
      // surfaces before containerHeader and the later views are checked.
      ViewCompetitionSeasonFilterBinding binding_competitionSeasonFilter = ViewCompetitionSeasonFilterBinding.bind(competitionSeasonFilter);

      id = R.id.containerHeader;
      LinearLayout containerHeader = LazyUtils.findChildView(id,rootView);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.linFangshou;
      LinearLayout linFangshou = LazyUtils.findChildView(id,rootView);
      if (linFangshou == null) {
        break missingId;
      }

      id = R.id.linJinGong;
      LinearLayout linJinGong = LazyUtils.findChildView(id,rootView);
      if (linJinGong == null) {
        break missingId;
      }

      id = R.id.statisticsNoData;
      // Also fetched as a plain View, since only the nested binding below needs its concrete type.
      View statisticsNoData = LazyUtils.findChildView(id,rootView);
      if (statisticsNoData == null) {
        break missingId;
      }
      // Wrapped at once, like competitionSeasonFilter; a failure inside this nested bind stops the
      // walk before tvClearances.
      ItemNoDataBinding binding_statisticsNoData = ItemNoDataBinding.bind(statisticsNoData);

      id = R.id.tvClearances;
      TextView tvClearances = LazyUtils.findChildView(id,rootView);
      if (tvClearances == null) {
        break missingId;
      }

      id = R.id.tvDefensive1;
      TextView tvDefensive1 = LazyUtils.findChildView(id,rootView);
      if (tvDefensive1 == null) {
        break missingId;
      }

      id = R.id.tvDefensive3;
      TextView tvDefensive3 = LazyUtils.findChildView(id,rootView);
      if (tvDefensive3 == null) {
        break missingId;
      }

      id = R.id.tvDribble;
      TextView tvDribble = LazyUtils.findChildView(id,rootView);
      if (tvDribble == null) {
        break missingId;
      }

      id = R.id.tvInterceptions;
      TextView tvInterceptions = LazyUtils.findChildView(id,rootView);
      if (tvInterceptions == null) {
        break missingId;
      }

      id = R.id.tvMg;
      TextView tvMg = LazyUtils.findChildView(id,rootView);
      if (tvMg == null) {
        break missingId;
      }

      id = R.id.tvOffensive1;
      TextView tvOffensive1 = LazyUtils.findChildView(id,rootView);
      if (tvOffensive1 == null) {
        break missingId;
      }

      id = R.id.tvOffensive2;
      TextView tvOffensive2 = LazyUtils.findChildView(id,rootView);
      if (tvOffensive2 == null) {
        break missingId;
      }

      id = R.id.tvOffensive3;
      TextView tvOffensive3 = LazyUtils.findChildView(id,rootView);
      if (tvOffensive3 == null) {
        break missingId;
      }

      id = R.id.tvOffensive4;
      TextView tvOffensive4 = LazyUtils.findChildView(id,rootView);
      if (tvOffensive4 == null) {
        break missingId;
      }

      id = R.id.tvOffensive5;
      TextView tvOffensive5 = LazyUtils.findChildView(id,rootView);
      if (tvOffensive5 == null) {
        break missingId;
      }

      id = R.id.tvOffensive6;
      TextView tvOffensive6 = LazyUtils.findChildView(id,rootView);
      if (tvOffensive6 == null) {
        break missingId;
      }

      id = R.id.tvPk;
      TextView tvPk = LazyUtils.findChildView(id,rootView);
      if (tvPk == null) {
        break missingId;
      }

      id = R.id.tvRedCard;
      TextView tvRedCard = LazyUtils.findChildView(id,rootView);
      if (tvRedCard == null) {
        break missingId;
      }

      id = R.id.tvSaves;
      TextView tvSaves = LazyUtils.findChildView(id,rootView);
      if (tvSaves == null) {
        break missingId;
      }

      id = R.id.tvTackles;
      TextView tvTackles = LazyUtils.findChildView(id,rootView);
      if (tvTackles == null) {
        break missingId;
      }

      id = R.id.tvYellowCard;
      TextView tvYellowCard = LazyUtils.findChildView(id,rootView);
      if (tvYellowCard == null) {
        break missingId;
      }

      id = R.id.tvYueWei;
      TextView tvYueWei = LazyUtils.findChildView(id,rootView);
      if (tvYueWei == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the cast here is the last step that
      // can still fail.
      return new FragmentPlayerStatisticsBinding((NestedScrollView) rootView,
          binding_competitionSeasonFilter, containerHeader, linFangshou, linJinGong,
          binding_statisticsNoData, tvClearances, tvDefensive1, tvDefensive3, tvDribble,
          tvInterceptions, tvMg, tvOffensive1, tvOffensive2, tvOffensive3, tvOffensive4,
          tvOffensive5, tvOffensive6, tvPk, tvRedCard, tvSaves, tvTackles, tvYellowCard, tvYueWei);
    }
    // getResourceName turns the numeric id into its "package:id/name" form; if tvMg and tvSaves
    // are both missing, the message ends in "id/tvMg" because that check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the fixed prefix and the resource name, so the
    // first absent id in lookup order is the only one reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
