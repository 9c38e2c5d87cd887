/*
 * Holds typed references to the views of the activity_search layout, whose root is a LinearLayout.
 * inflate inflates the layout and passes its root to bind, and bind can also be called directly.
 * bind resolves each required child by ID, wraps the included search widget in
 * LayoutSearchWidgetBinding, and reports the first missing view by resource name. A returned
 * binding therefore has a non-null value in every field.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.R;
import com.tt.tosport.component.StatusBar;

public final class ActivitySearchBinding implements RootViewProvider {
  /**
   * The top-level view returned by getRoot. bind casts it to LinearLayout before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearchResult;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * A nested binding for an included layout rather than a single view. Its children are reached
   * through this object.
   */
  @NonNull
  public final LayoutSearchWidgetBinding searchWidget;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final TabLayout tlSearch;

  @NonNull
  public final ViewPager2 vpSearch;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearchResult, @NonNull RecyclerView rvHistory,
      @NonNull LayoutSearchWidgetBinding searchWidget, @NonNull StatusBar statusBar,
      @NonNull TabLayout tlSearch, @NonNull ViewPager2 vpSearch) {
    this.rootView = rootView;
    this.llSearchResult = llSearchResult;
    this.rvHistory = rvHistory;
    this.searchWidget = searchWidget;
    this.statusBar = statusBar;
    this.tlSearch = tlSearch;
    this.vpSearch = vpSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root itself. Attachment, when
    // requested, is done below with a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the throw. id then still holds that lookup's ID, so the
    // error names the first missing view in the order checked.
    missingId: {
      id = R.id.llSearchResult;
      LinearLayout llSearchResult = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.searchWidget;
      View searchWidget = LazyUtils.findChildViewById(id, rootView);
      if (searchWidget == null) {
        break missingId;
      }
      // The lookup above only confirms the include's root. The widget's inner views are checked by
      // LayoutSearchWidgetBinding.bind.
      LayoutSearchWidgetBinding binding_searchWidget = LayoutSearchWidgetBinding.bind(searchWidget);

      id = R.id.statusBar;
      StatusBar statusBar = (StatusBar) LazyUtils.findChildViewById(id, rootView);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tlSearch;
      TabLayout tlSearch = (TabLayout) LazyUtils.findChildViewById(id, rootView);
      if (tlSearch == null) {
        break missingId;
      }

      id = R.id.vpSearch;
      ViewPager2 vpSearch = (ViewPager2) LazyUtils.findChildViewById(id, rootView);
      if (vpSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, llSearchResult, rvHistory,
          binding_searchWidget, statusBar, tlSearch, vpSearch);
    }
    // Produces a name such as com.tt.tosport:id/vpSearch when vpSearch is the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
