/*
 * Binds the odds-fragment layout, whose root is a ToSportRefreshLayout containing a filter icon, a
 * TabLayout and a ViewPager2. Both inflate overloads inflate the layout and hand the root to bind.
 * bind looks up the three children by id and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.R;
import com.tt.tosport.component.ToSportRefreshLayout;

public final class FragmentOddsBinding implements RootViewProvider {
  @NonNull
  private final ToSportRefreshLayout rootView;

  @NonNull
  public final ImageView ivFilterCompany;

  @NonNull
  public final ToSportRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentOddsBinding(@NonNull ToSportRefreshLayout rootView,
      @NonNull ImageView ivFilterCompany, @NonNull ToSportRefreshLayout refreshLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivFilterCompany = ivFilterCompany;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ToSportRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOddsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root is returned for binding; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_odds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOddsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.ivFilterCompany;
      ImageView ivFilterCompany = LazyUtils.findView(id, rootView);
      if (ivFilterCompany == null) {
        break missingId;
      }

      // The root doubles as the refresh layout, so no lookup or id change happens. A root of
      // another class fails this cast with ClassCastException, not the missing-view error.
      ToSportRefreshLayout refreshLayout = (ToSportRefreshLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = LazyUtils.findView(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = LazyUtils.findView(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and refreshLayout are the same object, so getRoot and the refreshLayout field
      // return one view.
      return new FragmentOddsBinding((ToSportRefreshLayout) rootView, ivFilterCompany,
          refreshLayout, tabLayout, viewPager);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
