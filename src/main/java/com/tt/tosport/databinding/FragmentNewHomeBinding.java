/*
 * Holds typed references to the home screen's views: toolbar and message controls, the bet-cart
 * button and count, the main list, a group of sticky-prefixed views, and two ViewStubs. inflate
 * builds R.layout.fragment_new_home and passes its root to bind. bind looks up 28 children by id
 * in a fixed order and constructs the binding only after each one is found, so every public field
 * is non-null. The root is a ToSportHomeRefreshLayout, returned by getRoot and also stored as
 * refreshLayout, which makes 29 public fields.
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
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.R;
import com.tt.tosport.component.StatusBar;
import com.tt.tosport.component.ToSportHomeRefreshLayout;

@SuppressWarnings("all")
public final class FragmentNewHomeBinding implements RootViewProvider {
  /**
   * Same instance as refreshLayout. Its type is ToSportHomeRefreshLayout, unlike the
   * ToSportRefreshLayout roots of the other screen bindings, so bind's cast fails for a tree
   * rooted in any other class.
   */
  @NonNull
  private final ToSportHomeRefreshLayout rootView;

  @NonNull
  public final FloatingActionButton btnBetCart;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ImageView btnMessages;

  @NonNull
  public final ShapeableImageView btnMode;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout containerMessages;

  @NonNull
  public final ConstraintLayout containerSearch;

  /**
   * Held as a plain View, so its lookup has no cast and any view class with that id is accepted.
   */
  @NonNull
  public final View dotMessagesUnread;

  @NonNull
  public final FrameLayout flBetCart;

  @NonNull
  public final ImageView imgToolBar;

  @NonNull
  public final ConstraintLayout inToolbar;

  @NonNull
  public final ImageView ivState3;

  @NonNull
  public final LinearLayout linShowHidden1;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not found by id; bind passes the root here, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ToSportHomeRefreshLayout refreshLayout;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final LinearLayout stickyContainerFavoriteFilter;

  @NonNull
  public final MaterialDivider stickyDivider;

  @NonNull
  public final TextView stickyFavoriteTitle;

  /**
   * A ViewAnimator shows one child at a time, chosen by index through setDisplayedChild, so
   * callers depend on the order of its children in the layout.
   */
  @NonNull
  public final ViewAnimator stickyHeaderSwitcher;

  @NonNull
  public final RecyclerView stickyRvFavoriteFilters;

  @NonNull
  public final TextView stickySearchResult;

  @NonNull
  public final TabLayout stickyTabLayout;

  @NonNull
  public final LinearLayout stickyTopRow;

  @NonNull
  public final TextView tvBetCnt;

  @NonNull
  public final TextView tvState3;

  @NonNull
  public final TextView tvTypeName;

  /**
   * A ViewStub is a placeholder until it is inflated. Once inflated it removes itself from its
   * parent, so this field then refers to a detached stub, and the inflated view must be taken from
   * inflate()'s return value. A second inflate fails because the stub no longer has a parent.
   */
  @NonNull
  public final ViewStub vStubNoInternet;

  /**
   * Follows the same stub rules as vStubNoInternet; the two are separate, so inflating one leaves
   * the other in place.
   */
  @NonNull
  public final ViewStub vStubNoInternetFullScreen;

  /**
   * Private and reached only from bind, which supplies the root in both the rootView and
   * refreshLayout positions.
   */
  private FragmentNewHomeBinding(@NonNull ToSportHomeRefreshLayout rootView,
      @NonNull FloatingActionButton btnBetCart, @NonNull ImageView btnMenu,
      @NonNull ImageView btnMessages, @NonNull ShapeableImageView btnMode,
      @NonNull ConstraintLayout container, @NonNull FrameLayout containerMessages,
      @NonNull ConstraintLayout containerSearch, @NonNull View dotMessagesUnread,
      @NonNull FrameLayout flBetCart, @NonNull ImageView imgToolBar,
      @NonNull ConstraintLayout inToolbar, @NonNull ImageView ivState3,
      @NonNull LinearLayout linShowHidden1, @NonNull RecyclerView recyclerView,
      @NonNull ToSportHomeRefreshLayout refreshLayout, @NonNull StatusBar statusBar,
      @NonNull LinearLayout stickyContainerFavoriteFilter, @NonNull MaterialDivider stickyDivider,
      @NonNull TextView stickyFavoriteTitle, @NonNull ViewAnimator stickyHeaderSwitcher,
      @NonNull RecyclerView stickyRvFavoriteFilters, @NonNull TextView stickySearchResult,
      @NonNull TabLayout stickyTabLayout, @NonNull LinearLayout stickyTopRow,
      @NonNull TextView tvBetCnt, @NonNull TextView tvState3, @NonNull TextView tvTypeName,
      @NonNull ViewStub vStubNoInternet, @NonNull ViewStub vStubNoInternetFullScreen) {
    this.rootView = rootView;
    this.btnBetCart = btnBetCart;
    this.btnMenu = btnMenu;
    this.btnMessages = btnMessages;
    this.btnMode = btnMode;
    this.container = container;
    this.containerMessages = containerMessages;
    this.containerSearch = containerSearch;
    this.dotMessagesUnread = dotMessagesUnread;
    this.flBetCart = flBetCart;
    this.imgToolBar = imgToolBar;
    this.inToolbar = inToolbar;
    this.ivState3 = ivState3;
    this.linShowHidden1 = linShowHidden1;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusBar = statusBar;
    this.stickyContainerFavoriteFilter = stickyContainerFavoriteFilter;
    this.stickyDivider = stickyDivider;
    this.stickyFavoriteTitle = stickyFavoriteTitle;
    this.stickyHeaderSwitcher = stickyHeaderSwitcher;
    this.stickyRvFavoriteFilters = stickyRvFavoriteFilters;
    this.stickySearchResult = stickySearchResult;
    this.stickyTabLayout = stickyTabLayout;
    this.stickyTopRow = stickyTopRow;
    this.tvBetCnt = tvBetCnt;
    this.tvState3 = tvState3;
    this.tvTypeName = tvTypeName;
    this.vStubNoInternet = vStubNoInternet;
    this.vStubNoInternetFullScreen = vStubNoInternetFullScreen;
  }

  /**
   * Returns the concrete root type, so callers can use ToSportHomeRefreshLayout methods without a
   * cast.
   */
  @Override
  @NonNull
  public ToSportHomeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from its layout_
    // attributes, and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here. Attachment happens below, so the returned view is
    // always the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    // Requires a non-null parent; a null parent with attachToParent true ends in a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, so inflate reports missing views exactly as a direct bind call
    // would.
    return bind(root);
  }

  /**
   * Can also be called on an existing tree holding these ids. Each found view is cast to its field
   * type, so an id that names a view of another class raises ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from any check jumps past the return to the throw, with id left at the id whose
    // lookup returned null.
    missingId: {
      // Lookups run in field order. If btnBetCart and btnMenu were both absent, only btnBetCart
      // would appear in the message, because the walk stops at the first miss.
      id = R.id.btnBetCart;
      FloatingActionButton btnBetCart = (FloatingActionButton) LazyUtils.findChildView(id, rootView);
      if (btnBetCart == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageView btnMenu = (ImageView) LazyUtils.findChildView(id, rootView);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnMessages;
      ImageView btnMessages = (ImageView) LazyUtils.findChildView(id, rootView);
      if (btnMessages == null) {
        break missingId;
      }

      id = R.id.btnMode;
      ShapeableImageView btnMode = (ShapeableImageView) LazyUtils.findChildView(id, rootView);
      if (btnMode == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) LazyUtils.findChildView(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerMessages;
      FrameLayout containerMessages = (FrameLayout) LazyUtils.findChildView(id, rootView);
      if (containerMessages == null) {
        break missingId;
      }

      id = R.id.containerSearch;
      ConstraintLayout containerSearch = (ConstraintLayout) LazyUtils.findChildView(id, rootView);
      if (containerSearch == null) {
        break missingId;
      }

      id = R.id.dotMessagesUnread;
      View dotMessagesUnread = LazyUtils.findChildView(id, rootView);
      if (dotMessagesUnread == null) {
        break missingId;
      }

      id = R.id.flBetCart;
      FrameLayout flBetCart = (FrameLayout) LazyUtils.findChildView(id, rootView);
      if (flBetCart == null) {
        break missingId;
      }

      id = R.id.imgToolBar;
      ImageView imgToolBar = (ImageView) LazyUtils.findChildView(id, rootView);
      if (imgToolBar == null) {
        break missingId;
      }

      id = R.id.inToolbar;
      ConstraintLayout inToolbar = (ConstraintLayout) LazyUtils.findChildView(id, rootView);
      if (inToolbar == null) {
        break missingId;
      }

      id = R.id.ivState3;
      ImageView ivState3 = (ImageView) LazyUtils.findChildView(id, rootView);
      if (ivState3 == null) {
        break missingId;
      }

      id = R.id.linShowHidden1;
      LinearLayout linShowHidden1 = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (linShowHidden1 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) LazyUtils.findChildView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast from the root with no id lookup. It runs only after the fourteen lookups above
      // succeed, and a root of another class fails here with ClassCastException.
      ToSportHomeRefreshLayout refreshLayout = (ToSportHomeRefreshLayout) rootView;

      id = R.id.statusBar;
      StatusBar statusBar = (StatusBar) LazyUtils.findChildView(id, rootView);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stickyContainerFavoriteFilter;
      LinearLayout stickyContainerFavoriteFilter = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (stickyContainerFavoriteFilter == null) {
        break missingId;
      }

      id = R.id.stickyDivider;
      MaterialDivider stickyDivider = (MaterialDivider) LazyUtils.findChildView(id, rootView);
      if (stickyDivider == null) {
        break missingId;
      }

      id = R.id.stickyFavoriteTitle;
      TextView stickyFavoriteTitle = (TextView) LazyUtils.findChildView(id, rootView);
      if (stickyFavoriteTitle == null) {
        break missingId;
      }

      id = R.id.stickyHeaderSwitcher;
      ViewAnimator stickyHeaderSwitcher = (ViewAnimator) LazyUtils.findChildView(id, rootView);
      if (stickyHeaderSwitcher == null) {
        break missingId;
      }

      id = R.id.stickyRvFavoriteFilters;
      RecyclerView stickyRvFavoriteFilters = (RecyclerView) LazyUtils.findChildView(id, rootView);
      if (stickyRvFavoriteFilters == null) {
        break missingId;
      }

      id = R.id.stickySearchResult;
      TextView stickySearchResult = (TextView) LazyUtils.findChildView(id, rootView);
      if (stickySearchResult == null) {
        break missingId;
      }

      id = R.id.stickyTabLayout;
      TabLayout stickyTabLayout = (TabLayout) LazyUtils.findChildView(id, rootView);
      if (stickyTabLayout == null) {
        break missingId;
      }

      id = R.id.stickyTopRow;
      LinearLayout stickyTopRow = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (stickyTopRow == null) {
        break missingId;
      }

      id = R.id.tvBetCnt;
      TextView tvBetCnt = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvBetCnt == null) {
        break missingId;
      }

      id = R.id.tvState3;
      TextView tvState3 = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvState3 == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.vStubNoInternet;
      ViewStub vStubNoInternet = (ViewStub) LazyUtils.findChildView(id, rootView);
      if (vStubNoInternet == null) {
        break missingId;
      }

      id = R.id.vStubNoInternetFullScreen;
      ViewStub vStubNoInternetFullScreen = (ViewStub) LazyUtils.findChildView(id, rootView);
      if (vStubNoInternetFullScreen == null) {
        break missingId;
      }

      // The root is cast again and passed twice, as rootView and as refreshLayout, so both fields
      // refer to one view.
      return new FragmentNewHomeBinding((ToSportHomeRefreshLayout) rootView, btnBetCart, btnMenu,
          btnMessages, btnMode, container, containerMessages, containerSearch, dotMessagesUnread,
          flBetCart, imgToolBar, inToolbar, ivState3, linShowHidden1, recyclerView,
          (ToSportHomeRefreshLayout) rootView, statusBar, stickyContainerFavoriteFilter,
          stickyDivider, stickyFavoriteTitle, stickyHeaderSwitcher, stickyRvFavoriteFilters,
          stickySearchResult, stickyTabLayout, stickyTopRow, tvBetCnt, tvState3, tvTypeName,
          vStubNoInternet, vStubNoInternetFullScreen);
    }
    // Reached only through a break. For example, a missing tvBetCnt leaves id at R.id.tvBetCnt,
    // and getResourceName yields its package:id/tvBetCnt name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever gets a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
