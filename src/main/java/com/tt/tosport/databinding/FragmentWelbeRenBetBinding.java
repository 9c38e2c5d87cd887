/*
 * Binds the views of a layout whose root is a ConstraintLayout to typed final fields, so callers
 * reach each child without doing their own lookups. A caller either inflates the layout through
 * one of the inflate methods, which finish by calling bind, or passes an already inflated root to
 * bind directly. bind looks up 34 child ids in a fixed order and calls the private constructor
 * only when every lookup returns a view. Otherwise it throws with the resource name of the first
 * id that was not found. An instance keeps no other state and only exposes the views it was given.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;
import com.tt.tosport.view.MaxHeightNestedScrollView;

/**
 * Final, and built only through bind. Every view field is public, final and non-null once an
 * instance exists, so callers can use the fields without null checks.
 */
public final class FragmentWelbeRenBetBinding implements RootViewProvider {
   /**
    * Root of the bound hierarchy, kept private and read through getRoot. bind gets it by casting
    * the view it was given, so it is that same object.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * A ConstraintLayout Barrier is looked up like any visible child. bind requires it to exist, so
    * removing this id from the layout makes every bind of this class throw.
    */
   @NonNull
   public final Barrier amountRowBottom;

   /**
    * The view with this id must be a Guideline or a subclass of it, or the cast in bind throws
    * ClassCastException.
    */
   @NonNull
   public final Guideline amountTitleLimit;

   @NonNull
   public final Barrier betAmountRowBottom;

   @NonNull
   public final LinearLayout btnPoint;

   @NonNull
   public final TextView btnQuery;

   /**
    * Typed as TextView, so the view with this id may be a TextView or any subclass of it. Any
    * other class makes the cast in bind throw ClassCastException.
    */
   @NonNull
   public final TextView editAmount;

   @NonNull
   public final FrameLayout flCombo;

   @NonNull
   public final FrameLayout flInput;

   @NonNull
   public final FrameLayout flSingle;

   @NonNull
   public final Barrier guessAmountRowBottom;

   @NonNull
   public final ImageView ivCoins;

   @NonNull
   public final LinearLayout llOddsEdit;

   @NonNull
   public final LinearLayout llTab;

   /**
    * Declared as the app's own scroll view class. The view with this id must be an instance of
    * that class or a subclass, or the cast in bind fails.
    */
   @NonNull
   public final MaxHeightNestedScrollView nsView;

   @NonNull
   public final ProgressBar progressInitialLoading;

   /**
    * Only bound here. Nothing in this class sets an adapter, layout manager or visibility on this
    * or any other field, so that setup is left to the caller.
    */
   @NonNull
   public final RecyclerView rcView;

   @NonNull
   public final ImageView tBg;

   @NonNull
   public final Barrier totalOddsRowBottom;

   @NonNull
   public final TextView tvBetCnt;

   @NonNull
   public final TextView tvBetMoney;

   @NonNull
   public final TextView tvBetTxt;

   @NonNull
   public final TextView tvCoin;

   @NonNull
   public final TextView tvGuessMoney;

   @NonNull
   public final TextView tvPlanName;

   @NonNull
   public final TextView tvT0;

   @NonNull
   public final TextView tvT1;

   @NonNull
   public final TextView tvT2;

   @NonNull
   public final TextView tvTitle;

   @NonNull
   public final TextView tvTotalOdds;

   /**
    * Nested ConstraintLayout children are separate from the private root. bind finds them by id
    * inside the root, like every other field.
    */
   @NonNull
   public final ConstraintLayout vBottom;

   @NonNull
   public final ImageView vDecrease;

   @NonNull
   public final ImageView vIncrease;

   /**
    * Held as a plain View, so bind does not cast it and any view class with this id is accepted.
    */
   @NonNull
   public final View vLine;

   @NonNull
   public final ConstraintLayout vTop;

   /**
    * Inflates with no parent and no attachment. Without a parent the inflater builds no layout
    * params for the root element, so its layout_ attributes take effect only once the root is
    * added somewhere with params.
    */
   @NonNull
   public static FragmentWelbeRenBetBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates to the three-argument form so both entry points end in the same bind.
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Inflates the layout and binds its root. When attachToParent is true the root is also added to
    * parent, and parent must then be non-null.
    */
   @NonNull
   public static FragmentWelbeRenBetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
   ) {
      // attachToRoot is false even when attachToParent is true. The parent is passed only so the
      // inflater can build the root's layout params from it. Attaching by hand below means inflate
      // returns the layout's own root rather than the parent, and bind needs that root.
      View root = inflater.inflate(R.layout.fragment_follow_plan_bet, parent, false);
      // If attachToParent is true and parent is null, addView is called on null and throws
      // NullPointerException before bind runs.
      if (attachToParent) {
         parent.addView(root);
      }

      // Binding runs after attaching. If a required view is missing, the exception is thrown only
      // after the root has already been added to parent.
      return bind(root);
   }

   /**
    * Returns the same object bind received as its root. The narrower ConstraintLayout return type
    * is a covariant override of the getRoot that RootViewProvider declares.
    */
   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Private, so every instance comes from bind, which has checked each argument for null first.
    * The parameters must match the call in bind position by position. Many neighbouring parameters
    * share a type, such as the TextViews, so swapping two would still compile but bind the wrong
    * views.
    */
   private FragmentWelbeRenBetBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Barrier amountRowBottom,
      @NonNull Guideline amountTitleLimit,
      @NonNull Barrier betAmountRowBottom,
      @NonNull LinearLayout btnPoint,
      @NonNull TextView btnQuery,
      @NonNull TextView editAmount,
      @NonNull FrameLayout flCombo,
      @NonNull FrameLayout flInput,
      @NonNull FrameLayout flSingle,
      @NonNull Barrier guessAmountRowBottom,
      @NonNull ImageView ivCoins,
      @NonNull LinearLayout llOddsEdit,
      @NonNull LinearLayout llTab,
      @NonNull MaxHeightNestedScrollView nsView,
      @NonNull ProgressBar progressInitialLoading,
      @NonNull RecyclerView rcView,
      @NonNull ImageView tBg,
      @NonNull Barrier totalOddsRowBottom,
      @NonNull TextView tvBetCnt,
      @NonNull TextView tvBetMoney,
      @NonNull TextView tvBetTxt,
      @NonNull TextView tvCoin,
      @NonNull TextView tvGuessMoney,
      @NonNull TextView tvPlanName,
      @NonNull TextView tvT0,
      @NonNull TextView tvT1,
      @NonNull TextView tvT2,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTotalOdds,
      @NonNull ConstraintLayout vBottom,
      @NonNull ImageView vDecrease,
      @NonNull ImageView vIncrease,
      @NonNull View vLine,
      @NonNull ConstraintLayout vTop
   ) {
      // Plain field copies. No view is read or changed here, so creating a binding has no effect
      // on the layout itself.
      this.rootView = rootView;
      this.amountRowBottom = amountRowBottom;
      this.amountTitleLimit = amountTitleLimit;
      this.betAmountRowBottom = betAmountRowBottom;
      this.btnPoint = btnPoint;
      this.btnQuery = btnQuery;
      this.editAmount = editAmount;
      this.flCombo = flCombo;
      this.flInput = flInput;
      this.flSingle = flSingle;
      this.guessAmountRowBottom = guessAmountRowBottom;
      this.ivCoins = ivCoins;
      this.llOddsEdit = llOddsEdit;
      this.llTab = llTab;
      this.nsView = nsView;
      this.progressInitialLoading = progressInitialLoading;
      this.rcView = rcView;
      this.tBg = tBg;
      this.totalOddsRowBottom = totalOddsRowBottom;
      this.tvBetCnt = tvBetCnt;
      this.tvBetMoney = tvBetMoney;
      this.tvBetTxt = tvBetTxt;
      this.tvCoin = tvCoin;
      this.tvGuessMoney = tvGuessMoney;
      this.tvPlanName = tvPlanName;
      this.tvT0 = tvT0;
      this.tvT1 = tvT1;
      this.tvT2 = tvT2;
      this.tvTitle = tvTitle;
      this.tvTotalOdds = tvTotalOdds;
      this.vBottom = vBottom;
      this.vDecrease = vDecrease;
      this.vIncrease = vIncrease;
      this.vLine = vLine;
      this.vTop = vTop;
   }

   /**
    * Looks up each required child of rootView in a fixed order, with each lookup nested inside the
    * null check of the one before. The binding is built only in the innermost branch, once all 34
    * results are non-null. A null result leaves the nest at that level and falls through to the
    * throw at the end. rootView itself must be a ConstraintLayout for the cast in the constructor
    * call to succeed.
    */
   @NonNull
   public static FragmentWelbeRenBetBinding bind(@NonNull View rootView) {
      // id is reassigned just before each lookup and never after a failed one. When the chain
      // breaks, id therefore still holds the id that was not found, and the error message below
      // depends on this.
      int id = R.id.amount_row_bottom;
      // The cast runs on the lookup result before the null check. A null passes the cast without
      // error, but a non-null view of another class throws ClassCastException here instead of
      // reaching the missing-view message.
      Barrier amountRowBottom = (Barrier)LazyUtils.findChildViewById(id, rootView);
      if (amountRowBottom != null) {
         id = R.id.amount_title_limit;
         Guideline amountTitleLimit = (Guideline)LazyUtils.findChildViewById(id, rootView);
         if (amountTitleLimit != null) {
            id = R.id.bet_amount_row_bottom;
            Barrier betAmountRowBottom = (Barrier)LazyUtils.findChildViewById(id, rootView);
            if (betAmountRowBottom != null) {
               id = R.id.btnPoint;
               LinearLayout btnPoint = (LinearLayout)LazyUtils.findChildViewById(id, rootView);
               if (btnPoint != null) {
                  id = R.id.btnQuery;
                  TextView btnQuery = (TextView)LazyUtils.findChildViewById(id, rootView);
                  if (btnQuery != null) {
                     id = R.id.edit_amount;
                     TextView editAmount = (TextView)LazyUtils.findChildViewById(id, rootView);
                     if (editAmount != null) {
                        id = R.id.flCombo;
                        FrameLayout flCombo = (FrameLayout)LazyUtils.findChildViewById(id, rootView);
                        if (flCombo != null) {
                           id = R.id.flInput;
                           FrameLayout flInput = (FrameLayout)LazyUtils.findChildViewById(id, rootView);
                           if (flInput != null) {
                              id = R.id.flSingle;
                              FrameLayout flSingle = (FrameLayout)LazyUtils.findChildViewById(id, rootView);
                              if (flSingle != null) {
                                 id = R.id.guess_amount_row_bottom;
                                 // This Barrier is required just like the views around it, even
                                 // though it is a layout helper.
                                 Barrier guessAmountRowBottom = (Barrier)LazyUtils.findChildViewById(id, rootView);
                                 if (guessAmountRowBottom != null) {
                                    id = R.id.ivCoins;
                                    ImageView ivCoins = (ImageView)LazyUtils.findChildViewById(id, rootView);
                                    if (ivCoins != null) {
                                       id = R.id.llOddsEdit;
                                       LinearLayout llOddsEdit = (LinearLayout)LazyUtils.findChildViewById(id, rootView);
                                       if (llOddsEdit != null) {
                                          id = R.id.llTab;
                                          LinearLayout llTab = (LinearLayout)LazyUtils.findChildViewById(id, rootView);
                                          if (llTab != null) {
                                             id = R.id.nsView;
                                             // The cast needs the custom scroll view class; a
                                             // plain NestedScrollView under this id would fail
                                             // here.
                                             MaxHeightNestedScrollView nsView = (MaxHeightNestedScrollView)LazyUtils.findChildViewById(id, rootView);
                                             if (nsView != null) {
                                                id = R.id.progress_initial_loading;
                                                ProgressBar progressInitialLoading = (ProgressBar)LazyUtils.findChildViewById(id, rootView);
                                                if (progressInitialLoading != null) {
                                                   id = R.id.rcView;
                                                   RecyclerView rcView = (RecyclerView)LazyUtils.findChildViewById(id, rootView);
                                                   if (rcView != null) {
                                                      id = R.id.tBg;
                                                      ImageView tBg = (ImageView)LazyUtils.findChildViewById(id, rootView);
                                                      if (tBg != null) {
                                                         id = R.id.total_odds_row_bottom;
                                                         Barrier totalOddsRowBottom = (Barrier)LazyUtils.findChildViewById(id, rootView);
                                                         if (totalOddsRowBottom != null) {
                                                            id = R.id.tvBetCnt;
                                                            TextView tvBetCnt = (TextView)LazyUtils.findChildViewById(id, rootView);
                                                            if (tvBetCnt != null) {
                                                               id = R.id.tvBetMoney;
                                                               TextView tvBetMoney = (TextView)LazyUtils.findChildViewById(id, rootView);
                                                               if (tvBetMoney != null) {
                                                                  id = R.id.tvBetTxt;
                                                                  TextView tvBetTxt = (TextView)LazyUtils.findChildViewById(id, rootView);
                                                                  if (tvBetTxt != null) {
                                                                     id = R.id.tvCoin;
                                                                     TextView tvCoin = (TextView)LazyUtils.findChildViewById(id, rootView);
                                                                     if (tvCoin != null) {
                                                                        id = R.id.tvGuessMoney;
                                                                        TextView tvGuessMoney = (TextView)LazyUtils.findChildViewById(id, rootView);
                                                                        if (tvGuessMoney != null) {
                                                                           id = R.id.tv_plan_name;
                                                                           TextView tvPlanName = (TextView)LazyUtils.findChildViewById(id, rootView);
                                                                           if (tvPlanName != null) {
                                                                              id = R.id.tvT0;
                                                                              TextView tvT0 = (TextView)LazyUtils.findChildViewById(id, rootView);
                                                                              if (tvT0 != null) {
                                                                                 id = R.id.tvT1;
                                                                                 TextView tvT1 = (TextView)LazyUtils.findChildViewById(id, rootView);
                                                                                 if (tvT1 != null) {
                                                                                    id = R.id.tvT2;
                                                                                    TextView tvT2 = (TextView)LazyUtils.findChildViewById(id, rootView);
                                                                                    if (tvT2 != null) {
                                                                                       id = R.id.tvTitle;
                                                                                       TextView tvTitle = (TextView)LazyUtils.findChildViewById(id, rootView);
                                                                                       if (tvTitle != null) {
                                                                                          id = R.id.tvTotalOdds;
                                                                                          TextView tvTotalOdds = (TextView)LazyUtils.findChildViewById(id, rootView);
                                                                                          if (tvTotalOdds != null) {
                                                                                             id = R.id.vBottom;
                                                                                             ConstraintLayout vBottom = (ConstraintLayout)LazyUtils.findChildViewById(id, rootView);
                                                                                             if (vBottom != null) {
                                                                                                id = R.id.v_decrease;
                                                                                                ImageView vDecrease = (ImageView)LazyUtils.findChildViewById(id, rootView);
                                                                                                if (vDecrease != null) {
                                                                                                   id = R.id.v_increase;
                                                                                                   ImageView vIncrease = (ImageView)LazyUtils.findChildViewById(id, rootView);
                                                                                                   if (vIncrease != null) {
                                                                                                      id = R.id.vLine;
                                                                                                      // No cast is needed because the field type is View.
                                                                                                      View vLine = LazyUtils.findChildViewById(id, rootView);
                                                                                                      if (vLine != null) {
                                                                                                         id = R.id.vTop;
                                                                                                         // Last lookup. Entering the branch below means all
                                                                                                         // 34 children were found.
                                                                                                         ConstraintLayout vTop = (ConstraintLayout)LazyUtils.findChildViewById(id, rootView);
                                                                                                         if (vTop != null) {
                                                                                                            // The root is cast only here, after every child has
                                                                                                            // been found. A root of the wrong class therefore
                                                                                                            // throws ClassCastException only when all children
                                                                                                            // are present. The arguments follow the
                                                                                                            // constructor's parameter order.
                                                                                                            return new FragmentWelbeRenBetBinding(
                                                                                                               (ConstraintLayout)rootView,
                                                                                                               amountRowBottom,
                                                                                                               amountTitleLimit,
                                                                                                               betAmountRowBottom,
                                                                                                               btnPoint,
                                                                                                               btnQuery,
                                                                                                               editAmount,
                                                                                                               flCombo,
                                                                                                               flInput,
                                                                                                               flSingle,
                                                                                                               guessAmountRowBottom,
                                                                                                               ivCoins,
                                                                                                               llOddsEdit,
                                                                                                               llTab,
                                                                                                               nsView,
                                                                                                               progressInitialLoading,
                                                                                                               rcView,
                                                                                                               tBg,
                                                                                                               totalOddsRowBottom,
                                                                                                               tvBetCnt,
                                                                                                               tvBetMoney,
                                                                                                               tvBetTxt,
                                                                                                               tvCoin,
                                                                                                               tvGuessMoney,
                                                                                                               tvPlanName,
                                                                                                               tvT0,
                                                                                                               tvT1,
                                                                                                               tvT2,
                                                                                                               tvTitle,
                                                                                                               tvTotalOdds,
                                                                                                               vBottom,
                                                                                                               vDecrease,
                                                                                                               vIncrease,
                                                                                                               vLine,
                                                                                                               vTop
                                                                                                            );
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null. Worked example: if every view up to btnPoint
      // exists but btnQuery is missing, id is left at R.id.btnQuery. getResourceName turns it into
      // a name in package:type/entry form that ends in id/btnQuery.
      String missingId = rootView.getResources().getResourceName(id);
      // Reports the gap as a NullPointerException carrying that name. A layout that lacks a
      // required id fails at bind time rather than producing a binding with a null field.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
