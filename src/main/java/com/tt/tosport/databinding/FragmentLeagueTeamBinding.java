/*
 * Wraps one inflated fragment_league_team view tree and exposes its twenty-one required children,
 * twelve of them radio buttons, as typed final fields. inflate creates the tree and hands it to
 * bind. bind resolves each child by id in a fixed order and calls the private constructor only
 * once all of them are found. If any lookup returns null, no binding is created and an exception
 * names the resource that was missing. The root and the children are fixed at construction, so a
 * binding serves one tree for its whole life.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;
import com.tt.tosport.view.ConflictFixRecyclerView;

public final class FragmentLeagueTeamBinding implements RootViewProvider {
  /**
   * Held privately and exposed through getRoot; the type forces bind's root to be a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clTitle;

  public final HorizontalScrollView hsScrollview;

  public final LinearLayout noData;

  public final ProgressBar progressInitialLoading;

  /**
   * Each statistic radio button is its own field, and this class does not group them or track
   * which one is checked; that is left to callers and to the layout.
   */
  public final RadioButton rbAst;

  public final RadioButton rbClearance;

  public final RadioButton rbDribbles;

  public final RadioButton rbDribblesWon;

  public final RadioButton rbFreePercentage;

  public final RadioButton rbGoals;

  public final RadioButton rbMinute;

  public final RadioButton rbRed;

  public final RadioButton rbShot;

  public final RadioButton rbShotTarget;

  public final RadioButton rbShotsBlocked;

  public final RadioButton rbYellow;

  /**
   * Declared as ConflictFixRecyclerView, so the layout must use that class under R.id.recyclerView
   * for the lookup to yield this type.
   */
  public final ConflictFixRecyclerView recyclerView;

  public final RadioGroup rgSelectTeam;

  public final TextView tvDataType;

  public final TextView tvRank;

  public final View vLine;

  /**
   * Private so that bind is the only way in; since bind checks each child before calling this,
   * every public field is non-null.
   */
  private FragmentLeagueTeamBinding(ConstraintLayout rootView,
      ConstraintLayout clTitle, HorizontalScrollView hsScrollview,
      LinearLayout noData, ProgressBar progressInitialLoading,
      RadioButton rbAst, RadioButton rbClearance,
      RadioButton rbDribbles, RadioButton rbDribblesWon,
      RadioButton rbFreePercentage, RadioButton rbGoals,
      RadioButton rbMinute, RadioButton rbRed, RadioButton rbShot,
      RadioButton rbShotTarget, RadioButton rbShotsBlocked,
      RadioButton rbYellow, ConflictFixRecyclerView recyclerView,
      RadioGroup rgSelectTeam, TextView tvDataType, TextView tvRank,
      View vLine) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.hsScrollview = hsScrollview;
    this.noData = noData;
    this.progressInitialLoading = progressInitialLoading;
    this.rbAst = rbAst;
    this.rbClearance = rbClearance;
    this.rbDribbles = rbDribbles;
    this.rbDribblesWon = rbDribblesWon;
    this.rbFreePercentage = rbFreePercentage;
    this.rbGoals = rbGoals;
    this.rbMinute = rbMinute;
    this.rbRed = rbRed;
    this.rbShot = rbShot;
    this.rbShotTarget = rbShotTarget;
    this.rbShotsBlocked = rbShotsBlocked;
    this.rbYellow = rbYellow;
    this.recyclerView = recyclerView;
    this.rgSelectTeam = rgSelectTeam;
    this.tvDataType = tvDataType;
    this.tvRank = tvRank;
    this.vLine = vLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot create LayoutParams for the root, so its layout_
   * attributes are ignored until the caller adds it somewhere.
   */
  public static FragmentLeagueTeamBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLeagueTeamBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value equal to the layout's root, which
    // bind needs to search from and to cast, while a given parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_league_team, parent, false);
    // The root is added to parent only after inflation; true with a null parent calls addView on
    // null, so parent must be supplied in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works both after inflate and on a tree that was inflated elsewhere, as long as it holds every
   * required id.
   */
  public static FragmentLeagueTeamBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // The order of these lookups decides which id an error reports: with rbDribbles and rbYellow
      // both absent, only rbDribbles is named, because the search stops at the first gap.
      id = R.id.clTitle;
      ConstraintLayout clTitle = LazyUtils.findChildViewById(id, rootView);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.hsScrollview;
      HorizontalScrollView hsScrollview = LazyUtils.findChildViewById(id, rootView);
      if (hsScrollview == null) {
        break missingId;
      }

      id = R.id.noData;
      LinearLayout noData = LazyUtils.findChildViewById(id, rootView);
      if (noData == null) {
        break missingId;
      }

      id = R.id.progress_initial_loading;
      ProgressBar progressInitialLoading = LazyUtils.findChildViewById(id, rootView);
      if (progressInitialLoading == null) {
        break missingId;
      }

      id = R.id.rbAst;
      RadioButton rbAst = LazyUtils.findChildViewById(id, rootView);
      if (rbAst == null) {
        break missingId;
      }

      id = R.id.rbClearance;
      RadioButton rbClearance = LazyUtils.findChildViewById(id, rootView);
      if (rbClearance == null) {
        break missingId;
      }

      id = R.id.rbDribbles;
      RadioButton rbDribbles = LazyUtils.findChildViewById(id, rootView);
      if (rbDribbles == null) {
        break missingId;
      }

      id = R.id.rbDribblesWon;
      RadioButton rbDribblesWon = LazyUtils.findChildViewById(id, rootView);
      if (rbDribblesWon == null) {
        break missingId;
      }

      // Every later child is searched only if all earlier ones were found, so a fault near the top
      // hides any later missing ids until it is fixed.
      id = R.id.rbFreePercentage;
      RadioButton rbFreePercentage = LazyUtils.findChildViewById(id, rootView);
      if (rbFreePercentage == null) {
        break missingId;
      }

      id = R.id.rbGoals;
      RadioButton rbGoals = LazyUtils.findChildViewById(id, rootView);
      if (rbGoals == null) {
        break missingId;
      }

      id = R.id.rbMinute;
      RadioButton rbMinute = LazyUtils.findChildViewById(id, rootView);
      if (rbMinute == null) {
        break missingId;
      }

      id = R.id.rbRed;
      RadioButton rbRed = LazyUtils.findChildViewById(id, rootView);
      if (rbRed == null) {
        break missingId;
      }

      id = R.id.rbShot;
      RadioButton rbShot = LazyUtils.findChildViewById(id, rootView);
      if (rbShot == null) {
        break missingId;
      }

      id = R.id.rbShotTarget;
      RadioButton rbShotTarget = LazyUtils.findChildViewById(id, rootView);
      if (rbShotTarget == null) {
        break missingId;
      }

      id = R.id.rbShotsBlocked;
      RadioButton rbShotsBlocked = LazyUtils.findChildViewById(id, rootView);
      if (rbShotsBlocked == null) {
        break missingId;
      }

      id = R.id.rbYellow;
      RadioButton rbYellow = LazyUtils.findChildViewById(id, rootView);
      if (rbYellow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ConflictFixRecyclerView recyclerView = LazyUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rgSelectTeam;
      RadioGroup rgSelectTeam = LazyUtils.findChildViewById(id, rootView);
      if (rgSelectTeam == null) {
        break missingId;
      }

      id = R.id.tvDataType;
      TextView tvDataType = LazyUtils.findChildViewById(id, rootView);
      if (tvDataType == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = LazyUtils.findChildViewById(id, rootView);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = LazyUtils.findChildViewById(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      // The unchecked cast of the root runs only after all twenty-one lookups succeed; a
      // non-ConstraintLayout root therefore throws ClassCastException, not the missing-view error.
      return new FragmentLeagueTeamBinding((ConstraintLayout) rootView, clTitle, hsScrollview,
          noData, progressInitialLoading, rbAst, rbClearance, rbDribbles, rbDribblesWon,
          rbFreePercentage, rbGoals, rbMinute, rbRed, rbShot, rbShotTarget, rbShotsBlocked, rbYellow,
          recyclerView, rgSelectTeam, tvDataType, tvRank, vLine);
    }
    // Control arrives here only via break, leaving id set to the child that was not found; its
    // resource name gives the message a readable package:type/name identifier.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException carrying the resource name, not as a null
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
