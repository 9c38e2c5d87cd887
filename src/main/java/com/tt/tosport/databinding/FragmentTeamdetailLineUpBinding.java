/*
 * Wraps the fragment_teamdetail_line_up layout. inflate creates the view tree and hands it to
 * bind, which looks up six child views by id and stores them, together with the root, in a final
 * instance. Callers reach each child through the public fields and the whole tree through getRoot.
 * The constructor is private and every field is set once, so a binding can only be obtained
 * through inflate or bind.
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

import com.tt.tosport.R;
import com.tt.tosport.view.ConflictFixRecyclerView;

public final class FragmentTeamdetailLineUpBinding implements RootViewProvider {
  /**
   * Kept private and exposed through getRoot, which satisfies RootViewProvider with the narrower
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final ProgressBar progressInitialLoading;

  @NonNull
  public final ConflictFixRecyclerView recyclerView;

  @NonNull
  public final TextView tvDataTitle;

  @NonNull
  public final View vLine;

  private FragmentTeamdetailLineUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull LinearLayout noData,
      @NonNull ProgressBar progressInitialLoading, @NonNull ConflictFixRecyclerView recyclerView,
      @NonNull TextView tvDataTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.noData = noData;
    this.progressInitialLoading = progressInitialLoading;
    this.recyclerView = recyclerView;
    this.tvDataTitle = tvDataTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamdetailLineUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the inflated root takes no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamdetailLineUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so that parent can supply layout params, but always passes false;
    // attaching happens separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_teamdetail_line_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamdetailLineUpBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break out of the labelled block the error can
    // name exactly the view that was absent.
    int id;
    missingId:
    {
      id = R.id.clTitle;
      // Checks run in a fixed order and the first null ends the block. For example, if both noData
      // and vLine are missing, id still equals noData's id at the break, so only noData is
      // reported.
      ConstraintLayout clTitle = LazyUtils.findView(id, rootView);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.noData;
      LinearLayout noData = LazyUtils.findView(id, rootView);
      if (noData == null) {
        break missingId;
      }

      id = R.id.progress_initial_loading;
      ProgressBar progressInitialLoading = LazyUtils.findView(id, rootView);
      if (progressInitialLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ConflictFixRecyclerView recyclerView = LazyUtils.findView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDataTitle;
      TextView tvDataTitle = LazyUtils.findView(id, rootView);
      if (tvDataTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = LazyUtils.findView(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentTeamdetailLineUpBinding((ConstraintLayout) rootView, clTitle, noData,
          progressInitialLoading, recyclerView, tvDataTitle, vLine);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message, so a
    // missing view surfaces as a NullPointerException instead of a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
