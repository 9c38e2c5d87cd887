/*
 * Binds the views of the activity_match_detail layout to typed final fields so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout's view tree and passes
 * its root to bind. bind checks each required id in turn under that root, wraps the three
 * advertisement includes in nested ItemAdvertisementBinding objects, and only then calls the
 * private constructor. The first lookup that returns null ends binding with a NullPointerException
 * naming that id, so no instance is built from a failed lookup. getRoot hands back the same root
 * that bind received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.R;
import com.tt.tosport.component.StatusBar;

public final class ActivityMatchDetailBinding implements RootViewProvider {
  /**
   * Private root of the bound tree, read through getRoot. bind passes the same root object for
   * this field and for clRoot, so both always refer to one ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final AppBarLayout appBar;

  public final FloatingActionButton btnBetCart;

  /**
   * Not found by id: bind casts the root view itself into this field, so clRoot and getRoot() are
   * the same object and changes to one show on the other.
   */
  public final ConstraintLayout clRoot;

  public final CollapsingToolbarLayout collToolBar;

  public final ConstraintLayout conParent;

  public final CoordinatorLayout container;

  public final ConstraintLayout containerHeader;

  public final FrameLayout containerMatchCollect;

  public final FrameLayout containerMatchMessages;

  public final ConstraintLayout containerVideoView;

  public final FrameLayout containerWebView;

  public final View divider;

  public final View dotMatchMessagesUnread;

  public final FrameLayout flBetCart;

  /**
   * The layout id behind this field is fl_pip, not flPip, so search the layout XML by that
   * snake-case name when renaming or removing it.
   */
  public final FrameLayout flPip;

  public final ImageView imgAnimation;

  public final ImageView imgBack;

  public final ShapeableImageView imgKd;

  public final ImageView imgMatchMessages;

  public final ImageView imgPip;

  public final ImageView imgTitleShare;

  public final ShapeableImageView imgTopKd;

  public final ShapeableImageView imgTopZd;

  public final ShapeableImageView imgZd;

  public final ImageView ivLeagueLogo;

  public final ImageView ivMatchCollect;

  public final ImageView ivToolBarBg;

  public final ImageView ivVideoKd;

  public final ImageView ivVideoZd;

  public final ImageView ivXqy;

  public final LinearLayout linKdVideo;

  public final LinearLayout linMatchResult;

  public final LinearLayout linMatchTopResult;

  public final LinearLayout linTitleCenter;

  public final LinearLayout linTop;

  public final LinearLayout linZdVideo;

  /**
   * Bound from the layout id ll_just_result; the field name is the camel-case form of that id.
   */
  public final LinearLayout llJustResult;

  public final LinearLayout llLeague;

  /**
   * Holds a nested binding for an included advertisement layout rather than a view. bind creates
   * it from the view found under R.id.lyAdv, and the include's inner views are reached through
   * this object.
   */
  public final ItemAdvertisementBinding lyAdv;

  /**
   * A nested binding like lyAdv, built from the view found under R.id.lyBottomAdv.
   */
  public final ItemAdvertisementBinding lyBottomAdv;

  /**
   * A nested binding like lyAdv, built from the view found under R.id.lyTopAdv.
   */
  public final ItemAdvertisementBinding lyTopAdv;

  public final LinearLayout noData;

  /**
   * A ConstraintLayout Group. Its visibility is applied to the views it references, so setting
   * visibility on one of those views directly can be overridden by the group. The same holds for
   * tabGroup and titleGroup.
   */
  public final Group normalGroup;

  public final StatusBar statusBar;

  public final Group tabGroup;

  /**
   * Only the view is bound; nothing in this class links it to viewPager or sets tabs.
   */
  public final TabLayout tabLayout;

  public final Group titleGroup;

  public final ConstraintLayout toolbar;

  public final TextView tvBetCnt;

  public final TextView tvLeagueName;

  public final TextView tvMatchTime;

  public final TextView tvTopMatchTime;

  public final TextView tvVideoKd;

  public final TextView tvVideoScore;

  public final TextView tvVideoZd;

  public final TextView txtKdName;

  public final TextView txtKdScore;

  public final TextView txtStatus;

  public final TextView txtTopKdScore;

  public final TextView txtTopVs;

  public final TextView txtTopZdScore;

  public final TextView txtVs;

  public final TextView txtZdName;

  public final TextView txtZdScore;

  public final View vStatusBg;

  /**
   * Holds the stub itself, not its content. After a ViewStub is inflated it is removed from the
   * hierarchy, so the inflated views must be reached through the View its inflate() returns, not
   * through this field. The same applies to vStubPoint.
   */
  public final ViewStub vStubNoInternet;

  public final ViewStub vStubPoint;

  public final FrameLayout vXqyP;

  /**
   * A Media3 PlayerView. bind only finds the view; no player is attached to it here.
   */
  public final PlayerView videoView;

  /**
   * Bound as found in the layout; no adapter is set on it in this class.
   */
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, and only after every id lookup there has passed its
   * null check. The constructor just stores each argument in the matching field, with no checks of
   * its own.
   */
  private ActivityMatchDetailBinding(ConstraintLayout rootView, AppBarLayout appBar,
      FloatingActionButton btnBetCart, ConstraintLayout clRoot, CollapsingToolbarLayout collToolBar,
      ConstraintLayout conParent, CoordinatorLayout container, ConstraintLayout containerHeader,
      FrameLayout containerMatchCollect, FrameLayout containerMatchMessages,
      ConstraintLayout containerVideoView, FrameLayout containerWebView, View divider,
      View dotMatchMessagesUnread, FrameLayout flBetCart, FrameLayout flPip, ImageView imgAnimation,
      ImageView imgBack, ShapeableImageView imgKd, ImageView imgMatchMessages, ImageView imgPip,
      ImageView imgTitleShare, ShapeableImageView imgTopKd, ShapeableImageView imgTopZd,
      ShapeableImageView imgZd, ImageView ivLeagueLogo, ImageView ivMatchCollect,
      ImageView ivToolBarBg, ImageView ivVideoKd, ImageView ivVideoZd, ImageView ivXqy,
      LinearLayout linKdVideo, LinearLayout linMatchResult, LinearLayout linMatchTopResult,
      LinearLayout linTitleCenter, LinearLayout linTop, LinearLayout linZdVideo,
      LinearLayout llJustResult, LinearLayout llLeague, ItemAdvertisementBinding lyAdv,
      ItemAdvertisementBinding lyBottomAdv, ItemAdvertisementBinding lyTopAdv, LinearLayout noData,
      Group normalGroup, StatusBar statusBar, Group tabGroup, TabLayout tabLayout, Group titleGroup,
      ConstraintLayout toolbar, TextView tvBetCnt, TextView tvLeagueName, TextView tvMatchTime,
      TextView tvTopMatchTime, TextView tvVideoKd, TextView tvVideoScore, TextView tvVideoZd,
      TextView txtKdName, TextView txtKdScore, TextView txtStatus, TextView txtTopKdScore,
      TextView txtTopVs, TextView txtTopZdScore, TextView txtVs, TextView txtZdName,
      TextView txtZdScore, View vStatusBg, ViewStub vStubNoInternet, ViewStub vStubPoint,
      FrameLayout vXqyP, PlayerView videoView, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBetCart = btnBetCart;
    this.clRoot = clRoot;
    this.collToolBar = collToolBar;
    this.conParent = conParent;
    this.container = container;
    this.containerHeader = containerHeader;
    this.containerMatchCollect = containerMatchCollect;
    this.containerMatchMessages = containerMatchMessages;
    this.containerVideoView = containerVideoView;
    this.containerWebView = containerWebView;
    this.divider = divider;
    this.dotMatchMessagesUnread = dotMatchMessagesUnread;
    this.flBetCart = flBetCart;
    this.flPip = flPip;
    this.imgAnimation = imgAnimation;
    this.imgBack = imgBack;
    this.imgKd = imgKd;
    this.imgMatchMessages = imgMatchMessages;
    this.imgPip = imgPip;
    this.imgTitleShare = imgTitleShare;
    this.imgTopKd = imgTopKd;
    this.imgTopZd = imgTopZd;
    this.imgZd = imgZd;
    this.ivLeagueLogo = ivLeagueLogo;
    this.ivMatchCollect = ivMatchCollect;
    this.ivToolBarBg = ivToolBarBg;
    this.ivVideoKd = ivVideoKd;
    this.ivVideoZd = ivVideoZd;
    this.ivXqy = ivXqy;
    this.linKdVideo = linKdVideo;
    this.linMatchResult = linMatchResult;
    this.linMatchTopResult = linMatchTopResult;
    this.linTitleCenter = linTitleCenter;
    this.linTop = linTop;
    this.linZdVideo = linZdVideo;
    this.llJustResult = llJustResult;
    this.llLeague = llLeague;
    this.lyAdv = lyAdv;
    this.lyBottomAdv = lyBottomAdv;
    this.lyTopAdv = lyTopAdv;
    this.noData = noData;
    this.normalGroup = normalGroup;
    this.statusBar = statusBar;
    this.tabGroup = tabGroup;
    this.tabLayout = tabLayout;
    this.titleGroup = titleGroup;
    this.toolbar = toolbar;
    this.tvBetCnt = tvBetCnt;
    this.tvLeagueName = tvLeagueName;
    this.tvMatchTime = tvMatchTime;
    this.tvTopMatchTime = tvTopMatchTime;
    this.tvVideoKd = tvVideoKd;
    this.tvVideoScore = tvVideoScore;
    this.tvVideoZd = tvVideoZd;
    this.txtKdName = txtKdName;
    this.txtKdScore = txtKdScore;
    this.txtStatus = txtStatus;
    this.txtTopKdScore = txtTopKdScore;
    this.txtTopVs = txtTopVs;
    this.txtTopZdScore = txtTopZdScore;
    this.txtVs = txtVs;
    this.txtZdName = txtZdName;
    this.txtZdScore = txtZdScore;
    this.vStatusBg = vStatusBg;
    this.vStubNoInternet = vStubNoInternet;
    this.vStubPoint = vStubPoint;
    this.vXqyP = vXqyP;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Implements the RootViewProvider method by returning the stored root. No lookup is repeated,
    // and the result is the same object as clRoot.
    return rootView;
  }

  @NonNull
  public static ActivityMatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent to build layout params from and the root's
    // layout_ attributes are not turned into params. The returned root is left detached for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent is still
    // supplied so the inflater can create LayoutParams that match it. With true, LayoutInflater
    // would return the parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_match_detail, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, or the addView call below throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required id is missing, the exception is thrown while the
    // inflated root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMatchDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Every failed check breaks out with id still set to
    // that lookup's id, and the code after the block turns it into a name for the error message.
    int id;
    // A labeled block serves as the single exit for every failed lookup. The success path returns
    // from inside the block, so control reaches the code after it only through a break.
    missingId: {
      // Lookups run in a fixed order and the first null one wins. If both appBar and viewPager
      // were missing, only appBar would be reported, and the lookups after it are skipped.
      id = R.id.appBar;
      AppBarLayout appBar = LazyUtils.findView(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnBetCart;
      FloatingActionButton btnBetCart = LazyUtils.findView(id, rootView);
      if (btnBetCart == null) {
        break missingId;
      }

      // A cast, not a lookup. A root that is not a ConstraintLayout throws ClassCastException
      // here. That happens only after appBar and btnBetCart have been found, so a missing one of
      // those two is reported first.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.collToolBar;
      CollapsingToolbarLayout collToolBar = LazyUtils.findView(id, rootView);
      if (collToolBar == null) {
        break missingId;
      }

      id = R.id.conParent;
      ConstraintLayout conParent = LazyUtils.findView(id, rootView);
      if (conParent == null) {
        break missingId;
      }

      id = R.id.container;
      CoordinatorLayout container = LazyUtils.findView(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerHeader;
      ConstraintLayout containerHeader = LazyUtils.findView(id, rootView);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.containerMatchCollect;
      FrameLayout containerMatchCollect = LazyUtils.findView(id, rootView);
      if (containerMatchCollect == null) {
        break missingId;
      }

      id = R.id.containerMatchMessages;
      FrameLayout containerMatchMessages = LazyUtils.findView(id, rootView);
      if (containerMatchMessages == null) {
        break missingId;
      }

      id = R.id.containerVideoView;
      ConstraintLayout containerVideoView = LazyUtils.findView(id, rootView);
      if (containerVideoView == null) {
        break missingId;
      }

      id = R.id.containerWebView;
      FrameLayout containerWebView = LazyUtils.findView(id, rootView);
      if (containerWebView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = LazyUtils.findView(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dotMatchMessagesUnread;
      View dotMatchMessagesUnread = LazyUtils.findView(id, rootView);
      if (dotMatchMessagesUnread == null) {
        break missingId;
      }

      id = R.id.flBetCart;
      FrameLayout flBetCart = LazyUtils.findView(id, rootView);
      if (flBetCart == null) {
        break missingId;
      }

      // The id is fl_pip, while the field is flPip. The resource name in any error message will
      // show the snake-case form.
      id = R.id.fl_pip;
      FrameLayout flPip = LazyUtils.findView(id, rootView);
      if (flPip == null) {
        break missingId;
      }

      id = R.id.imgAnimation;
      ImageView imgAnimation = LazyUtils.findView(id, rootView);
      if (imgAnimation == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = LazyUtils.findView(id, rootView);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgKd;
      ShapeableImageView imgKd = LazyUtils.findView(id, rootView);
      if (imgKd == null) {
        break missingId;
      }

      id = R.id.imgMatchMessages;
      ImageView imgMatchMessages = LazyUtils.findView(id, rootView);
      if (imgMatchMessages == null) {
        break missingId;
      }

      id = R.id.imgPip;
      ImageView imgPip = LazyUtils.findView(id, rootView);
      if (imgPip == null) {
        break missingId;
      }

      id = R.id.imgTitleShare;
      ImageView imgTitleShare = LazyUtils.findView(id, rootView);
      if (imgTitleShare == null) {
        break missingId;
      }

      id = R.id.imgTopKd;
      ShapeableImageView imgTopKd = LazyUtils.findView(id, rootView);
      if (imgTopKd == null) {
        break missingId;
      }

      id = R.id.imgTopZd;
      ShapeableImageView imgTopZd = LazyUtils.findView(id, rootView);
      if (imgTopZd == null) {
        break missingId;
      }

      id = R.id.imgZd;
      ShapeableImageView imgZd = LazyUtils.findView(id, rootView);
      if (imgZd == null) {
        break missingId;
      }

      id = R.id.ivLeagueLogo;
      ImageView ivLeagueLogo = LazyUtils.findView(id, rootView);
      if (ivLeagueLogo == null) {
        break missingId;
      }

      id = R.id.ivMatchCollect;
      ImageView ivMatchCollect = LazyUtils.findView(id, rootView);
      if (ivMatchCollect == null) {
        break missingId;
      }

      id = R.id.ivToolBarBg;
      ImageView ivToolBarBg = LazyUtils.findView(id, rootView);
      if (ivToolBarBg == null) {
        break missingId;
      }

      id = R.id.ivVideoKd;
      ImageView ivVideoKd = LazyUtils.findView(id, rootView);
      if (ivVideoKd == null) {
        break missingId;
      }

      id = R.id.ivVideoZd;
      ImageView ivVideoZd = LazyUtils.findView(id, rootView);
      if (ivVideoZd == null) {
        break missingId;
      }

      id = R.id.ivXqy;
      ImageView ivXqy = LazyUtils.findView(id, rootView);
      if (ivXqy == null) {
        break missingId;
      }

      id = R.id.linKdVideo;
      LinearLayout linKdVideo = LazyUtils.findView(id, rootView);
      if (linKdVideo == null) {
        break missingId;
      }

      id = R.id.linMatchResult;
      LinearLayout linMatchResult = LazyUtils.findView(id, rootView);
      if (linMatchResult == null) {
        break missingId;
      }

      id = R.id.linMatchTopResult;
      LinearLayout linMatchTopResult = LazyUtils.findView(id, rootView);
      if (linMatchTopResult == null) {
        break missingId;
      }

      id = R.id.linTitleCenter;
      LinearLayout linTitleCenter = LazyUtils.findView(id, rootView);
      if (linTitleCenter == null) {
        break missingId;
      }

      id = R.id.linTop;
      LinearLayout linTop = LazyUtils.findView(id, rootView);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.linZdVideo;
      LinearLayout linZdVideo = LazyUtils.findView(id, rootView);
      if (linZdVideo == null) {
        break missingId;
      }

      id = R.id.ll_just_result;
      LinearLayout llJustResult = LazyUtils.findView(id, rootView);
      if (llJustResult == null) {
        break missingId;
      }

      id = R.id.llLeague;
      LinearLayout llLeague = LazyUtils.findView(id, rootView);
      if (llLeague == null) {
        break missingId;
      }

      // For includes, the lookup is typed as a plain View. The view found is passed to
      // ItemAdvertisementBinding.bind, and that call binds the include's inner views, not this
      // block.
      id = R.id.lyAdv;
      View lyAdv = LazyUtils.findView(id, rootView);
      if (lyAdv == null) {
        break missingId;
      }
      // The nested binding, not the raw include view, is what reaches the constructor and the
      // lyAdv field. lyBottomAdv and lyTopAdv follow the same pattern below.
      ItemAdvertisementBinding lyAdvBinding = ItemAdvertisementBinding.bind(lyAdv);

      id = R.id.lyBottomAdv;
      View lyBottomAdv = LazyUtils.findView(id, rootView);
      if (lyBottomAdv == null) {
        break missingId;
      }
      ItemAdvertisementBinding lyBottomAdvBinding = ItemAdvertisementBinding.bind(lyBottomAdv);

      id = R.id.lyTopAdv;
      View lyTopAdv = LazyUtils.findView(id, rootView);
      if (lyTopAdv == null) {
        break missingId;
      }
      ItemAdvertisementBinding lyTopAdvBinding = ItemAdvertisementBinding.bind(lyTopAdv);

      id = R.id.noData;
      LinearLayout noData = LazyUtils.findView(id, rootView);
      if (noData == null) {
        break missingId;
      }

      id = R.id.normalGroup;
      Group normalGroup = LazyUtils.findView(id, rootView);
      if (normalGroup == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBar statusBar = LazyUtils.findView(id, rootView);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      Group tabGroup = LazyUtils.findView(id, rootView);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = LazyUtils.findView(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleGroup;
      Group titleGroup = LazyUtils.findView(id, rootView);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = LazyUtils.findView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBetCnt;
      TextView tvBetCnt = LazyUtils.findView(id, rootView);
      if (tvBetCnt == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      TextView tvLeagueName = LazyUtils.findView(id, rootView);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tvMatchTime;
      TextView tvMatchTime = LazyUtils.findView(id, rootView);
      if (tvMatchTime == null) {
        break missingId;
      }

      id = R.id.tvTopMatchTime;
      TextView tvTopMatchTime = LazyUtils.findView(id, rootView);
      if (tvTopMatchTime == null) {
        break missingId;
      }

      id = R.id.tvVideoKd;
      TextView tvVideoKd = LazyUtils.findView(id, rootView);
      if (tvVideoKd == null) {
        break missingId;
      }

      id = R.id.tvVideoScore;
      TextView tvVideoScore = LazyUtils.findView(id, rootView);
      if (tvVideoScore == null) {
        break missingId;
      }

      id = R.id.tvVideoZd;
      TextView tvVideoZd = LazyUtils.findView(id, rootView);
      if (tvVideoZd == null) {
        break missingId;
      }

      id = R.id.txtKdName;
      TextView txtKdName = LazyUtils.findView(id, rootView);
      if (txtKdName == null) {
        break missingId;
      }

      id = R.id.txtKdScore;
      TextView txtKdScore = LazyUtils.findView(id, rootView);
      if (txtKdScore == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = LazyUtils.findView(id, rootView);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTopKdScore;
      TextView txtTopKdScore = LazyUtils.findView(id, rootView);
      if (txtTopKdScore == null) {
        break missingId;
      }

      id = R.id.txtTopVs;
      TextView txtTopVs = LazyUtils.findView(id, rootView);
      if (txtTopVs == null) {
        break missingId;
      }

      id = R.id.txtTopZdScore;
      TextView txtTopZdScore = LazyUtils.findView(id, rootView);
      if (txtTopZdScore == null) {
        break missingId;
      }

      id = R.id.txtVs;
      TextView txtVs = LazyUtils.findView(id, rootView);
      if (txtVs == null) {
        break missingId;
      }

      id = R.id.txtZdName;
      TextView txtZdName = LazyUtils.findView(id, rootView);
      if (txtZdName == null) {
        break missingId;
      }

      id = R.id.txtZdScore;
      TextView txtZdScore = LazyUtils.findView(id, rootView);
      if (txtZdScore == null) {
        break missingId;
      }

      id = R.id.vStatusBg;
      View vStatusBg = LazyUtils.findView(id, rootView);
      if (vStatusBg == null) {
        break missingId;
      }

      // The ViewStub is bound as a stub. Binding therefore assumes the stub is still in the tree
      // under this id when bind runs.
      id = R.id.vStubNoInternet;
      ViewStub vStubNoInternet = LazyUtils.findView(id, rootView);
      if (vStubNoInternet == null) {
        break missingId;
      }

      id = R.id.vStubPoint;
      ViewStub vStubPoint = LazyUtils.findView(id, rootView);
      if (vStubPoint == null) {
        break missingId;
      }

      id = R.id.vXqyP;
      FrameLayout vXqyP = LazyUtils.findView(id, rootView);
      if (vXqyP == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = LazyUtils.findView(id, rootView);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = LazyUtils.findView(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field. Both casts act on the same object,
      // which is why getRoot() and clRoot match. The argument order must follow the constructor's
      // parameter list exactly, because neighbouring parameters often share a type.
      return new ActivityMatchDetailBinding((ConstraintLayout) rootView, appBar, btnBetCart,
          clRoot, collToolBar, conParent, container, containerHeader, containerMatchCollect,
          containerMatchMessages, containerVideoView, containerWebView, divider,
          dotMatchMessagesUnread, flBetCart, flPip, imgAnimation, imgBack, imgKd, imgMatchMessages,
          imgPip, imgTitleShare, imgTopKd, imgTopZd, imgZd, ivLeagueLogo, ivMatchCollect,
          ivToolBarBg, ivVideoKd, ivVideoZd, ivXqy, linKdVideo, linMatchResult, linMatchTopResult,
          linTitleCenter, linTop, linZdVideo, llJustResult, llLeague, lyAdvBinding, lyBottomAdvBinding,
          lyTopAdvBinding, noData, normalGroup, statusBar, tabGroup, tabLayout, titleGroup, toolbar,
          tvBetCnt, tvLeagueName, tvMatchTime, tvTopMatchTime, tvVideoKd, tvVideoScore, tvVideoZd,
          txtKdName, txtKdScore, txtStatus, txtTopKdScore, txtTopVs, txtTopZdScore, txtVs,
          txtZdName, txtZdScore, vStatusBg, vStubNoInternet, vStubPoint, vXqyP, videoView,
          viewPager);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // of the form package:id/entry. For example, a failed R.id.fl_pip lookup gives a name ending
    // in :id/fl_pip.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of bind or inflate are not
    // forced to catch it. For example, a layout without btnBetCart makes the message "Missing
    // required view with ID: " followed by that view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
