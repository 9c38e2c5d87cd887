/*
 * Binds a list screen layout with a LinearLayout root to typed fields. Its empty-state area is
 * held as a nested binding object. inflate builds the view tree and passes its root to bind. bind
 * checks seven ids in order and builds the object only when each one is found. Otherwise it
 * throws, naming the first missing id.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;
import com.tt.tosport.component.ToSportRefreshLayout;

public final class FragmentWelbeRenMarketplaceBinding implements RootViewProvider {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageButton btnBack;

   @NonNull
   public final TextView btnLoadMore;

   /**
    * Holds the result of ItemNoDataFullScreenBinding.bind on the view with this id, not the view
    * itself.
    */
   @NonNull
   public final ItemNoDataFullScreenBinding emptyView;

   @NonNull
   public final ProgressBar progressInitialLoading;

   @NonNull
   public final ProgressBar progressMore;

   /**
    * Typed as the app's own refresh layout class. The view with this id must be that class or a
    * subclass, or the cast in bind throws ClassCastException.
    */
   @NonNull
   public final ToSportRefreshLayout refreshLayout;

   @NonNull
   public final RecyclerView rvPlans;

   @NonNull
   public static FragmentWelbeRenMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentWelbeRenMarketplaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, and the root is added by hand below, so inflate returns the
      // layout's own root for bind. A true attachToParent with a null parent throws
      // NullPointerException at addView.
      View root = inflater.inflate(R.layout.fragment_follow_plan_marketplace, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   private FragmentWelbeRenMarketplaceBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack,
      @NonNull TextView btnLoadMore,
      @NonNull ItemNoDataFullScreenBinding emptyView,
      @NonNull ProgressBar progressInitialLoading,
      @NonNull ProgressBar progressMore,
      @NonNull ToSportRefreshLayout refreshLayout,
      @NonNull RecyclerView rvPlans
   ) {
      this.rootView = rootView;
      this.btnBack = btnBack;
      this.btnLoadMore = btnLoadMore;
      this.emptyView = emptyView;
      this.progressInitialLoading = progressInitialLoading;
      this.progressMore = progressMore;
      this.refreshLayout = refreshLayout;
      this.rvPlans = rvPlans;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentWelbeRenMarketplaceBinding bind(@NonNull View rootView) {
      // Each id is assigned just before its lookup, so a failed lookup leaves that id in place for
      // the error message.
      int id = R.id.btn_back;
      ImageButton btnBack = (ImageButton) LazyUtils.findChildViewById(id, rootView);
      if (btnBack != null) {
         id = R.id.btn_load_more;
         TextView btnLoadMore = (TextView) LazyUtils.findChildViewById(id, rootView);
         if (btnLoadMore != null) {
            id = R.id.empty_view;
            // Fetched as a plain View because it is only handed on to the nested bind below.
            View emptyView = LazyUtils.findChildViewById(id, rootView);
            if (emptyView != null) {
               // The nested binding is built right away, before progress_initial_loading and the
               // later ids are checked.
               ItemNoDataFullScreenBinding emptyViewBinding = ItemNoDataFullScreenBinding.bind(emptyView);
               id = R.id.progress_initial_loading;
               ProgressBar progressInitialLoading = (ProgressBar) LazyUtils.findChildViewById(id, rootView);
               if (progressInitialLoading != null) {
                  id = R.id.progress_more;
                  ProgressBar progressMore = (ProgressBar) LazyUtils.findChildViewById(id, rootView);
                  if (progressMore != null) {
                     id = R.id.refresh_layout;
                     ToSportRefreshLayout refreshLayout = (ToSportRefreshLayout) LazyUtils.findChildViewById(id, rootView);
                     if (refreshLayout != null) {
                        id = R.id.rv_plans;
                        RecyclerView rvPlans = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
                        if (rvPlans != null) {
                           // The root is cast to LinearLayout only after all seven lookups
                           // succeed, so a wrong root class surfaces here as ClassCastException.
                           return new FragmentWelbeRenMarketplaceBinding(
                              (LinearLayout)rootView, btnBack, btnLoadMore, emptyViewBinding, progressInitialLoading, progressMore, refreshLayout, rvPlans
                           );
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null. For example, if rv_plans is the only missing
      // view, id equals R.id.rv_plans and the message ends with id/rv_plans.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
