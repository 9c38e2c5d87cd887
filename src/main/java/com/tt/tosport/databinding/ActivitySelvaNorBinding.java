/*
 * Inflates R.layout.activity_league_detail, or wraps a root already inflated from it, and resolves
 * 26 required child views into final fields so callers can reach them without repeated lookups.
 * Both inflate overloads end in bind. bind looks ids up in the order of the fields, stops at the
 * first one not found and throws a NullPointerException naming it; only when every lookup succeeds
 * does the private constructor run. Nothing is reassigned afterwards, and getRoot returns the root
 * ConstraintLayout required by RootViewProvider.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.R;
import com.tt.tosport.component.StatusBar;

public final class ActivitySelvaNorBinding implements RootViewProvider {
  /**
   * Cast from the view handed to bind, so the layout's root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collToolBar;

  @NonNull
  public final ConstraintLayout conParent;

  /**
   * Declared as CoordinatorLayout; bind's cast rejects any other container class under
   * R.id.container.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ConstraintLayout containerHeader;

  /**
   * Plain View type, so bind does no cast here and any widget class under R.id.divider is
   * accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCollect;

  /**
   * ShapeableImageView is a Material subclass of ImageView; bind's cast fails if the layout puts a
   * plain ImageView under this id.
   */
  @NonNull
  public final ShapeableImageView imgLeague;

  @NonNull
  public final ImageView imgTitleShare;

  @NonNull
  public final ShapeableImageView imgTopLeague;

  @NonNull
  public final ConstraintLayout linTitleCenter;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final LinearLayout noData;

  /**
   * A ConstraintLayout Group helper: it is found by id like a view, and setting its visibility
   * applies to the views it references in the layout.
   */
  @NonNull
  public final Group normalGroup;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final Group tabGroup;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Group titleGroup;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvLeftSeason;

  @NonNull
  public final TextView tvTopLeagueName;

  @NonNull
  public final TextView txtToolBarTitle;

  /**
   * Points at the ViewStub itself; once the stub is inflated it is removed from the hierarchy, so
   * the inflated view must be taken from inflate's return value, not from this field.
   */
  @NonNull
  public final ViewStub vStubNoInternet;

  /**
   * AndroidX ViewPager2; the cast in bind requires this class or a subclass under R.id.viewPager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private ActivitySelvaNorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collToolBar,
      @NonNull ConstraintLayout conParent, @NonNull CoordinatorLayout container,
      @NonNull ConstraintLayout containerHeader, @NonNull View divider,
      @NonNull ImageView imgBack, @NonNull ImageView imgCollect,
      @NonNull ShapeableImageView imgLeague, @NonNull ImageView imgTitleShare,
      @NonNull ShapeableImageView imgTopLeague, @NonNull ConstraintLayout linTitleCenter,
      @NonNull LinearLayout linTop, @NonNull LinearLayout noData, @NonNull Group normalGroup,
      @NonNull StatusBar statusBar, @NonNull Group tabGroup, @NonNull TabLayout tabLayout,
      @NonNull Group titleGroup, @NonNull ConstraintLayout toolbar, @NonNull TextView tvLeagueName,
      @NonNull TextView tvLeftSeason, @NonNull TextView tvTopLeagueName,
      @NonNull TextView txtToolBarTitle, @NonNull ViewStub vStubNoInternet,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collToolBar = collToolBar;
    this.conParent = conParent;
    this.container = container;
    this.containerHeader = containerHeader;
    this.divider = divider;
    this.imgBack = imgBack;
    this.imgCollect = imgCollect;
    this.imgLeague = imgLeague;
    this.imgTitleShare = imgTitleShare;
    this.imgTopLeague = imgTopLeague;
    this.linTitleCenter = linTitleCenter;
    this.linTop = linTop;
    this.noData = noData;
    this.normalGroup = normalGroup;
    this.statusBar = statusBar;
    this.tabGroup = tabGroup;
    this.tabLayout = tabLayout;
    this.titleGroup = titleGroup;
    this.toolbar = toolbar;
    this.tvLeagueName = tvLeagueName;
    this.tvLeftSeason = tvLeftSeason;
    this.tvTopLeagueName = tvTopLeagueName;
    this.txtToolBarTitle = txtToolBarTitle;
    this.vStubNoInternet = vStubNoInternet;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelvaNorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: layout params on the XML root are dropped, and the caller attaches
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelvaNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than the parent; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_league_detail, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelvaNorBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup; on a break it is left on the id that was missing.
    int id;
    // Labeled block used as an early exit: a break lands on the throw after the block and skips
    // construction.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) LazyUtils.findChildViewById(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collToolBar;
      // A view of another class under this id throws ClassCastException here before the null check
      // is reached.
      CollapsingToolbarLayout collToolBar = (CollapsingToolbarLayout) LazyUtils.findChildViewById(id, rootView);
      if (collToolBar == null) {
        break missingId;
      }

      id = R.id.conParent;
      ConstraintLayout conParent = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (conParent == null) {
        break missingId;
      }

      id = R.id.container;
      CoordinatorLayout container = (CoordinatorLayout) LazyUtils.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerHeader;
      ConstraintLayout containerHeader = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = LazyUtils.findChildViewById(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCollect;
      ImageView imgCollect = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.imgLeague;
      ShapeableImageView imgLeague = (ShapeableImageView) LazyUtils.findChildViewById(id, rootView);
      if (imgLeague == null) {
        break missingId;
      }

      id = R.id.imgTitleShare;
      ImageView imgTitleShare = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (imgTitleShare == null) {
        break missingId;
      }

      id = R.id.imgTopLeague;
      ShapeableImageView imgTopLeague = (ShapeableImageView) LazyUtils.findChildViewById(id, rootView);
      if (imgTopLeague == null) {
        break missingId;
      }

      id = R.id.linTitleCenter;
      ConstraintLayout linTitleCenter = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (linTitleCenter == null) {
        break missingId;
      }

      id = R.id.linTop;
      LinearLayout linTop = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.noData;
      LinearLayout noData = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (noData == null) {
        break missingId;
      }

      id = R.id.normalGroup;
      // Groups are looked up the same way as views, so a missing Group id also ends bind with the
      // NullPointerException.
      Group normalGroup = (Group) LazyUtils.findChildViewById(id, rootView);
      if (normalGroup == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBar statusBar = (StatusBar) LazyUtils.findChildViewById(id, rootView);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      Group tabGroup = (Group) LazyUtils.findChildViewById(id, rootView);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) LazyUtils.findChildViewById(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleGroup;
      Group titleGroup = (Group) LazyUtils.findChildViewById(id, rootView);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      TextView tvLeagueName = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tvLeftSeason;
      TextView tvLeftSeason = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvLeftSeason == null) {
        break missingId;
      }

      id = R.id.tvTopLeagueName;
      TextView tvTopLeagueName = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvTopLeagueName == null) {
        break missingId;
      }

      id = R.id.txtToolBarTitle;
      TextView txtToolBarTitle = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtToolBarTitle == null) {
        break missingId;
      }

      id = R.id.vStubNoInternet;
      // bind expects the stub itself; a tree in which the stub was already inflated and replaced
      // fails either this lookup or this cast.
      ViewStub vStubNoInternet = (ViewStub) LazyUtils.findChildViewById(id, rootView);
      if (vStubNoInternet == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) LazyUtils.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the root is cast here, so a root that is not a
      // ConstraintLayout fails only after all child lookups have passed.
      return new ActivitySelvaNorBinding((ConstraintLayout) rootView, appBar, collToolBar,
          conParent, container, containerHeader, divider, imgBack, imgCollect, imgLeague,
          imgTitleShare, imgTopLeague, linTitleCenter, linTop, noData, normalGroup, statusBar,
          tabGroup, tabLayout, titleGroup, toolbar, tvLeagueName, tvLeftSeason, tvTopLeagueName,
          txtToolBarTitle, vStubNoInternet, viewPager);
    }
    // getResourceName yields the package:type/entry form, so a missing viewPager gives a name
    // ending in :id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing leaves no partly filled binding behind: callers get either every field set or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
