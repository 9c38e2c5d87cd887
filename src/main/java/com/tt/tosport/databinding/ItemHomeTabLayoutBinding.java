/*
 * Binds the item_home_tab_layout layout, whose root is a LinearLayout, to typed fields for the tab
 * bar, the search area, the favorite filter list and the divider. inflate builds the root without
 * attaching it, adds it to the parent if asked, and calls bind. bind resolves ten child ids in
 * order and also exposes the root as llTop. It returns a complete instance or throws
 * NullPointerException naming the first id it did not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.R;

/**
 * 首页标签布局项的数据绑定类。
 * <p>
 * 包含：标签栏（TabLayout）、搜索区域、收藏筛选列表、分割线等视图元素。
 */
public final class ItemHomeTabLayoutBinding implements RootViewProvider {
  /**
   * bind casts the passed view to LinearLayout, so this layout's root must be a LinearLayout,
   * unlike the ConstraintLayout roots of the roll and top match bindings.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerFavoriteFilter;

  @NonNull
  public final ConstraintLayout containerHomeSearch;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ImageView ivHomeSearch;

  /**
   * This is the same object as rootView, because bind assigns the root itself instead of looking
   * up a child.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTopHeaderRow;

  @NonNull
  public final RecyclerView rvFavoriteFilters;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvFavoriteTitle;

  @NonNull
  public final TextView tvHomeSearchHint;

  @NonNull
  public final TextView tvSearchResult;

  /**
   * The constructor is private, so instances come only from bind after all ten lookups have
   * succeeded.
   */
  private ItemHomeTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerFavoriteFilter, @NonNull ConstraintLayout containerHomeSearch,
      @NonNull MaterialDivider divider, @NonNull ImageView ivHomeSearch,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llTopHeaderRow,
      @NonNull RecyclerView rvFavoriteFilters, @NonNull TabLayout tabLayout,
      @NonNull TextView tvFavoriteTitle, @NonNull TextView tvHomeSearchHint,
      @NonNull TextView tvSearchResult) {
    this.rootView = rootView;
    this.containerFavoriteFilter = containerFavoriteFilter;
    this.containerHomeSearch = containerHomeSearch;
    this.divider = divider;
    this.ivHomeSearch = ivHomeSearch;
    this.llTop = llTop;
    this.llTopHeaderRow = llTopHeaderRow;
    this.rvFavoriteFilters = rvFavoriteFilters;
    this.tabLayout = tabLayout;
    this.tvFavoriteTitle = tvFavoriteTitle;
    this.tvHomeSearchHint = tvHomeSearchHint;
    this.tvSearchResult = tvSearchResult;
  }

  /**
   * Returns LinearLayout, narrowing the RootViewProvider return type to this layout's root class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build LayoutParams for the root. Attaching is
    // done by addView below, so the returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_home_tab_layout, parent, false);
    // A true attachToParent requires a non-null parent; otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A failed lookup breaks to the code after this block, where id still holds the id that was
    // missing.
    missingId: {
      id = R.id.containerFavoriteFilter;
      LinearLayout containerFavoriteFilter = LazyUtils.findChildView(id, rootView);
      if (containerFavoriteFilter == null) {
        break missingId;
      }

      id = R.id.containerHomeSearch;
      ConstraintLayout containerHomeSearch = LazyUtils.findChildView(id, rootView);
      if (containerHomeSearch == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = LazyUtils.findChildView(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivHomeSearch;
      ImageView ivHomeSearch = LazyUtils.findChildView(id, rootView);
      if (ivHomeSearch == null) {
        break missingId;
      }

      // There is no lookup and no null check here, because the root is this view. The cast runs
      // after the first four lookups, so a missing earlier id is reported before a wrong root type
      // causes ClassCastException.
      LinearLayout llTop = (LinearLayout) rootView;

      id = R.id.llTopHeaderRow;
      LinearLayout llTopHeaderRow = LazyUtils.findChildView(id, rootView);
      if (llTopHeaderRow == null) {
        break missingId;
      }

      id = R.id.rvFavoriteFilters;
      RecyclerView rvFavoriteFilters = LazyUtils.findChildView(id, rootView);
      if (rvFavoriteFilters == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = LazyUtils.findChildView(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvFavoriteTitle;
      TextView tvFavoriteTitle = LazyUtils.findChildView(id, rootView);
      if (tvFavoriteTitle == null) {
        break missingId;
      }

      id = R.id.tvHomeSearchHint;
      TextView tvHomeSearchHint = LazyUtils.findChildView(id, rootView);
      if (tvHomeSearchHint == null) {
        break missingId;
      }

      id = R.id.tvSearchResult;
      TextView tvSearchResult = LazyUtils.findChildView(id, rootView);
      if (tvSearchResult == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so each argument is non-null.
      return new ItemHomeTabLayoutBinding((LinearLayout) rootView, containerFavoriteFilter,
          containerHomeSearch, divider, ivHomeSearch, llTop, llTopHeaderRow, rvFavoriteFilters,
          tabLayout, tvFavoriteTitle, tvHomeSearchHint, tvSearchResult);
    }
    // Converts the failing numeric id into its package:type/entry name, for example
    // com.tt.tosport:id/tabLayout, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
