/*
 * Maps the views of the fragment_home layout onto typed fields. inflate builds the tree from that
 * layout and passes its root to bind. bind searches the root's subtree for each required id in a
 * fixed order and constructs the binding only when every id is present. Two included advertisement
 * layouts are wrapped in their own ItemAdvertisementBinding objects as they are found. The root
 * itself is never looked up; bind casts it to ToSportHomeRefreshLayout and stores it both as
 * rootView and as refreshLayout.
 */
package com.tt.tosport.databinding;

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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.R;
import com.tt.tosport.component.ToSportHomeRefreshLayout;
import com.tt.tosport.ui.home.widget.HomeBannerMatchWidget;
import com.tt.tosport.ui.home.widget.HomeRecommendWidget;
import com.tt.tosport.ui.home.widget.HomeRollWidget;

/**
 * Every field is final and set once by the private constructor, so a binding is obtained only
 * through inflate or bind and never switches to a different view afterwards.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The same object as refreshLayout; getRoot returns it typed as ToSportHomeRefreshLayout, so
   * callers need no cast.
   */
  @NonNull
  private final ToSportHomeRefreshLayout rootView;

  @NonNull
  public final TextView StickyTvAllGame1;

  @NonNull
  public final FloatingActionButton btnBetCart;

  @NonNull
  public final ShapeableImageView btnMode;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout containerSearch;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final FrameLayout flBetCart;

  @NonNull
  public final HomeBannerMatchWidget hbmHomeBannerMatch;

  @NonNull
  public final LinearLayout hotBottom;

  @NonNull
  public final LinearLayout hotTop;

  @NonNull
  public final HomeRecommendWidget hrHomeRecommend;

  @NonNull
  public final HomeRollWidget hrHomeRoll;

  @NonNull
  public final ImageView imgToolBar;

  @NonNull
  public final ConstraintLayout inToolbar;

  @NonNull
  public final ImageView ivGoToCollect;

  @NonNull
  public final ImageView ivLeagueLogo;

  @NonNull
  public final ImageView ivState3;

  @NonNull
  public final LinearLayout linShowHidden1;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTopLeague;

  /**
   * Not a view but a nested binding over the included advertisement layout; the view found under
   * R.id.lyAdvBanner is what was handed to its bind, and its own fields reach that include's
   * children.
   */
  @NonNull
  public final ItemAdvertisementBinding lyAdvBanner;

  /**
   * A second, independent nested binding of the same layout type. The outer ids keep the two
   * included copies apart, since a plain search for an inner id would stop at whichever copy it
   * meets first.
   */
  @NonNull
  public final ItemAdvertisementBinding lyAdvBottom;

  /**
   * Filled by casting the root rather than by an id lookup, so it is identical to getRoot().
   */
  @NonNull
  public final ToSportHomeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final MaterialDivider stickyDivider;

  @NonNull
  public final ImageView stickyIvGoToCollect;

  @NonNull
  public final ImageView stickyIvLeagueLogo;

  @NonNull
  public final LinearLayout stickyLlTopLeague;

  @NonNull
  public final LinearLayout stickyRollCon;

  @NonNull
  public final ConstraintLayout stickyTabCon;

  @NonNull
  public final TabLayout stickyTabLayout;

  @NonNull
  public final TextView stickyTvLeagueName;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAllGame;

  @NonNull
  public final TextView tvBetCnt;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvState3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeName;

  /**
   * A ViewStub detaches itself from the hierarchy when inflated, so afterwards this field refers
   * to the removed stub rather than to the inflated content.
   */
  @NonNull
  public final ViewStub vStubNoInternet;

  /**
   * A separate stub from vStubNoInternet; each can be inflated once, independently of the other.
   */
  @NonNull
  public final ViewStub vStubNoInternetFullScreen;

  @NonNull
  public final ViewPager2 vpMatchType;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   * Several neighbouring parameters share a type (two TabLayouts, many TextViews), so a reordered
   * argument in bind would still compile and silently mis-wire fields.
   */
  private FragmentHomeBinding(@NonNull ToSportHomeRefreshLayout rootView,
      @NonNull TextView StickyTvAllGame1, @NonNull FloatingActionButton btnBetCart,
      @NonNull ShapeableImageView btnMode, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout containerSearch, @NonNull LinearLayout contentLayout,
      @NonNull MaterialDivider divider, @NonNull FrameLayout flBetCart,
      @NonNull HomeBannerMatchWidget hbmHomeBannerMatch, @NonNull LinearLayout hotBottom,
      @NonNull LinearLayout hotTop, @NonNull HomeRecommendWidget hrHomeRecommend,
      @NonNull HomeRollWidget hrHomeRoll, @NonNull ImageView imgToolBar,
      @NonNull ConstraintLayout inToolbar, @NonNull ImageView ivGoToCollect,
      @NonNull ImageView ivLeagueLogo, @NonNull ImageView ivState3,
      @NonNull LinearLayout linShowHidden1, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llTopLeague, @NonNull ItemAdvertisementBinding lyAdvBanner,
      @NonNull ItemAdvertisementBinding lyAdvBottom,
      @NonNull ToSportHomeRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull FrameLayout statusBar, @NonNull MaterialDivider stickyDivider,
      @NonNull ImageView stickyIvGoToCollect, @NonNull ImageView stickyIvLeagueLogo,
      @NonNull LinearLayout stickyLlTopLeague, @NonNull LinearLayout stickyRollCon,
      @NonNull ConstraintLayout stickyTabCon, @NonNull TabLayout stickyTabLayout,
      @NonNull TextView stickyTvLeagueName, @NonNull TabLayout tabLayout,
      @NonNull TextView tvAllGame, @NonNull TextView tvBetCnt, @NonNull TextView tvLeagueName,
      @NonNull TextView tvState3, @NonNull TextView tvTitle, @NonNull TextView tvTypeName,
      @NonNull ViewStub vStubNoInternet, @NonNull ViewStub vStubNoInternetFullScreen,
      @NonNull ViewPager2 vpMatchType) {
    this.rootView = rootView;
    this.StickyTvAllGame1 = StickyTvAllGame1;
    this.btnBetCart = btnBetCart;
    this.btnMode = btnMode;
    this.container = container;
    this.containerSearch = containerSearch;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.flBetCart = flBetCart;
    this.hbmHomeBannerMatch = hbmHomeBannerMatch;
    this.hotBottom = hotBottom;
    this.hotTop = hotTop;
    this.hrHomeRecommend = hrHomeRecommend;
    this.hrHomeRoll = hrHomeRoll;
    this.imgToolBar = imgToolBar;
    this.inToolbar = inToolbar;
    this.ivGoToCollect = ivGoToCollect;
    this.ivLeagueLogo = ivLeagueLogo;
    this.ivState3 = ivState3;
    this.linShowHidden1 = linShowHidden1;
    this.llTop = llTop;
    this.llTopLeague = llTopLeague;
    this.lyAdvBanner = lyAdvBanner;
    this.lyAdvBottom = lyAdvBottom;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.statusBar = statusBar;
    this.stickyDivider = stickyDivider;
    this.stickyIvGoToCollect = stickyIvGoToCollect;
    this.stickyIvLeagueLogo = stickyIvLeagueLogo;
    this.stickyLlTopLeague = stickyLlTopLeague;
    this.stickyRollCon = stickyRollCon;
    this.stickyTabCon = stickyTabCon;
    this.stickyTabLayout = stickyTabLayout;
    this.stickyTvLeagueName = stickyTvLeagueName;
    this.tabLayout = tabLayout;
    this.tvAllGame = tvAllGame;
    this.tvBetCnt = tvBetCnt;
    this.tvLeagueName = tvLeagueName;
    this.tvState3 = tvState3;
    this.tvTitle = tvTitle;
    this.tvTypeName = tvTypeName;
    this.vStubNoInternet = vStubNoInternet;
    this.vStubNoInternetFullScreen = vStubNoInternetFullScreen;
    this.vpMatchType = vpMatchType;
  }

  /**
   * Narrows the View return type of ViewBinding to the actual root class.
   */
  @Override
  @NonNull
  public ToSportHomeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the layout_
   * attributes on the layout's root are not turned into params here.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; a non-null parent is used only to generate matching
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching happens after inflation. A true attachToParent with a null parent makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the fragment_home ids. A root of another type fails with
   * a ClassCastException at the refreshLayout cast, and only after every lookup before that cast
   * has succeeded.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out with id still holding the id it was searching for, so the code
    // after the block can name it. A complete pass returns from inside the block and never reaches
    // that code.
    missingId: {
      // Checks run in the order written here, not the order of the view tree. For example, if both
      // btnMode and tvTitle are absent, the message names btnMode because it is checked first.
      id = R.id.StickyTvAllGame1;
      // findChildViewById returns null instead of throwing when nothing under the root has the id,
      // which makes these null checks the only missing-view path.
      TextView StickyTvAllGame1 = ViewBindings.findChildViewById(rootView, id);
      if (StickyTvAllGame1 == null) {
        break missingId;
      }

      id = R.id.btnBetCart;
      // If a view with this id exists but is not a FloatingActionButton, the generic result is
      // cast at this assignment and throws a ClassCastException instead of the missing-id
      // exception; the same holds for every typed lookup here.
      FloatingActionButton btnBetCart = ViewBindings.findChildViewById(rootView, id);
      if (btnBetCart == null) {
        break missingId;
      }

      id = R.id.btnMode;
      ShapeableImageView btnMode = ViewBindings.findChildViewById(rootView, id);
      if (btnMode == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerSearch;
      ConstraintLayout containerSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerSearch == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flBetCart;
      FrameLayout flBetCart = ViewBindings.findChildViewById(rootView, id);
      if (flBetCart == null) {
        break missingId;
      }

      id = R.id.hbmHomeBannerMatch;
      HomeBannerMatchWidget hbmHomeBannerMatch = ViewBindings.findChildViewById(rootView, id);
      if (hbmHomeBannerMatch == null) {
        break missingId;
      }

      id = R.id.hotBottom;
      LinearLayout hotBottom = ViewBindings.findChildViewById(rootView, id);
      if (hotBottom == null) {
        break missingId;
      }

      id = R.id.hotTop;
      LinearLayout hotTop = ViewBindings.findChildViewById(rootView, id);
      if (hotTop == null) {
        break missingId;
      }

      id = R.id.hrHomeRecommend;
      HomeRecommendWidget hrHomeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (hrHomeRecommend == null) {
        break missingId;
      }

      id = R.id.hrHomeRoll;
      HomeRollWidget hrHomeRoll = ViewBindings.findChildViewById(rootView, id);
      if (hrHomeRoll == null) {
        break missingId;
      }

      id = R.id.imgToolBar;
      ImageView imgToolBar = ViewBindings.findChildViewById(rootView, id);
      if (imgToolBar == null) {
        break missingId;
      }

      id = R.id.inToolbar;
      ConstraintLayout inToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inToolbar == null) {
        break missingId;
      }

      id = R.id.ivGoToCollect;
      ImageView ivGoToCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivGoToCollect == null) {
        break missingId;
      }

      id = R.id.ivLeagueLogo;
      ImageView ivLeagueLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueLogo == null) {
        break missingId;
      }

      id = R.id.ivState3;
      ImageView ivState3 = ViewBindings.findChildViewById(rootView, id);
      if (ivState3 == null) {
        break missingId;
      }

      id = R.id.linShowHidden1;
      LinearLayout linShowHidden1 = ViewBindings.findChildViewById(rootView, id);
      if (linShowHidden1 == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llTopLeague;
      LinearLayout llTopLeague = ViewBindings.findChildViewById(rootView, id);
      if (llTopLeague == null) {
        break missingId;
      }

      id = R.id.lyAdvBanner;
      // Taken as a plain View; checking the included layout's own structure is left to the nested
      // bind below.
      View lyAdvBanner = ViewBindings.findChildViewById(rootView, id);
      if (lyAdvBanner == null) {
        break missingId;
      }
      // The nested bind runs at once, before later ids are checked, so a failure it raises
      // surfaces ahead of any missing id further down.
      ItemAdvertisementBinding binding_lyAdvBanner = ItemAdvertisementBinding.bind(lyAdvBanner);

      id = R.id.lyAdvBottom;
      View lyAdvBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyAdvBottom == null) {
        break missingId;
      }
      // Bound separately from the banner copy; the two nested bindings share no views.
      ItemAdvertisementBinding binding_lyAdvBottom = ItemAdvertisementBinding.bind(lyAdvBottom);

      // findChildViewById searches only the root's descendants, never the root itself, so the root
      // is taken by cast instead. Because this cast sits between lookups, a wrong root type is
      // reported only after every earlier id has been found.
      ToSportHomeRefreshLayout refreshLayout = (ToSportHomeRefreshLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stickyDivider;
      MaterialDivider stickyDivider = ViewBindings.findChildViewById(rootView, id);
      if (stickyDivider == null) {
        break missingId;
      }

      id = R.id.stickyIvGoToCollect;
      ImageView stickyIvGoToCollect = ViewBindings.findChildViewById(rootView, id);
      if (stickyIvGoToCollect == null) {
        break missingId;
      }

      id = R.id.stickyIvLeagueLogo;
      ImageView stickyIvLeagueLogo = ViewBindings.findChildViewById(rootView, id);
      if (stickyIvLeagueLogo == null) {
        break missingId;
      }

      id = R.id.stickyLlTopLeague;
      LinearLayout stickyLlTopLeague = ViewBindings.findChildViewById(rootView, id);
      if (stickyLlTopLeague == null) {
        break missingId;
      }

      id = R.id.stickyRollCon;
      LinearLayout stickyRollCon = ViewBindings.findChildViewById(rootView, id);
      if (stickyRollCon == null) {
        break missingId;
      }

      id = R.id.stickyTabCon;
      ConstraintLayout stickyTabCon = ViewBindings.findChildViewById(rootView, id);
      if (stickyTabCon == null) {
        break missingId;
      }

      id = R.id.stickyTabLayout;
      TabLayout stickyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyTabLayout == null) {
        break missingId;
      }

      id = R.id.stickyTvLeagueName;
      TextView stickyTvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (stickyTvLeagueName == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // Distinct from stickyTabLayout above; both are required, each under its own id.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAllGame;
      TextView tvAllGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAllGame == null) {
        break missingId;
      }

      id = R.id.tvBetCnt;
      TextView tvBetCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvBetCnt == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tvState3;
      TextView tvState3 = ViewBindings.findChildViewById(rootView, id);
      if (tvState3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.vStubNoInternet;
      // Once this stub has been inflated it is detached from the tree, so calling bind again on
      // the same root afterwards can end in the missing-id exception here.
      ViewStub vStubNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (vStubNoInternet == null) {
        break missingId;
      }

      id = R.id.vStubNoInternetFullScreen;
      ViewStub vStubNoInternetFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (vStubNoInternetFullScreen == null) {
        break missingId;
      }

      id = R.id.vpMatchType;
      ViewPager2 vpMatchType = ViewBindings.findChildViewById(rootView, id);
      if (vpMatchType == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. refreshLayout is the cast
      // root, so it and the first argument are the same object.
      return new FragmentHomeBinding((ToSportHomeRefreshLayout) rootView, StickyTvAllGame1,
          btnBetCart, btnMode, container, containerSearch, contentLayout, divider, flBetCart,
          hbmHomeBannerMatch, hotBottom, hotTop, hrHomeRecommend, hrHomeRoll, imgToolBar, inToolbar,
          ivGoToCollect, ivLeagueLogo, ivState3, linShowHidden1, llTop, llTopLeague,
          binding_lyAdvBanner, binding_lyAdvBottom, refreshLayout, scrollView, statusBar,
          stickyDivider, stickyIvGoToCollect, stickyIvLeagueLogo, stickyLlTopLeague, stickyRollCon,
          stickyTabCon, stickyTabLayout, stickyTvLeagueName, tabLayout, tvAllGame, tvBetCnt,
          tvLeagueName, tvState3, tvTitle, tvTypeName, vStubNoInternet, vStubNoInternetFullScreen,
          vpMatchType);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing tvTitle
    // yields a name ending in id/tvTitle. An id these resources do not know makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
