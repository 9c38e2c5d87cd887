/*
 * Holds typed references to the 37 child views of the item_msg_match_statistics layout, whose root
 * is a LinearLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * resolves every child id in the same order as the fields through LazyUtils.findView. Only when
 * all 37 lookups return non-null does bind call the private constructor; the first null stops the
 * scan and becomes a NullPointerException naming that id. The result is a fixed set of final
 * references, so callers read the views directly and use getRoot to place the whole item.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemMsgMatchStatisticsBinding implements RootViewProvider {
  /**
   * Private and exposed only through getRoot; it is the same view object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Four LinearLayout container fields are declared here, each followed by a ConstraintLayout
   * field of the same name plus Detail; bind requires all eight to be present.
   */
  @NonNull
  public final LinearLayout containerAtk;

  @NonNull
  public final ConstraintLayout containerAtkDetail;

  @NonNull
  public final LinearLayout containerDefence;

  @NonNull
  public final ConstraintLayout containerDefenceDetail;

  @NonNull
  public final LinearLayout containerDiscipline;

  @NonNull
  public final ConstraintLayout containerDisciplineDetail;

  @NonNull
  public final LinearLayout containerOrganize;

  @NonNull
  public final ConstraintLayout containerOrganizeDetail;

  @NonNull
  public final ImageView imgAvatar;

  /**
   * Fourteen LinearLayout fields start with linear; thirteen share their suffix with a txt field
   * below, while linearAtk has no txt partner.
   */
  @NonNull
  public final LinearLayout linearAssist;

  @NonNull
  public final LinearLayout linearAtk;

  @NonNull
  public final LinearLayout linearAverageAtk;

  @NonNull
  public final LinearLayout linearAverageAtkOnTarget;

  @NonNull
  public final LinearLayout linearBlock;

  @NonNull
  public final LinearLayout linearFoul;

  @NonNull
  public final LinearLayout linearKeyPassRate;

  @NonNull
  public final LinearLayout linearMistake;

  @NonNull
  public final LinearLayout linearPassRate;

  @NonNull
  public final LinearLayout linearRed;

  @NonNull
  public final LinearLayout linearResolve;

  @NonNull
  public final LinearLayout linearSuccessPassRate;

  @NonNull
  public final LinearLayout linearTackle;

  @NonNull
  public final LinearLayout linearYellow;

  /**
   * Fourteen TextView fields; txtGoal is the one without a linear field of the same suffix.
   */
  @NonNull
  public final TextView txtAssist;

  @NonNull
  public final TextView txtAverageAtk;

  @NonNull
  public final TextView txtAverageAtkOnTarget;

  @NonNull
  public final TextView txtBlock;

  @NonNull
  public final TextView txtFoul;

  @NonNull
  public final TextView txtGoal;

  @NonNull
  public final TextView txtKeyPassRate;

  @NonNull
  public final TextView txtMistake;

  @NonNull
  public final TextView txtPassRate;

  @NonNull
  public final TextView txtRed;

  @NonNull
  public final TextView txtResolve;

  @NonNull
  public final TextView txtSuccessPassRate;

  @NonNull
  public final TextView txtTackle;

  @NonNull
  public final TextView txtYellow;

  /**
   * Parameter order must match both the field assignments and the argument list in bind; because
   * eighteen parameters are LinearLayout and fourteen are TextView, swapping two of them still
   * compiles but stores a view under the wrong field.
   */
  private ItemMsgMatchStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerAtk, @NonNull ConstraintLayout containerAtkDetail,
      @NonNull LinearLayout containerDefence, @NonNull ConstraintLayout containerDefenceDetail,
      @NonNull LinearLayout containerDiscipline,
      @NonNull ConstraintLayout containerDisciplineDetail,
      @NonNull LinearLayout containerOrganize, @NonNull ConstraintLayout containerOrganizeDetail,
      @NonNull ImageView imgAvatar, @NonNull LinearLayout linearAssist,
      @NonNull LinearLayout linearAtk, @NonNull LinearLayout linearAverageAtk,
      @NonNull LinearLayout linearAverageAtkOnTarget, @NonNull LinearLayout linearBlock,
      @NonNull LinearLayout linearFoul, @NonNull LinearLayout linearKeyPassRate,
      @NonNull LinearLayout linearMistake, @NonNull LinearLayout linearPassRate,
      @NonNull LinearLayout linearRed, @NonNull LinearLayout linearResolve,
      @NonNull LinearLayout linearSuccessPassRate, @NonNull LinearLayout linearTackle,
      @NonNull LinearLayout linearYellow, @NonNull TextView txtAssist,
      @NonNull TextView txtAverageAtk, @NonNull TextView txtAverageAtkOnTarget,
      @NonNull TextView txtBlock, @NonNull TextView txtFoul, @NonNull TextView txtGoal,
      @NonNull TextView txtKeyPassRate, @NonNull TextView txtMistake, @NonNull TextView txtPassRate,
      @NonNull TextView txtRed, @NonNull TextView txtResolve, @NonNull TextView txtSuccessPassRate,
      @NonNull TextView txtTackle, @NonNull TextView txtYellow) {
    this.rootView = rootView;
    this.containerAtk = containerAtk;
    this.containerAtkDetail = containerAtkDetail;
    this.containerDefence = containerDefence;
    this.containerDefenceDetail = containerDefenceDetail;
    this.containerDiscipline = containerDiscipline;
    this.containerDisciplineDetail = containerDisciplineDetail;
    this.containerOrganize = containerOrganize;
    this.containerOrganizeDetail = containerOrganizeDetail;
    this.imgAvatar = imgAvatar;
    this.linearAssist = linearAssist;
    this.linearAtk = linearAtk;
    this.linearAverageAtk = linearAverageAtk;
    this.linearAverageAtkOnTarget = linearAverageAtkOnTarget;
    this.linearBlock = linearBlock;
    this.linearFoul = linearFoul;
    this.linearKeyPassRate = linearKeyPassRate;
    this.linearMistake = linearMistake;
    this.linearPassRate = linearPassRate;
    this.linearRed = linearRed;
    this.linearResolve = linearResolve;
    this.linearSuccessPassRate = linearSuccessPassRate;
    this.linearTackle = linearTackle;
    this.linearYellow = linearYellow;
    this.txtAssist = txtAssist;
    this.txtAverageAtk = txtAverageAtk;
    this.txtAverageAtkOnTarget = txtAverageAtkOnTarget;
    this.txtBlock = txtBlock;
    this.txtFoul = txtFoul;
    this.txtGoal = txtGoal;
    this.txtKeyPassRate = txtKeyPassRate;
    this.txtMistake = txtMistake;
    this.txtPassRate = txtPassRate;
    this.txtRed = txtRed;
    this.txtResolve = txtResolve;
    this.txtSuccessPassRate = txtSuccessPassRate;
    this.txtTackle = txtTackle;
    this.txtYellow = txtYellow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received, so adding it to a container places the whole item
    // including every bound child.
    return rootView;
  }

  @NonNull
  public static ItemMsgMatchStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the inflated root has no parent-derived layout params
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgMatchStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested; the explicit addView below handles
    // that case, so a true attachToParent with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.item_msg_match_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path into an instance goes through bind, so inflating a layout that lacks any required
    // id fails here rather than at first use of a field.
    return bind(root);
  }

  @NonNull
  public static ItemMsgMatchStatisticsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is overwritten before every lookup so that, after a break, it holds exactly the id
      // whose lookup returned null; for example, with both containerAtk and txtYellow missing, the
      // message names containerAtk because it is tried first.
      id = R.id.containerAtk;
      LinearLayout containerAtk = LazyUtils.findView(id, rootView);
      if (containerAtk == null) {
        break missingId;
      }

      id = R.id.containerAtkDetail;
      ConstraintLayout containerAtkDetail = LazyUtils.findView(id, rootView);
      if (containerAtkDetail == null) {
        break missingId;
      }

      id = R.id.containerDefence;
      LinearLayout containerDefence = LazyUtils.findView(id, rootView);
      if (containerDefence == null) {
        break missingId;
      }

      id = R.id.containerDefenceDetail;
      ConstraintLayout containerDefenceDetail = LazyUtils.findView(id, rootView);
      if (containerDefenceDetail == null) {
        break missingId;
      }

      id = R.id.containerDiscipline;
      LinearLayout containerDiscipline = LazyUtils.findView(id, rootView);
      if (containerDiscipline == null) {
        break missingId;
      }

      id = R.id.containerDisciplineDetail;
      ConstraintLayout containerDisciplineDetail = LazyUtils.findView(id, rootView);
      if (containerDisciplineDetail == null) {
        break missingId;
      }

      id = R.id.containerOrganize;
      LinearLayout containerOrganize = LazyUtils.findView(id, rootView);
      if (containerOrganize == null) {
        break missingId;
      }

      id = R.id.containerOrganizeDetail;
      ConstraintLayout containerOrganizeDetail = LazyUtils.findView(id, rootView);
      if (containerOrganizeDetail == null) {
        break missingId;
      }

      // imgAvatar is the only ImageView in the scan; a null here stops the scan before any linear
      // or txt lookup runs.
      id = R.id.imgAvatar;
      ImageView imgAvatar = LazyUtils.findView(id, rootView);
      if (imgAvatar == null) {
        break missingId;
      }

      // From here the locals switch to fourteen LinearLayout lookups; since they all share one
      // type, only the id assigned on the line above each lookup ties a local to its view.
      id = R.id.linearAssist;
      LinearLayout linearAssist = LazyUtils.findView(id, rootView);
      if (linearAssist == null) {
        break missingId;
      }

      id = R.id.linearAtk;
      LinearLayout linearAtk = LazyUtils.findView(id, rootView);
      if (linearAtk == null) {
        break missingId;
      }

      id = R.id.linearAverageAtk;
      LinearLayout linearAverageAtk = LazyUtils.findView(id, rootView);
      if (linearAverageAtk == null) {
        break missingId;
      }

      id = R.id.linearAverageAtkOnTarget;
      LinearLayout linearAverageAtkOnTarget = LazyUtils.findView(id, rootView);
      if (linearAverageAtkOnTarget == null) {
        break missingId;
      }

      id = R.id.linearBlock;
      LinearLayout linearBlock = LazyUtils.findView(id, rootView);
      if (linearBlock == null) {
        break missingId;
      }

      id = R.id.linearFoul;
      LinearLayout linearFoul = LazyUtils.findView(id, rootView);
      if (linearFoul == null) {
        break missingId;
      }

      id = R.id.linearKeyPassRate;
      LinearLayout linearKeyPassRate = LazyUtils.findView(id, rootView);
      if (linearKeyPassRate == null) {
        break missingId;
      }

      id = R.id.linearMistake;
      LinearLayout linearMistake = LazyUtils.findView(id, rootView);
      if (linearMistake == null) {
        break missingId;
      }

      id = R.id.linearPassRate;
      LinearLayout linearPassRate = LazyUtils.findView(id, rootView);
      if (linearPassRate == null) {
        break missingId;
      }

      id = R.id.linearRed;
      LinearLayout linearRed = LazyUtils.findView(id, rootView);
      if (linearRed == null) {
        break missingId;
      }

      id = R.id.linearResolve;
      LinearLayout linearResolve = LazyUtils.findView(id, rootView);
      if (linearResolve == null) {
        break missingId;
      }

      id = R.id.linearSuccessPassRate;
      LinearLayout linearSuccessPassRate = LazyUtils.findView(id, rootView);
      if (linearSuccessPassRate == null) {
        break missingId;
      }

      id = R.id.linearTackle;
      LinearLayout linearTackle = LazyUtils.findView(id, rootView);
      if (linearTackle == null) {
        break missingId;
      }

      id = R.id.linearYellow;
      LinearLayout linearYellow = LazyUtils.findView(id, rootView);
      if (linearYellow == null) {
        break missingId;
      }

      // The TextView lookups follow in the same order as the txt fields, so a failure among them
      // reports the first missing txt id in that order.
      id = R.id.txtAssist;
      TextView txtAssist = LazyUtils.findView(id, rootView);
      if (txtAssist == null) {
        break missingId;
      }

      id = R.id.txtAverageAtk;
      TextView txtAverageAtk = LazyUtils.findView(id, rootView);
      if (txtAverageAtk == null) {
        break missingId;
      }

      id = R.id.txtAverageAtkOnTarget;
      TextView txtAverageAtkOnTarget = LazyUtils.findView(id, rootView);
      if (txtAverageAtkOnTarget == null) {
        break missingId;
      }

      id = R.id.txtBlock;
      TextView txtBlock = LazyUtils.findView(id, rootView);
      if (txtBlock == null) {
        break missingId;
      }

      id = R.id.txtFoul;
      TextView txtFoul = LazyUtils.findView(id, rootView);
      if (txtFoul == null) {
        break missingId;
      }

      id = R.id.txtGoal;
      TextView txtGoal = LazyUtils.findView(id, rootView);
      if (txtGoal == null) {
        break missingId;
      }

      id = R.id.txtKeyPassRate;
      TextView txtKeyPassRate = LazyUtils.findView(id, rootView);
      if (txtKeyPassRate == null) {
        break missingId;
      }

      id = R.id.txtMistake;
      TextView txtMistake = LazyUtils.findView(id, rootView);
      if (txtMistake == null) {
        break missingId;
      }

      id = R.id.txtPassRate;
      TextView txtPassRate = LazyUtils.findView(id, rootView);
      if (txtPassRate == null) {
        break missingId;
      }

      id = R.id.txtRed;
      TextView txtRed = LazyUtils.findView(id, rootView);
      if (txtRed == null) {
        break missingId;
      }

      id = R.id.txtResolve;
      TextView txtResolve = LazyUtils.findView(id, rootView);
      if (txtResolve == null) {
        break missingId;
      }

      id = R.id.txtSuccessPassRate;
      TextView txtSuccessPassRate = LazyUtils.findView(id, rootView);
      if (txtSuccessPassRate == null) {
        break missingId;
      }

      id = R.id.txtTackle;
      TextView txtTackle = LazyUtils.findView(id, rootView);
      if (txtTackle == null) {
        break missingId;
      }

      // This is the last lookup; only if it also returns non-null does control fall out of the
      // checks to the constructor call rather than to the error path after the block.
      id = R.id.txtYellow;
      TextView txtYellow = LazyUtils.findView(id, rootView);
      if (txtYellow == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout; another view type throws
      // ClassCastException here, after all 37 lookups have already succeeded.
      return new ItemMsgMatchStatisticsBinding((LinearLayout) rootView, containerAtk,
          containerAtkDetail, containerDefence, containerDefenceDetail, containerDiscipline,
          containerDisciplineDetail, containerOrganize, containerOrganizeDetail, imgAvatar,
          linearAssist, linearAtk, linearAverageAtk, linearAverageAtkOnTarget, linearBlock,
          linearFoul, linearKeyPassRate, linearMistake, linearPassRate, linearRed, linearResolve,
          linearSuccessPassRate, linearTackle, linearYellow, txtAssist, txtAverageAtk,
          txtAverageAtkOnTarget, txtBlock, txtFoul, txtGoal, txtKeyPassRate, txtMistake,
          txtPassRate, txtRed, txtResolve, txtSuccessPassRate, txtTackle, txtYellow);
    }
    // Reached only through a break; getResourceName turns the saved numeric id into its
    // package:type/entry name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
