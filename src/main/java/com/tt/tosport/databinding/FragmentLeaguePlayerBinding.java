/*
 * Wraps one inflated fragment_league_player view tree and exposes its children as typed final
 * fields. Both inflate paths end in bind, which finds eighteen required children by id, one after
 * another, and passes them with the root to the private constructor. An instance therefore exists
 * only when every child was found; otherwise bind throws, naming the first id it could not find.
 * The fields are never reassigned, so a binding stays tied to the one tree it was built from.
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

public final class FragmentLeaguePlayerBinding implements RootViewProvider {
  /**
   * Private and read only through getRoot; its declared type means bind must receive a
   * ConstraintLayout root.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clTitle;

  public final HorizontalScrollView hsScrollview;

  public final LinearLayout noData;

  public final ProgressBar progressInitialLoading;

  /**
   * The nine radio buttons are separate fields with no grouping here; any link to rgSelectTeam
   * comes from the layout, not from this class.
   */
  public final RadioButton rbAst;

  public final RadioButton rbClearance;

  public final RadioButton rbGoals;

  public final RadioButton rbMinute;

  public final RadioButton rbRed;

  public final RadioButton rbShot;

  public final RadioButton rbShotTarget;

  public final RadioButton rbShotsBlocked;

  public final RadioButton rbYellow;

  public final ConflictFixRecyclerView recyclerView;

  public final RadioGroup rgSelectTeam;

  public final TextView tvDataType;

  public final TextView tvRank;

  public final View vLine;

  /**
   * Only bind calls this, and only after checking every child for null, so no field is ever null.
   */
  private FragmentLeaguePlayerBinding(ConstraintLayout rootView,
      ConstraintLayout clTitle, HorizontalScrollView hsScrollview,
      LinearLayout noData, ProgressBar progressInitialLoading,
      RadioButton rbAst, RadioButton rbClearance, RadioButton rbGoals,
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
   * Passes a null parent, so LayoutInflater has no parent to build LayoutParams from and drops the
   * root's layout_ attributes; the caller must attach the returned root itself.
   */
  public static FragmentLeaguePlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLeaguePlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; a non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_league_player, parent, false);
    // Attaching happens here instead, which requires parent to be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids, whether it was freshly inflated or already
   * on screen.
   */
  public static FragmentLeaguePlayerBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // Lookups follow field order, so the reported id is the first one missing in that order: if
      // rbGoals and rbRed are both absent, the message names rbGoals and rbRed is never searched.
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

      // The root is cast only here, after all eighteen children are found; a root of another type
      // then fails with ClassCastException instead of the missing-view message.
      return new FragmentLeaguePlayerBinding((ConstraintLayout) rootView, clTitle, hsScrollview,
          noData, progressInitialLoading, rbAst, rbClearance, rbGoals, rbMinute, rbRed, rbShot,
          rbShotTarget, rbShotsBlocked, rbYellow, recyclerView, rgSelectTeam, tvDataType, tvRank,
          vLine);
    }
    // Reached only through a break, so id still holds the value whose lookup returned null;
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so code that wants to recover from a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
