/*
 * Gives typed access to the 23 child views of the player-detail screen layout. Callers either
 * inflate the layout through one of the two inflate methods or pass an existing root to bind. Both
 * paths end in bind, which looks up every required view, throws a NullPointerException naming the
 * first one it cannot find, and only then calls the private constructor. The finished object holds
 * only direct references to those views plus the root.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.R;
import com.tt.tosport.component.StatusBar;

/**
 * Every field is final and set once by the private constructor, and only bind calls that
 * constructor, so every instance comes from a bind call whose lookups all succeeded.
 */
public final class ActivityBbPlayerDetailBinding implements RootViewProvider {
  /**
   * The root handed to bind. bind casts it to ConstraintLayout only when it builds the binding, so
   * a root of another type fails with ClassCastException after every child lookup has passed.
   */
  private final ConstraintLayout rootView;

  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collToolBar;

  public final ConstraintLayout conBigInfo;

  public final ConstraintLayout conSmallInfo;

  public final ImageView imgBack;

  /**
   * bind requires this view and ivAvatar2 alike, each under its own id, so a layout that has only
   * one of the pair fails to bind.
   */
  public final ImageFilterView ivAvatar;

  public final ImageFilterView ivAvatar2;

  public final ImageFilterView ivCompetitionIcon;

  public final ImageFilterView ivCompetitionIcon2;

  public final ImageView ivShare;

  public final FrameLayout jerseyContainer;

  public final LinearLayout linPlayerIntro;

  public final LinearLayout linPlayerIntro2;

  public final LinearLayout noData;

  public final StatusBar statusBar;

  public final TabLayout tabLayout;

  public final TextView tvPlayerIntro;

  public final TextView tvPlayerIntro2;

  public final TextView tvPlayerName;

  public final TextView tvPlayerName2;

  public final TextView txtPlayerNumber;

  /**
   * A ViewStub removes itself from its parent when it inflates, so this field keeps pointing at
   * the stub itself and not at the layout it inflates.
   */
  public final ViewStub vStubNoInternet;

  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to build an instance. Arguments arrive in the same order as
   * the field declarations, and each is stored as is.
   */
  private ActivityBbPlayerDetailBinding(ConstraintLayout rootView, AppBarLayout appBar,
      CollapsingToolbarLayout collToolBar, ConstraintLayout conBigInfo,
      ConstraintLayout conSmallInfo, ImageView imgBack, ImageFilterView ivAvatar,
      ImageFilterView ivAvatar2, ImageFilterView ivCompetitionIcon,
      ImageFilterView ivCompetitionIcon2, ImageView ivShare, FrameLayout jerseyContainer,
      LinearLayout linPlayerIntro, LinearLayout linPlayerIntro2, LinearLayout noData,
      StatusBar statusBar, TabLayout tabLayout, TextView tvPlayerIntro, TextView tvPlayerIntro2,
      TextView tvPlayerName, TextView tvPlayerName2, TextView txtPlayerNumber,
      ViewStub vStubNoInternet, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collToolBar = collToolBar;
    this.conBigInfo = conBigInfo;
    this.conSmallInfo = conSmallInfo;
    this.imgBack = imgBack;
    this.ivAvatar = ivAvatar;
    this.ivAvatar2 = ivAvatar2;
    this.ivCompetitionIcon = ivCompetitionIcon;
    this.ivCompetitionIcon2 = ivCompetitionIcon2;
    this.ivShare = ivShare;
    this.jerseyContainer = jerseyContainer;
    this.linPlayerIntro = linPlayerIntro;
    this.linPlayerIntro2 = linPlayerIntro2;
    this.noData = noData;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.tvPlayerIntro = tvPlayerIntro;
    this.tvPlayerIntro2 = tvPlayerIntro2;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerName2 = tvPlayerName2;
    this.txtPlayerNumber = txtPlayerNumber;
    this.vStubNoInternet = vStubNoInternet;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root object given to bind, narrowed to ConstraintLayout by the covariant
   * return type.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a null parent with no attachment, so the inflated root has no parent to supply
   * its layout params.
   */
  public static ActivityBbPlayerDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed to false, because inflating with true would return parent instead of the
   * layout's own root. The root is then added to parent by hand when requested. If attachToParent
   * is true, parent must be non-null or addView throws.
   */
  public static ActivityBbPlayerDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent even without attaching lets the inflater build layout params that match
    // parent's type.
    View root = inflater.inflate(R.layout.activity_bb_player_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each required view up under rootView in a fixed order, and the first null result ends
   * the search. If several views are absent, only the earliest in this order is reported. A view
   * found with the wrong class fails at its cast with ClassCastException, not with the
   * missing-view error.
   */
  public static ActivityBbPlayerDetailBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break jumps past the return at the end of the block straight to the error path below,
    // with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) LazyUtils.findChildView(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collToolBar;
      CollapsingToolbarLayout collToolBar = (CollapsingToolbarLayout) LazyUtils.findChildView(id, rootView);
      if (collToolBar == null) {
        break missingId;
      }

      id = R.id.conBigInfo;
      ConstraintLayout conBigInfo = (ConstraintLayout) LazyUtils.findChildView(id, rootView);
      if (conBigInfo == null) {
        break missingId;
      }

      id = R.id.conSmallInfo;
      ConstraintLayout conSmallInfo = (ConstraintLayout) LazyUtils.findChildView(id, rootView);
      if (conSmallInfo == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = (ImageView) LazyUtils.findChildView(id, rootView);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageFilterView ivAvatar = (ImageFilterView) LazyUtils.findChildView(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ImageFilterView ivAvatar2 = (ImageFilterView) LazyUtils.findChildView(id, rootView);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivCompetitionIcon;
      ImageFilterView ivCompetitionIcon = (ImageFilterView) LazyUtils.findChildView(id, rootView);
      if (ivCompetitionIcon == null) {
        break missingId;
      }

      id = R.id.ivCompetitionIcon2;
      ImageFilterView ivCompetitionIcon2 = (ImageFilterView) LazyUtils.findChildView(id, rootView);
      if (ivCompetitionIcon2 == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = (ImageView) LazyUtils.findChildView(id, rootView);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.jerseyContainer;
      FrameLayout jerseyContainer = (FrameLayout) LazyUtils.findChildView(id, rootView);
      if (jerseyContainer == null) {
        break missingId;
      }

      id = R.id.linPlayerIntro;
      LinearLayout linPlayerIntro = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (linPlayerIntro == null) {
        break missingId;
      }

      id = R.id.linPlayerIntro2;
      LinearLayout linPlayerIntro2 = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (linPlayerIntro2 == null) {
        break missingId;
      }

      id = R.id.noData;
      LinearLayout noData = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (noData == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBar statusBar = (StatusBar) LazyUtils.findChildView(id, rootView);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) LazyUtils.findChildView(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvPlayerIntro;
      TextView tvPlayerIntro = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvPlayerIntro == null) {
        break missingId;
      }

      id = R.id.tvPlayerIntro2;
      TextView tvPlayerIntro2 = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvPlayerIntro2 == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerName2;
      TextView tvPlayerName2 = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvPlayerName2 == null) {
        break missingId;
      }

      id = R.id.txtPlayerNumber;
      TextView txtPlayerNumber = (TextView) LazyUtils.findChildView(id, rootView);
      if (txtPlayerNumber == null) {
        break missingId;
      }

      id = R.id.vStubNoInternet;
      ViewStub vStubNoInternet = (ViewStub) LazyUtils.findChildView(id, rootView);
      if (vStubNoInternet == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) LazyUtils.findChildView(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned views. The root is cast here, after the lookups.
      return new ActivityBbPlayerDetailBinding((ConstraintLayout) rootView, appBar, collToolBar,
          conBigInfo, conSmallInfo, imgBack, ivAvatar, ivAvatar2, ivCompetitionIcon,
          ivCompetitionIcon2, ivShare, jerseyContainer, linPlayerIntro, linPlayerIntro2, noData,
          statusBar, tabLayout, tvPlayerIntro, tvPlayerIntro2, tvPlayerName, tvPlayerName2,
          txtPlayerNumber, vStubNoInternet, viewPager);
    }
    // Example: if appBar is found but collToolBar is not, id still holds R.id.collToolBar.
    // getResourceName then gives its full package:type/entry name ending in id/collToolBar, and
    // that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never null-check the
    // binding, but the layout must contain every view listed above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
