/*
 * Binds the views of the activity_player layout to typed public fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which hand the new tree to bind, or passes an already inflated tree straight to bind.
 * bind looks up twenty-three required children by id in a fixed order and casts each to its
 * declared type. Only when every one is found does it call the private constructor, so a built
 * binding never holds a null field. The first missing id stops the lookups and is reported by
 * resource name in a NullPointerException.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.R;
import com.tt.tosport.component.StatusBar;

/**
 * getRoot satisfies RootViewProvider and returns the top view with its concrete ConstraintLayout
 * type.
 */
public final class ActivityPlayerBinding implements RootViewProvider {
  /**
   * This field is private and reached only through getRoot. bind fills it by casting the view it
   * was given, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collToolBar;

  @NonNull
  public final ConstraintLayout conBigInfo;

  @NonNull
  public final ConstraintLayout conSmallInfo;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageFilterView ivAvatar2;

  @NonNull
  public final ImageFilterView ivCompetitionIcon;

  @NonNull
  public final ImageFilterView ivCompetitionIcon2;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final FrameLayout jerseyContainer;

  @NonNull
  public final LinearLayout linPlayerIntro;

  @NonNull
  public final LinearLayout linPlayerIntro2;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvPlayerIntro;

  @NonNull
  public final TextView tvPlayerIntro2;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerName2;

  @NonNull
  public final TextView txtPlayerNumber;

  /**
   * The ViewStub reference is the one found at bind time. Once the stub is inflated, Android
   * replaces it in the tree with its layout, so this field then no longer points at a view in the
   * hierarchy.
   */
  @NonNull
  public final ViewStub vStubNoInternet;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null; it stores references and does no lookups.
   */
  private ActivityPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collToolBar, @NonNull ConstraintLayout conBigInfo,
      @NonNull ConstraintLayout conSmallInfo, @NonNull ImageView imgBack,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageFilterView ivAvatar2,
      @NonNull ImageFilterView ivCompetitionIcon, @NonNull ImageFilterView ivCompetitionIcon2,
      @NonNull ImageView ivShare, @NonNull FrameLayout jerseyContainer,
      @NonNull LinearLayout linPlayerIntro, @NonNull LinearLayout linPlayerIntro2,
      @NonNull LinearLayout noData, @NonNull StatusBar statusBar, @NonNull TabLayout tabLayout,
      @NonNull TextView tvPlayerIntro, @NonNull TextView tvPlayerIntro2,
      @NonNull TextView tvPlayerName, @NonNull TextView tvPlayerName2,
      @NonNull TextView txtPlayerNumber, @NonNull ViewStub vStubNoInternet,
      @NonNull ViewPager2 viewPager) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true. The parent is still given, so
    // the root gets layout parameters generated for that parent's type, and the attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in bind, so a missing required id fails here in the same way as for a caller
    // that inflated the view itself.
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the block it names exactly the view
    // that was missing.
    int id;
    // The labeled block serves as a single failure exit. Each null lookup breaks to the error code
    // after the block, and success leaves by the return inside it, so that error code runs only
    // when a view is missing.
    missingId: {
      id = R.id.appBar;
      // Each cast assumes the layout declares this id on a view of the matching type. A view of
      // another type throws ClassCastException here, not the missing-view error.
      AppBarLayout appBar = (AppBarLayout) LazyUtils.findChildView( id, rootView);
      if (appBar == null) {
        break missingId;
      }

      // Example: if appBar is found but collToolBar is not, id holds R.id.collToolBar at the
      // break, and the remaining twenty-one lookups are skipped.
      id = R.id.collToolBar;
      CollapsingToolbarLayout collToolBar = (CollapsingToolbarLayout) LazyUtils.findChildView( id, rootView);
      if (collToolBar == null) {
        break missingId;
      }

      id = R.id.conBigInfo;
      ConstraintLayout conBigInfo = (ConstraintLayout) LazyUtils.findChildView( id, rootView);
      if (conBigInfo == null) {
        break missingId;
      }

      id = R.id.conSmallInfo;
      ConstraintLayout conSmallInfo = (ConstraintLayout) LazyUtils.findChildView( id, rootView);
      if (conSmallInfo == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = (ImageView) LazyUtils.findChildView( id, rootView);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageFilterView ivAvatar = (ImageFilterView) LazyUtils.findChildView( id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ImageFilterView ivAvatar2 = (ImageFilterView) LazyUtils.findChildView( id, rootView);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivCompetitionIcon;
      ImageFilterView ivCompetitionIcon = (ImageFilterView) LazyUtils.findChildView( id, rootView);
      if (ivCompetitionIcon == null) {
        break missingId;
      }

      id = R.id.ivCompetitionIcon2;
      ImageFilterView ivCompetitionIcon2 = (ImageFilterView) LazyUtils.findChildView( id, rootView);
      if (ivCompetitionIcon2 == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = (ImageView) LazyUtils.findChildView( id, rootView);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.jerseyContainer;
      FrameLayout jerseyContainer = (FrameLayout) LazyUtils.findChildView( id, rootView);
      if (jerseyContainer == null) {
        break missingId;
      }

      id = R.id.linPlayerIntro;
      LinearLayout linPlayerIntro = (LinearLayout) LazyUtils.findChildView( id, rootView);
      if (linPlayerIntro == null) {
        break missingId;
      }

      id = R.id.linPlayerIntro2;
      LinearLayout linPlayerIntro2 = (LinearLayout) LazyUtils.findChildView( id, rootView);
      if (linPlayerIntro2 == null) {
        break missingId;
      }

      id = R.id.noData;
      LinearLayout noData = (LinearLayout) LazyUtils.findChildView( id, rootView);
      if (noData == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBar statusBar = (StatusBar) LazyUtils.findChildView( id, rootView);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) LazyUtils.findChildView( id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvPlayerIntro;
      TextView tvPlayerIntro = (TextView) LazyUtils.findChildView( id, rootView);
      if (tvPlayerIntro == null) {
        break missingId;
      }

      id = R.id.tvPlayerIntro2;
      TextView tvPlayerIntro2 = (TextView) LazyUtils.findChildView( id, rootView);
      if (tvPlayerIntro2 == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = (TextView) LazyUtils.findChildView( id, rootView);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerName2;
      TextView tvPlayerName2 = (TextView) LazyUtils.findChildView( id, rootView);
      if (tvPlayerName2 == null) {
        break missingId;
      }

      id = R.id.txtPlayerNumber;
      TextView txtPlayerNumber = (TextView) LazyUtils.findChildView( id, rootView);
      if (txtPlayerNumber == null) {
        break missingId;
      }

      id = R.id.vStubNoInternet;
      ViewStub vStubNoInternet = (ViewStub) LazyUtils.findChildView( id, rootView);
      if (vStubNoInternet == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) LazyUtils.findChildView( id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // This line is reached only when all twenty-three lookups returned non-null. The root cast
      // happens last, so a root of the wrong type is detected only after every child was found.
      return new ActivityPlayerBinding((ConstraintLayout) rootView, appBar, collToolBar,
          conBigInfo, conSmallInfo, imgBack, ivAvatar, ivAvatar2, ivCompetitionIcon,
          ivCompetitionIcon2, ivShare, jerseyContainer, linPlayerIntro, linPlayerIntro2, noData,
          statusBar, tabLayout, tvPlayerIntro, tvPlayerIntro2, tvPlayerName, tvPlayerName2,
          txtPlayerNumber, vStubNoInternet, viewPager);
    }
    // getResourceName turns the saved int id into its full name in the form package:type/entry, so
    // the message names the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result promised by bind and by both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
