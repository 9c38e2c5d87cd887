/*
 * Holds typed references to the views of the fragment_bb_player_summary layout, whose root is a
 * NestedScrollView. inflate builds the tree and passes it to bind. bind checks each required child
 * in order and throws a NullPointerException naming the first missing id; otherwise it passes the
 * references to the private constructor. Unlike the two refresh-layout bindings, no public field
 * refers to the root, so it is reached only through getRoot.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class FragmentBbPlayerSummaryBinding implements RootViewProvider {
  /**
   * Reachable only through getRoot; bind casts the incoming view to NestedScrollView when it
   * constructs the binding.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout containerHeader;

  @NonNull
  public final LinearLayout containerLabel;

  @NonNull
  public final ConstraintLayout containerList;

  @NonNull
  public final LinearLayout containerStatistic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvContractExpiry;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvHeightWeight;

  @NonNull
  public final TextView tvJerseyNumber;

  @NonNull
  public final TextView tvMarketValue;

  @NonNull
  public final TextView tvPosition;

  /**
   * Private, so bind is the only way to get an instance and every argument has already been
   * checked for null.
   */
  private FragmentBbPlayerSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout containerHeader, @NonNull LinearLayout containerLabel,
      @NonNull ConstraintLayout containerList, @NonNull LinearLayout containerStatistic,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBirthday,
      @NonNull TextView tvClubName, @NonNull TextView tvContractExpiry, @NonNull TextView tvCountry,
      @NonNull TextView tvHeightWeight, @NonNull TextView tvJerseyNumber,
      @NonNull TextView tvMarketValue, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.containerHeader = containerHeader;
    this.containerLabel = containerLabel;
    this.containerList = containerList;
    this.containerStatistic = containerStatistic;
    this.recyclerView = recyclerView;
    this.tvBirthday = tvBirthday;
    this.tvClubName = tvClubName;
    this.tvContractExpiry = tvContractExpiry;
    this.tvCountry = tvCountry;
    this.tvHeightWeight = tvHeightWeight;
    this.tvJerseyNumber = tvJerseyNumber;
    this.tvMarketValue = tvMarketValue;
    this.tvPosition = tvPosition;
  }

  /**
   * Returns the root as NestedScrollView so its scroll methods are usable without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBbPlayerSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root has no parent-derived layout params until it is later
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbPlayerSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflated root rather than parent is
    // returned. The parent still determines the layout params type.
    View root = inflater.inflate(R.layout.fragment_bb_player_summary, parent, false);
    // Attaching by hand requires a non-null parent; a null parent with attachToParent true throws
    // a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The NestedScrollView cast happens only in the final constructor call. A root of another class
   * therefore passes all the lookups and then fails with a ClassCastException.
   */
  @NonNull
  public static FragmentBbPlayerSummaryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which the error message then names.
    int id;
    // If tvBirthday and tvPosition are both absent, the message names tvBirthday, the earlier
    // lookup.
    missingId: {
      id = R.id.containerHeader;
      LinearLayout containerHeader = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.containerLabel;
      LinearLayout containerLabel = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (containerLabel == null) {
        break missingId;
      }

      id = R.id.containerList;
      ConstraintLayout containerList = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.containerStatistic;
      LinearLayout containerStatistic = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (containerStatistic == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvClubName;
      TextView tvClubName = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvContractExpiry;
      TextView tvContractExpiry = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvContractExpiry == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvHeightWeight;
      TextView tvHeightWeight = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvHeightWeight == null) {
        break missingId;
      }

      id = R.id.tvJerseyNumber;
      TextView tvJerseyNumber = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvJerseyNumber == null) {
        break missingId;
      }

      id = R.id.tvMarketValue;
      TextView tvMarketValue = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvMarketValue == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvPosition == null) {
        break missingId;
      }

      // Reached only once all thirteen lookups have returned non-null.
      return new FragmentBbPlayerSummaryBinding((NestedScrollView) rootView, containerHeader,
          containerLabel, containerList, containerStatistic, recyclerView, tvBirthday, tvClubName,
          tvContractExpiry, tvCountry, tvHeightWeight, tvJerseyNumber, tvMarketValue, tvPosition);
    }
    // id still holds the id of the failing lookup, which getResourceName turns into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
