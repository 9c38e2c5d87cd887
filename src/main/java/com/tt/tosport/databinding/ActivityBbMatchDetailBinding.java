/*
 * Holds a typed reference to each id'd view of the activity_bb_match_detail layout, so a screen
 * can reach them without repeated lookups. Callers either use an inflate overload, which ends in
 * bind, or pass an already inflated root straight to bind. bind looks up each required child under
 * the root in a fixed order and stops at the first one that is absent. It then turns that id into
 * a readable resource name for the exception. Three advertisement children are wrapped in their
 * own ItemAdvertisementBinding objects, and the root itself also serves as the clRoot field.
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

/**
 * Implements RootViewProvider through getRoot, so code written against that contract can get the
 * layout root without knowing this concrete binding type. The constructor is private, so instances
 * come only from bind, either directly or through inflate.
 */
public final class ActivityBbMatchDetailBinding implements RootViewProvider {
  /**
   * Root of the inflated hierarchy, kept private and exposed through getRoot. It is the same
   * object as clRoot, because bind passes the root for both constructor parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton btnBetCart;

  /**
   * Not found by id: bind casts the root view itself, so clRoot and getRoot() return the identical
   * ConstraintLayout instance.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CollapsingToolbarLayout collToolBar;

  @NonNull
  public final ConstraintLayout conParent;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ConstraintLayout containerHeader;

  @NonNull
  public final FrameLayout containerMatchCollect;

  @NonNull
  public final FrameLayout containerMatchMessages;

  @NonNull
  public final ConstraintLayout containerVideoView;

  @NonNull
  public final FrameLayout containerWebView;

  /**
   * Declared as a plain View, so bind assigns it without a cast, and any widget class at this id
   * in the layout satisfies the field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dotMatchMessagesUnread;

  @NonNull
  public final FrameLayout flBetCart;

  @NonNull
  public final FrameLayout flPip;

  @NonNull
  public final ImageView imgAnimation;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ShapeableImageView imgKd;

  @NonNull
  public final ImageView imgMatchMessages;

  @NonNull
  public final ImageView imgPip;

  @NonNull
  public final ImageView imgTitleShare;

  @NonNull
  public final ShapeableImageView imgTopKd;

  @NonNull
  public final ShapeableImageView imgTopZd;

  @NonNull
  public final ShapeableImageView imgZd;

  @NonNull
  public final ImageView ivLeagueLogo;

  @NonNull
  public final ImageView ivMatchCollect;

  @NonNull
  public final ImageView ivToolBarBg;

  @NonNull
  public final ImageView ivVideoKd;

  @NonNull
  public final ImageView ivVideoZd;

  @NonNull
  public final ImageView ivXqy;

  @NonNull
  public final LinearLayout linKdVideo;

  @NonNull
  public final LinearLayout linMatchResult;

  @NonNull
  public final LinearLayout linMatchTopResult;

  @NonNull
  public final LinearLayout linTitleCenter;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final LinearLayout linZdVideo;

  @NonNull
  public final LinearLayout llJustResult;

  @NonNull
  public final LinearLayout llLeague;

  /**
   * Nested binding for an included advertisement layout. bind finds the include's root view by id
   * and hands it to ItemAdvertisementBinding.bind. Any exception thrown by that nested bind
   * propagates out of this class's bind unchanged.
   */
  @NonNull
  public final ItemAdvertisementBinding lyAdv;

  /**
   * Second nested advertisement binding, built the same way as lyAdv from its own include root.
   */
  @NonNull
  public final ItemAdvertisementBinding lyBottomAdv;

  /**
   * Third nested advertisement binding, built the same way as lyAdv from its own include root.
   */
  @NonNull
  public final ItemAdvertisementBinding lyTopAdv;

  @NonNull
  public final LinearLayout noData;

  /**
   * A ConstraintLayout Group helper: setting its visibility applies to every view it references,
   * so one call toggles several widgets together. The same holds for tabGroup and titleGroup.
   */
  @NonNull
  public final Group normalGroup;

  /**
   * Project-specific view class; the binding only holds the reference and configures nothing on
   * it.
   */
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
  public final TextView tvBetCnt;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final TextView tvTopMatchTime;

  @NonNull
  public final TextView tvVideoKd;

  @NonNull
  public final TextView tvVideoScore;

  @NonNull
  public final TextView tvVideoZd;

  @NonNull
  public final TextView txtKdName;

  @NonNull
  public final TextView txtKdScore;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTopKdScore;

  @NonNull
  public final TextView txtTopVs;

  @NonNull
  public final TextView txtTopZdScore;

  @NonNull
  public final TextView txtVs;

  @NonNull
  public final TextView txtZdName;

  @NonNull
  public final TextView txtZdScore;

  @NonNull
  public final View vStatusBg;

  /**
   * Holds the ViewStub placeholder, not the layout it inflates. After inflate() a ViewStub removes
   * itself from its parent, so this field then refers to a detached view. The inflated content has
   * to be taken from inflate()'s return value instead.
   */
  @NonNull
  public final ViewStub vStubNoInternet;

  /**
   * Same placeholder rule as vStubNoInternet: the field keeps the stub, not whatever it later
   * inflates.
   */
  @NonNull
  public final ViewStub vStubPoint;

  @NonNull
  public final FrameLayout vXqyP;

  /**
   * The binding attaches no player to this media3 view; it only hands over the reference.
   */
  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null. The constructor itself performs no checks and only stores the references.
   */
  private ActivityBbMatchDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FloatingActionButton btnBetCart,
      @NonNull ConstraintLayout clRoot, @NonNull CollapsingToolbarLayout collToolBar,
      @NonNull ConstraintLayout conParent, @NonNull CoordinatorLayout container,
      @NonNull ConstraintLayout containerHeader, @NonNull FrameLayout containerMatchCollect,
      @NonNull FrameLayout containerMatchMessages, @NonNull ConstraintLayout containerVideoView,
      @NonNull FrameLayout containerWebView, @NonNull View divider,
      @NonNull View dotMatchMessagesUnread, @NonNull FrameLayout flBetCart,
      @NonNull FrameLayout flPip, @NonNull ImageView imgAnimation, @NonNull ImageView imgBack,
      @NonNull ShapeableImageView imgKd, @NonNull ImageView imgMatchMessages,
      @NonNull ImageView imgPip, @NonNull ImageView imgTitleShare,
      @NonNull ShapeableImageView imgTopKd, @NonNull ShapeableImageView imgTopZd,
      @NonNull ShapeableImageView imgZd, @NonNull ImageView ivLeagueLogo,
      @NonNull ImageView ivMatchCollect, @NonNull ImageView ivToolBarBg,
      @NonNull ImageView ivVideoKd, @NonNull ImageView ivVideoZd, @NonNull ImageView ivXqy,
      @NonNull LinearLayout linKdVideo, @NonNull LinearLayout linMatchResult,
      @NonNull LinearLayout linMatchTopResult, @NonNull LinearLayout linTitleCenter,
      @NonNull LinearLayout linTop, @NonNull LinearLayout linZdVideo,
      @NonNull LinearLayout llJustResult, @NonNull LinearLayout llLeague,
      @NonNull ItemAdvertisementBinding lyAdv, @NonNull ItemAdvertisementBinding lyBottomAdv,
      @NonNull ItemAdvertisementBinding lyTopAdv, @NonNull LinearLayout noData,
      @NonNull Group normalGroup, @NonNull StatusBar statusBar, @NonNull Group tabGroup,
      @NonNull TabLayout tabLayout, @NonNull Group titleGroup, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvBetCnt, @NonNull TextView tvLeagueName, @NonNull TextView tvMatchTime,
      @NonNull TextView tvTopMatchTime, @NonNull TextView tvVideoKd, @NonNull TextView tvVideoScore,
      @NonNull TextView tvVideoZd, @NonNull TextView txtKdName, @NonNull TextView txtKdScore,
      @NonNull TextView txtStatus, @NonNull TextView txtTopKdScore, @NonNull TextView txtTopVs,
      @NonNull TextView txtTopZdScore, @NonNull TextView txtVs, @NonNull TextView txtZdName,
      @NonNull TextView txtZdScore, @NonNull View vStatusBg, @NonNull ViewStub vStubNoInternet,
      @NonNull ViewStub vStubPoint, @NonNull FrameLayout vXqyP, @NonNull PlayerView videoView,
      @NonNull ViewPager2 viewPager) {
    // Every field is final, so each is written exactly once here and never changes for the life of
    // the binding.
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

  /**
   * Returns the object stored as rootView, which is also clRoot. No lookup happens here, so the
   * call is cheap and can be repeated freely.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: inflates with no parent and without attaching. The root therefore
   * receives no layout parameters from a parent, and the caller decides where to place it.
   */
  @NonNull
  public static ActivityBbMatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, LayoutInflater uses it to build layout params that match the parent
   * type, even though attachment is done separately below. If attachToParent is true, parent must
   * be non-null, because the code calls parent.addView on it.
   */
  @NonNull
  public static ActivityBbMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
    // than the parent. bind needs that root because it casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_bb_match_detail, parent, false);
    if (attachToParent) {
      // Attachment happens before bind runs, so if bind then throws, the new root is already a
      // child of parent.
      parent.addView(root);
    }
    // Any missing-view or cast exception from bind reaches the caller of inflate unchanged.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, since it is cast for both rootView and clRoot; any other
   * root class throws ClassCastException. A child found with the wrong class also throws
   * ClassCastException at its cast, not the missing-view NullPointerException. Lookups search
   * under rootView, so a view from an unrelated layout fails on the first id, appBar.
   */
  @NonNull
  public static ActivityBbMatchDetailBinding bind(@NonNull View rootView) {
    // Every child is required; the first id that cannot be found is reported.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id that failed, and
    // the success path returns from inside. Code after the block therefore runs only on failure.
    // Example: if appBar and btnBetCart are found but collToolBar is null, id equals
    // R.id.collToolBar when control leaves the block.
    missingId: {
      // id is set before each lookup, not after, so that a break reports the view just attempted
      // rather than the previous one.
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) LazyUtils.findChildViewById(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnBetCart;
      FloatingActionButton btnBetCart = (FloatingActionButton) LazyUtils.findChildViewById(id, rootView);
      if (btnBetCart == null) {
        break missingId;
      }

      // The root is cast rather than searched, so there is no null check. A root that is not a
      // ConstraintLayout fails here with ClassCastException before any later lookup runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.collToolBar;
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

      id = R.id.containerMatchCollect;
      FrameLayout containerMatchCollect = (FrameLayout) LazyUtils.findChildViewById(id, rootView);
      if (containerMatchCollect == null) {
        break missingId;
      }

      id = R.id.containerMatchMessages;
      FrameLayout containerMatchMessages = (FrameLayout) LazyUtils.findChildViewById(id, rootView);
      if (containerMatchMessages == null) {
        break missingId;
      }

      id = R.id.containerVideoView;
      ConstraintLayout containerVideoView = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (containerVideoView == null) {
        break missingId;
      }

      id = R.id.containerWebView;
      FrameLayout containerWebView = (FrameLayout) LazyUtils.findChildViewById(id, rootView);
      if (containerWebView == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast for a plain View, so only a null result can fail this step.
      View divider = LazyUtils.findChildViewById(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dotMatchMessagesUnread;
      View dotMatchMessagesUnread = LazyUtils.findChildViewById(id, rootView);
      if (dotMatchMessagesUnread == null) {
        break missingId;
      }

      id = R.id.flBetCart;
      FrameLayout flBetCart = (FrameLayout) LazyUtils.findChildViewById(id, rootView);
      if (flBetCart == null) {
        break missingId;
      }

      // The resource id is fl_pip while the field is flPip. The id name, not the field name, is
      // what appears in the exception message.
      id = R.id.fl_pip;
      FrameLayout flPip = (FrameLayout) LazyUtils.findChildViewById(id, rootView);
      if (flPip == null) {
        break missingId;
      }

      id = R.id.imgAnimation;
      ImageView imgAnimation = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (imgAnimation == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgKd;
      ShapeableImageView imgKd = (ShapeableImageView) LazyUtils.findChildViewById(id, rootView);
      if (imgKd == null) {
        break missingId;
      }

      id = R.id.imgMatchMessages;
      ImageView imgMatchMessages = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (imgMatchMessages == null) {
        break missingId;
      }

      id = R.id.imgPip;
      ImageView imgPip = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (imgPip == null) {
        break missingId;
      }

      id = R.id.imgTitleShare;
      ImageView imgTitleShare = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (imgTitleShare == null) {
        break missingId;
      }

      id = R.id.imgTopKd;
      ShapeableImageView imgTopKd = (ShapeableImageView) LazyUtils.findChildViewById(id, rootView);
      if (imgTopKd == null) {
        break missingId;
      }

      id = R.id.imgTopZd;
      ShapeableImageView imgTopZd = (ShapeableImageView) LazyUtils.findChildViewById(id, rootView);
      if (imgTopZd == null) {
        break missingId;
      }

      id = R.id.imgZd;
      ShapeableImageView imgZd = (ShapeableImageView) LazyUtils.findChildViewById(id, rootView);
      if (imgZd == null) {
        break missingId;
      }

      id = R.id.ivLeagueLogo;
      ImageView ivLeagueLogo = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivLeagueLogo == null) {
        break missingId;
      }

      id = R.id.ivMatchCollect;
      ImageView ivMatchCollect = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivMatchCollect == null) {
        break missingId;
      }

      id = R.id.ivToolBarBg;
      ImageView ivToolBarBg = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivToolBarBg == null) {
        break missingId;
      }

      id = R.id.ivVideoKd;
      ImageView ivVideoKd = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivVideoKd == null) {
        break missingId;
      }

      id = R.id.ivVideoZd;
      ImageView ivVideoZd = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivVideoZd == null) {
        break missingId;
      }

      id = R.id.ivXqy;
      ImageView ivXqy = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivXqy == null) {
        break missingId;
      }

      id = R.id.linKdVideo;
      LinearLayout linKdVideo = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (linKdVideo == null) {
        break missingId;
      }

      id = R.id.linMatchResult;
      LinearLayout linMatchResult = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (linMatchResult == null) {
        break missingId;
      }

      id = R.id.linMatchTopResult;
      LinearLayout linMatchTopResult = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (linMatchTopResult == null) {
        break missingId;
      }

      id = R.id.linTitleCenter;
      LinearLayout linTitleCenter = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (linTitleCenter == null) {
        break missingId;
      }

      id = R.id.linTop;
      LinearLayout linTop = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.linZdVideo;
      LinearLayout linZdVideo = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (linZdVideo == null) {
        break missingId;
      }

      // As with fl_pip, a missing view here is reported as ll_just_result, not as llJustResult.
      id = R.id.ll_just_result;
      LinearLayout llJustResult = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llJustResult == null) {
        break missingId;
      }

      id = R.id.llLeague;
      LinearLayout llLeague = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llLeague == null) {
        break missingId;
      }

      id = R.id.lyAdv;
      // The include's root is fetched as a plain View, and the null check runs before wrapping. An
      // absent include is therefore reported under its own id instead of failing inside the nested
      // bind.
      View lyAdv = LazyUtils.findChildViewById(id, rootView);
      if (lyAdv == null) {
        break missingId;
      }
      // Wrapped at once, so a problem inside the nested advertisement layout surfaces before any
      // later sibling is searched.
      ItemAdvertisementBinding binding_lyAdv = ItemAdvertisementBinding.bind(lyAdv);

      id = R.id.lyBottomAdv;
      View lyBottomAdv = LazyUtils.findChildViewById(id, rootView);
      if (lyBottomAdv == null) {
        break missingId;
      }
      ItemAdvertisementBinding binding_lyBottomAdv = ItemAdvertisementBinding.bind(lyBottomAdv);

      id = R.id.lyTopAdv;
      View lyTopAdv = LazyUtils.findChildViewById(id, rootView);
      if (lyTopAdv == null) {
        break missingId;
      }
      ItemAdvertisementBinding binding_lyTopAdv = ItemAdvertisementBinding.bind(lyTopAdv);

      id = R.id.noData;
      LinearLayout noData = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (noData == null) {
        break missingId;
      }

      id = R.id.normalGroup;
      // A Group is a helper rather than a drawn widget, yet it carries an id and is found the same
      // way as the other children.
      Group normalGroup = (Group) LazyUtils.findChildViewById(id, rootView);
      if (normalGroup == null) {
        break missingId;
      }

      id = R.id.statusBar;
      // Cast to the project's StatusBar class, so the layout must declare that class, or a
      // subclass, at this id.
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

      id = R.id.tvBetCnt;
      TextView tvBetCnt = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvBetCnt == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      TextView tvLeagueName = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tvMatchTime;
      TextView tvMatchTime = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvMatchTime == null) {
        break missingId;
      }

      id = R.id.tvTopMatchTime;
      TextView tvTopMatchTime = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvTopMatchTime == null) {
        break missingId;
      }

      id = R.id.tvVideoKd;
      TextView tvVideoKd = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvVideoKd == null) {
        break missingId;
      }

      id = R.id.tvVideoScore;
      TextView tvVideoScore = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvVideoScore == null) {
        break missingId;
      }

      id = R.id.tvVideoZd;
      TextView tvVideoZd = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvVideoZd == null) {
        break missingId;
      }

      id = R.id.txtKdName;
      TextView txtKdName = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtKdName == null) {
        break missingId;
      }

      id = R.id.txtKdScore;
      TextView txtKdScore = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtKdScore == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTopKdScore;
      TextView txtTopKdScore = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtTopKdScore == null) {
        break missingId;
      }

      id = R.id.txtTopVs;
      TextView txtTopVs = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtTopVs == null) {
        break missingId;
      }

      id = R.id.txtTopZdScore;
      TextView txtTopZdScore = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtTopZdScore == null) {
        break missingId;
      }

      id = R.id.txtVs;
      TextView txtVs = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtVs == null) {
        break missingId;
      }

      id = R.id.txtZdName;
      TextView txtZdName = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtZdName == null) {
        break missingId;
      }

      id = R.id.txtZdScore;
      TextView txtZdScore = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtZdScore == null) {
        break missingId;
      }

      id = R.id.vStatusBg;
      View vStatusBg = LazyUtils.findChildViewById(id, rootView);
      if (vStatusBg == null) {
        break missingId;
      }

      id = R.id.vStubNoInternet;
      // An inflated ViewStub removes itself from its parent. Calling bind again after this stub
      // has been inflated therefore no longer finds the original stub at this id.
      ViewStub vStubNoInternet = (ViewStub) LazyUtils.findChildViewById(id, rootView);
      if (vStubNoInternet == null) {
        break missingId;
      }

      id = R.id.vStubPoint;
      ViewStub vStubPoint = (ViewStub) LazyUtils.findChildViewById(id, rootView);
      if (vStubPoint == null) {
        break missingId;
      }

      id = R.id.vXqyP;
      FrameLayout vXqyP = (FrameLayout) LazyUtils.findChildViewById(id, rootView);
      if (vXqyP == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The layout must declare media3's PlayerView, or a subclass, at this id, or the cast throws
      // ClassCastException.
      PlayerView videoView = (PlayerView) LazyUtils.findChildViewById(id, rootView);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last lookup: getting past this check means every required child was found.
      ViewPager2 viewPager = (ViewPager2) LazyUtils.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, such as the TextView fields, so their
      // order must match the constructor exactly. A swap still compiles but wires the wrong view
      // to a field. The three advertisement arguments are the nested bindings, not the raw include
      // views.
      return new ActivityBbMatchDetailBinding((ConstraintLayout) rootView, appBar, btnBetCart,
          clRoot, collToolBar, conParent, container, containerHeader, containerMatchCollect,
          containerMatchMessages, containerVideoView, containerWebView, divider,
          dotMatchMessagesUnread, flBetCart, flPip, imgAnimation, imgBack, imgKd, imgMatchMessages,
          imgPip, imgTitleShare, imgTopKd, imgTopZd, imgZd, ivLeagueLogo, ivMatchCollect,
          ivToolBarBg, ivVideoKd, ivVideoZd, ivXqy, linKdVideo, linMatchResult, linMatchTopResult,
          linTitleCenter, linTop, linZdVideo, llJustResult, llLeague, binding_lyAdv,
          binding_lyBottomAdv, binding_lyTopAdv, noData, normalGroup, statusBar, tabGroup, tabLayout,
          titleGroup, toolbar, tvBetCnt, tvLeagueName, tvMatchTime, tvTopMatchTime, tvVideoKd,
          tvVideoScore, tvVideoZd, txtKdName, txtKdScore, txtStatus, txtTopKdScore, txtTopVs,
          txtTopZdScore, txtVs, txtZdName, txtZdScore, vStatusBg, vStubNoInternet, vStubPoint,
          vXqyP, videoView, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, for example ending in id/collToolBar for the earlier case. It
    // throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the fixed prefix, so the message names exactly one view:
    // the first one found missing in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
