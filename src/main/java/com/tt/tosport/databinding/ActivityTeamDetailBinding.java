/*
 * Collects typed references to thirty-nine views of the team detail screen so callers can use them
 * without repeated lookups. Callers get an instance either from inflate, which builds the tree
 * from R.layout.activity_team_detail and then calls bind, or from bind on a tree that is already
 * inflated. bind looks up each id in a fixed order and hands the results to the private
 * constructor, so an instance exists only when every lookup succeeded. All references are final
 * and are fixed when the binding is created; later changes to the hierarchy do not update them.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.R;
import com.tt.tosport.component.StatusBar;

/**
 * Callers use the public final fields directly; the class has no setters, and getRoot is the only
 * instance method.
 */
public final class ActivityTeamDetailBinding implements RootViewProvider {
  /**
   * Private so that callers reach the root through getRoot; it holds the same object that bind
   * received, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collToolBar;

  public final ConstraintLayout conBottomPoint;

  public final ConstraintLayout conParent;

  public final CoordinatorLayout container;

  public final ConstraintLayout containerHeader;

  /**
   * Typed as plain View because bind applies no cast to it, so any view class carrying this id is
   * accepted.
   */
  public final View divider;

  public final ImageView imgBack;

  public final ImageView imgCollect;

  public final ShapeableImageView imgTeam;

  public final ImageView imgTitleShare;

  public final ShapeableImageView imgTopTeam;

  public final ImageView ivRank;

  public final LinearLayout linLeft;

  public final ConstraintLayout linTitleCenter;

  public final LinearLayout linTop;

  public final LinearLayout llRight;

  public final LinearLayout noData;

  /**
   * A ConstraintLayout Group is a helper, not a parent: it refers to other views by id and applies
   * its visibility to them, so hiding it hides views that stay in their own place in the tree.
   */
  public final Group normalGroup;

  public final RecyclerView rvLastGames;

  public final ShapeableImageView sivHead;

  public final StatusBar statusBar;

  public final Group tabGroup;

  public final TabLayout tabLayout;

  public final Group titleGroup;

  /**
   * Despite its name this is a ConstraintLayout, not a Toolbar widget, so no toolbar API is
   * available through this field.
   */
  public final ConstraintLayout toolbar;

  public final TextView tvDraw;

  public final TextView tvGoalLost;

  public final TextView tvLastTitle;

  public final TextView tvLost;

  public final TextView tvPointTeamName;

  public final TextView tvPoints;

  public final TextView tvRank;

  public final TextView tvSession;

  public final TextView tvTeamName;

  public final TextView tvTopTeamName;

  public final TextView tvWin;

  /**
   * Holds the stub itself; once ViewStub.inflate runs, the stub removes itself from the hierarchy,
   * so callers must use the view that inflate returns rather than this field.
   */
  public final ViewStub vStubNoInternet;

  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field of a
   * constructed binding is non-null.
   */
  private ActivityTeamDetailBinding(ConstraintLayout rootView, AppBarLayout appBar,
      CollapsingToolbarLayout collToolBar, ConstraintLayout conBottomPoint,
      ConstraintLayout conParent, CoordinatorLayout container,
      ConstraintLayout containerHeader, View divider, ImageView imgBack, ImageView imgCollect,
      ShapeableImageView imgTeam, ImageView imgTitleShare, ShapeableImageView imgTopTeam,
      ImageView ivRank, LinearLayout linLeft, ConstraintLayout linTitleCenter, LinearLayout linTop,
      LinearLayout llRight, LinearLayout noData, Group normalGroup, RecyclerView rvLastGames,
      ShapeableImageView sivHead, StatusBar statusBar, Group tabGroup, TabLayout tabLayout,
      Group titleGroup, ConstraintLayout toolbar, TextView tvDraw, TextView tvGoalLost,
      TextView tvLastTitle, TextView tvLost, TextView tvPointTeamName, TextView tvPoints,
      TextView tvRank, TextView tvSession, TextView tvTeamName, TextView tvTopTeamName,
      TextView tvWin, ViewStub vStubNoInternet, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collToolBar = collToolBar;
    this.conBottomPoint = conBottomPoint;
    this.conParent = conParent;
    this.container = container;
    this.containerHeader = containerHeader;
    this.divider = divider;
    this.imgBack = imgBack;
    this.imgCollect = imgCollect;
    this.imgTeam = imgTeam;
    this.imgTitleShare = imgTitleShare;
    this.imgTopTeam = imgTopTeam;
    this.ivRank = ivRank;
    this.linLeft = linLeft;
    this.linTitleCenter = linTitleCenter;
    this.linTop = linTop;
    this.llRight = llRight;
    this.noData = noData;
    this.normalGroup = normalGroup;
    this.rvLastGames = rvLastGames;
    this.sivHead = sivHead;
    this.statusBar = statusBar;
    this.tabGroup = tabGroup;
    this.tabLayout = tabLayout;
    this.titleGroup = titleGroup;
    this.toolbar = toolbar;
    this.tvDraw = tvDraw;
    this.tvGoalLost = tvGoalLost;
    this.tvLastTitle = tvLastTitle;
    this.tvLost = tvLost;
    this.tvPointTeamName = tvPointTeamName;
    this.tvPoints = tvPoints;
    this.tvRank = tvRank;
    this.tvSession = tvSession;
    this.tvTeamName = tvTeamName;
    this.tvTopTeamName = tvTopTeamName;
    this.tvWin = tvWin;
    this.vStubNoInternet = vStubNoInternet;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root as ConstraintLayout, so callers need no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build LayoutParams for the root, so any layout_
   * attributes on the root element are dropped until a container assigns its own.
   */
  public static ActivityTeamDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate so the root gets LayoutParams from it, but attachToRoot is
   * false because LayoutInflater would then return the parent instead of the new root, and bind
   * must search the root.
   */
  public static ActivityTeamDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_team_detail, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // when false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, and lookups search only the inflated root's subtree,
    // so attaching does not change what is found.
    return bind(root);
  }

  /**
   * Each id is resolved with LazyUtils.findRequiredView against rootView, and a null result counts
   * as missing. The method also works on a tree inflated by other code, as long as its root is a
   * ConstraintLayout.
   */
  public static ActivityTeamDetailBinding bind(View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The block can exit normally only through the return at its end; every break skips the return
    // and falls through to the throw.
    missingId: {
      // Lookup order decides which id is reported: if both tvDraw and tvWin were absent, the loop
      // breaks at tvDraw, so the message names tvDraw and tvWin is never checked.
      id = R.id.appBar;
      // A view found under this id but of another class makes the cast throw ClassCastException
      // instead of the missing-view error.
      AppBarLayout appBar = (AppBarLayout) LazyUtils.findRequiredView(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collToolBar;
      CollapsingToolbarLayout collToolBar = (CollapsingToolbarLayout) LazyUtils.findRequiredView(id, rootView);
      if (collToolBar == null) {
        break missingId;
      }

      id = R.id.con_bottom_point;
      ConstraintLayout conBottomPoint = (ConstraintLayout) LazyUtils.findRequiredView(id, rootView);
      if (conBottomPoint == null) {
        break missingId;
      }

      id = R.id.conParent;
      ConstraintLayout conParent = (ConstraintLayout) LazyUtils.findRequiredView(id, rootView);
      if (conParent == null) {
        break missingId;
      }

      id = R.id.container;
      CoordinatorLayout container = (CoordinatorLayout) LazyUtils.findRequiredView(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerHeader;
      ConstraintLayout containerHeader = (ConstraintLayout) LazyUtils.findRequiredView(id, rootView);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = LazyUtils.findRequiredView(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = (ImageView) LazyUtils.findRequiredView(id, rootView);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCollect;
      ImageView imgCollect = (ImageView) LazyUtils.findRequiredView(id, rootView);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.imgTeam;
      ShapeableImageView imgTeam = (ShapeableImageView) LazyUtils.findRequiredView(id, rootView);
      if (imgTeam == null) {
        break missingId;
      }

      id = R.id.imgTitleShare;
      ImageView imgTitleShare = (ImageView) LazyUtils.findRequiredView(id, rootView);
      if (imgTitleShare == null) {
        break missingId;
      }

      id = R.id.imgTopTeam;
      ShapeableImageView imgTopTeam = (ShapeableImageView) LazyUtils.findRequiredView(id, rootView);
      if (imgTopTeam == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = (ImageView) LazyUtils.findRequiredView(id, rootView);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.linLeft;
      LinearLayout linLeft = (LinearLayout) LazyUtils.findRequiredView(id, rootView);
      if (linLeft == null) {
        break missingId;
      }

      id = R.id.linTitleCenter;
      ConstraintLayout linTitleCenter = (ConstraintLayout) LazyUtils.findRequiredView(id, rootView);
      if (linTitleCenter == null) {
        break missingId;
      }

      id = R.id.linTop;
      LinearLayout linTop = (LinearLayout) LazyUtils.findRequiredView(id, rootView);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = (LinearLayout) LazyUtils.findRequiredView(id, rootView);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.noData;
      LinearLayout noData = (LinearLayout) LazyUtils.findRequiredView(id, rootView);
      if (noData == null) {
        break missingId;
      }

      id = R.id.normalGroup;
      Group normalGroup = (Group) LazyUtils.findRequiredView(id, rootView);
      if (normalGroup == null) {
        break missingId;
      }

      id = R.id.rvLastGames;
      RecyclerView rvLastGames = (RecyclerView) LazyUtils.findRequiredView(id, rootView);
      if (rvLastGames == null) {
        break missingId;
      }

      id = R.id.sivHead;
      ShapeableImageView sivHead = (ShapeableImageView) LazyUtils.findRequiredView(id, rootView);
      if (sivHead == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBar statusBar = (StatusBar) LazyUtils.findRequiredView(id, rootView);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      Group tabGroup = (Group) LazyUtils.findRequiredView(id, rootView);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) LazyUtils.findRequiredView(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleGroup;
      Group titleGroup = (Group) LazyUtils.findRequiredView(id, rootView);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) LazyUtils.findRequiredView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDraw;
      TextView tvDraw = (TextView) LazyUtils.findRequiredView(id, rootView);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tvGoalLost;
      TextView tvGoalLost = (TextView) LazyUtils.findRequiredView(id, rootView);
      if (tvGoalLost == null) {
        break missingId;
      }

      id = R.id.tvLastTitle;
      TextView tvLastTitle = (TextView) LazyUtils.findRequiredView(id, rootView);
      if (tvLastTitle == null) {
        break missingId;
      }

      id = R.id.tvLost;
      TextView tvLost = (TextView) LazyUtils.findRequiredView(id, rootView);
      if (tvLost == null) {
        break missingId;
      }

      id = R.id.tvPointTeamName;
      TextView tvPointTeamName = (TextView) LazyUtils.findRequiredView(id, rootView);
      if (tvPointTeamName == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = (TextView) LazyUtils.findRequiredView(id, rootView);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = (TextView) LazyUtils.findRequiredView(id, rootView);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvSession;
      TextView tvSession = (TextView) LazyUtils.findRequiredView(id, rootView);
      if (tvSession == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = (TextView) LazyUtils.findRequiredView(id, rootView);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvTopTeamName;
      TextView tvTopTeamName = (TextView) LazyUtils.findRequiredView(id, rootView);
      if (tvTopTeamName == null) {
        break missingId;
      }

      id = R.id.tvWin;
      TextView tvWin = (TextView) LazyUtils.findRequiredView(id, rootView);
      if (tvWin == null) {
        break missingId;
      }

      // The stub is found only while it has not been inflated; binding a tree whose stub has
      // already been replaced reports this id as missing.
      id = R.id.vStubNoInternet;
      ViewStub vStubNoInternet = (ViewStub) LazyUtils.findRequiredView(id, rootView);
      if (vStubNoInternet == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) LazyUtils.findRequiredView(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException even when every child is present.
      return new ActivityTeamDetailBinding((ConstraintLayout) rootView, appBar, collToolBar,
          conBottomPoint, conParent, container, containerHeader, divider, imgBack, imgCollect,
          imgTeam, imgTitleShare, imgTopTeam, ivRank, linLeft, linTitleCenter, linTop, llRight,
          noData, normalGroup, rvLastGames, sivHead, statusBar, tabGroup, tabLayout, titleGroup,
          toolbar, tvDraw, tvGoalLost, tvLastTitle, tvLost, tvPointTeamName, tvPoints, tvRank,
          tvSession, tvTeamName, tvTopTeamName, tvWin, vStubNoInternet, viewPager);
    }
    // getResourceName gives the full package:type/entry name, so a failure reads like "Missing
    // required view with ID: com.tt.tosport:id/tvWin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
