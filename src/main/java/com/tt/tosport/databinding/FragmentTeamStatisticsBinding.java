/*
 * Binds the fragment_team_statistics layout, whose top view is a NestedScrollView, to typed fields
 * for its child views. inflate creates the view and passes it to bind. bind resolves each child in
 * order and builds the instance only when all are present; otherwise it throws with the first
 * absent ID. Two children, competitionSeasonFilter and statisticsNoData, are found as plain views
 * and wrapped in their own binding classes, so those fields expose nested bindings rather than raw
 * views.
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

public final class FragmentTeamStatisticsBinding implements RootViewProvider {
  /**
   * Private top view, returned by getRoot typed as NestedScrollView.
   */
  private final NestedScrollView rootView;

  /**
   * Nested binding for a child layout; its views are reached through that binding's own fields.
   */
  public final ViewCompetitionSeasonFilterBinding competitionSeasonFilter;

  public final LinearLayout containerFangShou;

  public final LinearLayout containerJiLv;

  public final LinearLayout containerJinGong;

  public final LinearLayout containerZuZhi;

  public final ItemNoDataBinding statisticsNoData;

  public final TextView tvAttack;

  public final TextView tvAvppg;

  public final TextView tvBr;

  public final TextView tvCrosses;

  public final TextView tvFc;

  public final TextView tvLongBall;

  public final TextView tvMistake;

  public final TextView tvPk;

  public final TextView tvRedCard;

  public final TextView tvSotpg;

  public final TextView tvSp;

  public final TextView tvSpg;

  public final TextView tvStl;

  public final TextView tvTm;

  public final TextView tvYellowCard;

  /**
   * Private, so only bind creates instances, and only after every lookup and both nested binds
   * have succeeded; no field is left null.
   */
  private FragmentTeamStatisticsBinding(NestedScrollView rootView,
      ViewCompetitionSeasonFilterBinding competitionSeasonFilter, LinearLayout containerFangShou,
      LinearLayout containerJiLv, LinearLayout containerJinGong, LinearLayout containerZuZhi,
      ItemNoDataBinding statisticsNoData, TextView tvAttack, TextView tvAvppg, TextView tvBr,
      TextView tvCrosses, TextView tvFc, TextView tvLongBall, TextView tvMistake, TextView tvPk,
      TextView tvRedCard, TextView tvSotpg, TextView tvSp, TextView tvSpg, TextView tvStl,
      TextView tvTm, TextView tvYellowCard) {
    this.rootView = rootView;
    this.competitionSeasonFilter = competitionSeasonFilter;
    this.containerFangShou = containerFangShou;
    this.containerJiLv = containerJiLv;
    this.containerJinGong = containerJinGong;
    this.containerZuZhi = containerZuZhi;
    this.statisticsNoData = statisticsNoData;
    this.tvAttack = tvAttack;
    this.tvAvppg = tvAvppg;
    this.tvBr = tvBr;
    this.tvCrosses = tvCrosses;
    this.tvFc = tvFc;
    this.tvLongBall = tvLongBall;
    this.tvMistake = tvMistake;
    this.tvPk = tvPk;
    this.tvRedCard = tvRedCard;
    this.tvSotpg = tvSotpg;
    this.tvSp = tvSp;
    this.tvSpg = tvSpg;
    this.tvStl = tvStl;
    this.tvTm = tvTm;
    this.tvYellowCard = tvYellowCard;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot create layout params for the top view, so its XML size
   * attributes are not applied until the view is added to a parent.
   */
  public static FragmentTeamStatisticsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, so the returned view is always the layout itself. A
   * manual addView follows, which requires a non-null root when attachToRoot is true.
   */
  public static FragmentTeamStatisticsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.fragment_team_statistics, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * rootView is cast to NestedScrollView at the end, so it must be the top view of this layout.
   */
  public static FragmentTeamStatisticsBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A break skips the return and lands on the exception code, with id still holding the ID that
    // failed.
    missingId: {
      id = R.id.competitionSeasonFilter;
      View competitionSeasonFilter = LazyUtils.findView(id, rootView);
      if (competitionSeasonFilter == null) {
        break missingId;
      }
      // The nested bind runs right away, before the remaining lookups, so a failure inside it
      // comes ahead of any missing view later in this list.
      ViewCompetitionSeasonFilterBinding binding_competitionSeasonFilter = ViewCompetitionSeasonFilterBinding.bind(competitionSeasonFilter);

      id = R.id.containerFangShou;
      LinearLayout containerFangShou = LazyUtils.findView(id, rootView);
      if (containerFangShou == null) {
        break missingId;
      }

      id = R.id.containerJiLv;
      LinearLayout containerJiLv = LazyUtils.findView(id, rootView);
      if (containerJiLv == null) {
        break missingId;
      }

      id = R.id.containerJinGong;
      LinearLayout containerJinGong = LazyUtils.findView(id, rootView);
      if (containerJinGong == null) {
        break missingId;
      }

      id = R.id.containerZuZhi;
      LinearLayout containerZuZhi = LazyUtils.findView(id, rootView);
      if (containerZuZhi == null) {
        break missingId;
      }

      id = R.id.statisticsNoData;
      View statisticsNoData = LazyUtils.findView(id, rootView);
      if (statisticsNoData == null) {
        break missingId;
      }
      // The plain View found above is handed to ItemNoDataBinding.bind, and the nested binding it
      // returns is what the field stores.
      ItemNoDataBinding binding_statisticsNoData = ItemNoDataBinding.bind(statisticsNoData);

      id = R.id.tvAttack;
      TextView tvAttack = LazyUtils.findView(id, rootView);
      if (tvAttack == null) {
        break missingId;
      }

      id = R.id.tvAvppg;
      TextView tvAvppg = LazyUtils.findView(id, rootView);
      if (tvAvppg == null) {
        break missingId;
      }

      id = R.id.tvBr;
      TextView tvBr = LazyUtils.findView(id, rootView);
      if (tvBr == null) {
        break missingId;
      }

      id = R.id.tvCrosses;
      TextView tvCrosses = LazyUtils.findView(id, rootView);
      if (tvCrosses == null) {
        break missingId;
      }

      id = R.id.tvFc;
      TextView tvFc = LazyUtils.findView(id, rootView);
      if (tvFc == null) {
        break missingId;
      }

      id = R.id.tvLongBall;
      TextView tvLongBall = LazyUtils.findView(id, rootView);
      if (tvLongBall == null) {
        break missingId;
      }

      id = R.id.tvMistake;
      TextView tvMistake = LazyUtils.findView(id, rootView);
      if (tvMistake == null) {
        break missingId;
      }

      id = R.id.tvPk;
      TextView tvPk = LazyUtils.findView(id, rootView);
      if (tvPk == null) {
        break missingId;
      }

      id = R.id.tvRedCard;
      TextView tvRedCard = LazyUtils.findView(id, rootView);
      if (tvRedCard == null) {
        break missingId;
      }

      id = R.id.tvSotpg;
      TextView tvSotpg = LazyUtils.findView(id, rootView);
      if (tvSotpg == null) {
        break missingId;
      }

      id = R.id.tvSp;
      TextView tvSp = LazyUtils.findView(id, rootView);
      if (tvSp == null) {
        break missingId;
      }

      id = R.id.tvSpg;
      TextView tvSpg = LazyUtils.findView(id, rootView);
      if (tvSpg == null) {
        break missingId;
      }

      id = R.id.tvStl;
      TextView tvStl = LazyUtils.findView(id, rootView);
      if (tvStl == null) {
        break missingId;
      }

      id = R.id.tvTm;
      TextView tvTm = LazyUtils.findView(id, rootView);
      if (tvTm == null) {
        break missingId;
      }

      id = R.id.tvYellowCard;
      TextView tvYellowCard = LazyUtils.findView(id, rootView);
      if (tvYellowCard == null) {
        break missingId;
      }

      // Arguments must match the constructor's order. The fifteen TextViews share a type, so
      // swapping two would compile silently.
      return new FragmentTeamStatisticsBinding((NestedScrollView) rootView,
          binding_competitionSeasonFilter, containerFangShou, containerJiLv, containerJinGong,
          containerZuZhi, binding_statisticsNoData, tvAttack, tvAvppg, tvBr, tvCrosses, tvFc,
          tvLongBall, tvMistake, tvPk, tvRedCard, tvSotpg, tvSp, tvSpg, tvStl, tvTm, tvYellowCard);
    }
    // Example: if every view before tvPk is found but tvPk is not, id equals R.id.tvPk, and the
    // message ends with its resource name of the form package:id/tvPk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
