/*
 * Binds a layout with a LinearLayout root to typed fields. Two of those fields are binding objects
 * for included sub-layouts rather than views. inflate builds the view tree and passes its root to
 * bind. bind looks up eight ids in order, wraps the two container views in their own binding
 * classes, and builds the object only when all eight are found. Otherwise it throws, naming the
 * first id that was missing.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;

public final class FragmentWelbeRenDetailBinding implements RootViewProvider {
   @NonNull
   private final LinearLayout rootView;

   /**
    * Holds the result of ViewWelbeRenDetailAuthorBinding.bind on the view with this id, not the
    * view itself. Reach that view's children through this object.
    */
   @NonNull
   public final ViewWelbeRenDetailAuthorBinding authorHeader;

   @NonNull
   public final ImageButton btnBack;

   @NonNull
   public final TextView btnJoin;

   @NonNull
   public final LinearLayout containerLegs;

   /**
    * Like authorHeader, this is the nested binding made from the participation view, not the view
    * itself.
    */
   @NonNull
   public final ViewWelbeRenParticipationBinding participation;

   @NonNull
   public final TextView tvLegCount;

   @NonNull
   public final TextView tvName;

   @NonNull
   public final TextView tvTotalOdds;

   @NonNull
   public static FragmentWelbeRenDetailBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentWelbeRenDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // As in the other inflate methods, attachToRoot is false and attaching is done by hand, so
      // the returned root is the layout's own root. Passing attachToParent true requires a
      // non-null parent.
      View root = inflater.inflate(R.layout.fragment_follow_plan_detail, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   private FragmentWelbeRenDetailBinding(
      @NonNull LinearLayout rootView,
      @NonNull ViewWelbeRenDetailAuthorBinding authorHeader,
      @NonNull ImageButton btnBack,
      @NonNull TextView btnJoin,
      @NonNull LinearLayout containerLegs,
      @NonNull ViewWelbeRenParticipationBinding participation,
      @NonNull TextView tvLegCount,
      @NonNull TextView tvName,
      @NonNull TextView tvTotalOdds
   ) {
      this.rootView = rootView;
      this.authorHeader = authorHeader;
      this.btnBack = btnBack;
      this.btnJoin = btnJoin;
      this.containerLegs = containerLegs;
      this.participation = participation;
      this.tvLegCount = tvLegCount;
      this.tvName = tvName;
      this.tvTotalOdds = tvTotalOdds;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentWelbeRenDetailBinding bind(@NonNull View rootView) {
      int id = R.id.author_header;
      // Fetched as a plain View because it is only handed on to the nested bind below.
      View authorHeader = LazyUtils.findChildViewById(id, rootView);
      if (authorHeader != null) {
         // The nested bind runs before any of the remaining lookups. Whatever it does with a
         // faulty sub-layout therefore happens before btn_back is even checked.
         ViewWelbeRenDetailAuthorBinding authorHeaderBinding = ViewWelbeRenDetailAuthorBinding.bind(authorHeader);
         id = R.id.btn_back;
         ImageButton btnBack = (ImageButton) LazyUtils.findChildViewById(id, rootView);
         if (btnBack != null) {
            id = R.id.btn_join;
            TextView btnJoin = (TextView) LazyUtils.findChildViewById(id, rootView);
            if (btnJoin != null) {
               id = R.id.container_legs;
               LinearLayout containerLegs = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
               if (containerLegs != null) {
                  id = R.id.participation;
                  View participation = LazyUtils.findChildViewById(id, rootView);
                  if (participation != null) {
                     // Same pattern as the author header: the nested binding is built as soon as
                     // its container is found.
                     ViewWelbeRenParticipationBinding participationBinding = ViewWelbeRenParticipationBinding.bind(participation);
                     id = R.id.tv_leg_count;
                     TextView tvLegCount = (TextView) LazyUtils.findChildViewById(id, rootView);
                     if (tvLegCount != null) {
                        id = R.id.tv_name;
                        TextView tvName = (TextView) LazyUtils.findChildViewById(id, rootView);
                        if (tvName != null) {
                           id = R.id.tv_total_odds;
                           TextView tvTotalOdds = (TextView) LazyUtils.findChildViewById(id, rootView);
                           if (tvTotalOdds != null) {
                              // rootView must be a LinearLayout. The cast happens only here, after
                              // all eight lookups have succeeded.
                              return new FragmentWelbeRenDetailBinding(
                                 (LinearLayout)rootView, authorHeaderBinding, btnBack, btnJoin, containerLegs, participationBinding, tvLegCount, tvName, tvTotalOdds
                              );
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // id still holds the last id assigned, which is the one whose lookup failed. For example, if
      // tv_name is missing, the message ends with id/tv_name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
