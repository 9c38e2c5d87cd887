/*
 * Exposes the views of the item_happy_bet_market_v2 layout: a LinearLayout root with three
 * LinearLayout containers, an ImageView, a RecyclerView and four TextViews. inflate builds the
 * tree and passes it to bind, which can also take a root inflated elsewhere. bind looks up all
 * nine children by id in declaration order and either returns a binding holding all of them or
 * throws for the first one that is absent. The binding stores references only; it does not set up
 * the RecyclerView with an adapter or layout manager, so callers must do that through
 * rvMarketRows.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

/**
 * All child fields are public and final, so callers reach the views directly; only the root is
 * private and is read through getRoot.
 */
public final class ItemNorneVioMarketV2Binding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout companyContainer;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView rvMarketRows;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvHeaderAway;

  @NonNull
  public final TextView tvHeaderHome;

  @NonNull
  public final TextView tvMarketTitle;

  /**
   * Private: the only caller is bind, which passes arguments it has already checked for null.
   */
  private ItemNorneVioMarketV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout companyContainer, @NonNull LinearLayout headerContainer,
      @NonNull ImageView ivArrow, @NonNull RecyclerView rvMarketRows,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvCompanyName,
      @NonNull TextView tvHeaderAway, @NonNull TextView tvHeaderHome,
      @NonNull TextView tvMarketTitle) {
    this.rootView = rootView;
    this.companyContainer = companyContainer;
    this.headerContainer = headerContainer;
    this.ivArrow = ivArrow;
    this.rvMarketRows = rvMarketRows;
    this.titleContainer = titleContainer;
    this.tvCompanyName = tvCompanyName;
    this.tvHeaderAway = tvHeaderAway;
    this.tvHeaderHome = tvHeaderHome;
    this.tvMarketTitle = tvMarketTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNorneVioMarketV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params on the root element are not resolved; prefer the
    // three-argument form when adding the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNorneVioMarketV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's own root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.item_happy_bet_market_v2, parent, false);
    // Attaching is done here instead of by the inflater, and it needs parent to be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNorneVioMarketV2Binding bind(@NonNull View rootView) {
    // Holds the id currently being resolved; after any break it names the child that was not
    // found, for example R.id.rv_market_rows if the three lookups before it succeeded.
    int id;
    missingId: {
      id = R.id.company_container;
      LinearLayout companyContainer = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (companyContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rv_market_rows;
      // The view under rv_market_rows must be a RecyclerView or this cast throws
      // ClassCastException before the null check runs.
      RecyclerView rvMarketRows = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (rvMarketRows == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_header_away;
      TextView tvHeaderAway = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvHeaderAway == null) {
        break missingId;
      }

      id = R.id.tv_header_home;
      TextView tvHeaderHome = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvHeaderHome == null) {
        break missingId;
      }

      id = R.id.tv_market_title;
      TextView tvMarketTitle = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvMarketTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; every other child has already passed its null check when
      // this line runs.
      return new ItemNorneVioMarketV2Binding((LinearLayout) rootView, companyContainer,
          headerContainer, ivArrow, rvMarketRows, titleContainer, tvCompanyName, tvHeaderAway,
          tvHeaderHome, tvMarketTitle);
    }
    // Turns the failing id into its resource name so the exception says which of the nine views
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
