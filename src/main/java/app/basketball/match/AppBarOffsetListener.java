/*
 * Drives the collapsing match header from an AppBarLayout's scroll offset, turning the offset into
 * a progress value from 0 to 1 and using it to fade header texts, shrink the score and time text,
 * scale and move the two team images, and pad the bottom of vXqyP. The type field picks the class
 * the stored activity is cast to, so the type given to the constructor must match the activity's
 * real class or the cast throws ClassCastException. Each callback recomputes every value from the
 * current offset alone, so no state carries over between scroll events.
 */
package app.basketball.match;

import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.tt.tosport.response.MatchResponse;
import com.tt.tosport.ui.BaseActivity;
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity;
import com.tt.tosport.ui.matchdetail.MatchDetailActivity;

import com.google.android.material.math.MathUtils;
import kotlin.ranges.RangesKt;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
        // 0 对应 BallMatchDetailActivity，其余对应 MatchDetailActivity
        public final int type;
        public final BaseActivity activity;
        /**
         * Together with toHeight, this sets the team image scale reached at full collapse,
         * fromHeight/toHeight; for example, 40 and 80 give 0.5.
         */
        public final int fromHeight;
        public final int toHeight;
        public AppBarOffsetListener(BaseActivity activity, int fromHeight, int toHeight, int type) {
            this.type = type;
            this.activity = activity;
            this.fromHeight = fromHeight;
            this.toHeight = toHeight;
        }
        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Type 0 goes through BallMatchDetailActivity's getBinding() and every other value
            // through MatchDetailActivity's getViewBinding(). Both branches do the same math
            // except for the time text size rule.
            switch (type) {
                case 0: {
                    BallMatchDetailActivity activity = (BallMatchDetailActivity) this.activity;
                    int totalScrollRange = appBarLayout.getTotalScrollRange();
                    // While the host's flag is false the callback does nothing, so every view
                    // keeps whatever it was last set to.
                    if (activity.headerAnimEnabled) {
                        // Progress runs from 0 (expanded) to 1 (fully collapsed); verticalOffset
                        // is zero or negative, hence abs. A scroll range of 0 makes this NaN or
                        // Infinity.
                        float offset = (float) Math.abs(verticalOffset) / totalScrollRange;
                        float gone=1-offset;

                        activity.getBinding().txtZdName.setAlpha(gone);
                        activity.getBinding().txtKdName.setAlpha(gone);
                        activity.getBinding().txtStatus.setAlpha(gone);
                        activity.getBinding().llLeague.setAlpha(gone);
                        activity.getBinding().ivXqy.setAlpha(gone);
                        // Past 0.8 the status text is removed from layout instead of only faded,
                        // and at or below 0.8 it is shown again.
                        if(offset>(0.8f)) activity.getBinding().txtStatus.setVisibility(View.GONE);  else activity.getBinding().txtStatus.setVisibility(View.VISIBLE);
                        activity.getBinding().imgAnimation.setAlpha(gone);
                        activity.getBinding().imgTitleShare.setAlpha(gone);
                        activity.getBinding().containerMatchMessages.setAlpha(gone);
                        float defaultTextSize=24f;
                        float textSize = defaultTextSize -6*offset; // 目标字号
                        float defaultTextSize2=20f;
                        MatchResponse.MatchVo matchVo = activity.matchVo;
                        if(matchVo!=null){
                            // Status ids 2 and 3 start the time text at 14sp instead of 20sp, and
                            // with no matchVo the 20sp start stays. It shrinks by up to 4sp, so
                            // offset 0.5 gives 12sp or 18sp, while the scores go from 24sp toward
                            // 18sp (21sp at 0.5).
                            if(matchVo.getStatusId()==2 || matchVo.getStatusId()==3){
                                defaultTextSize2=14f;
                            }
                        }
                        float textSize2 = defaultTextSize2-4*offset; // 目标字号
                        int textUnit = TypedValue.COMPLEX_UNIT_SP;

                        activity.getBinding().txtZdScore.setTextSize(textUnit,textSize);
                        activity.getBinding().txtKdScore.setTextSize(textUnit,textSize);
                        activity.getBinding().tvMatchTime.setTextSize(textUnit,textSize2);
                        float targetScale=(float) (fromHeight/(float)toHeight);
                        //作用scale到对应的值
                        float scale=1+(targetScale-1)*offset;
                        // A NaN scale, for example from a zero scroll range, skips only the four
                        // scale writes; the alpha, text size and translation writes still receive
                        // the computed values.
                        if (Float.isNaN(scale)) {
                            // 当前高度无效时跳过本次布局更新
                        } else {
                            activity.getBinding().imgZd.setScaleX(scale);
                            activity.getBinding().imgZd.setScaleY(scale);

                            activity.getBinding().imgKd.setScaleX(scale);
                            activity.getBinding().imgKd.setScaleY(scale);
                        }
                        // ② 随滚动上移的距离（比例动画用）
                        float maxShift = 100 * offset         ;
                        // The base vertical shift is 100·offset·(1−offset) px, which is 0 at both
                        // ends and peaks at 25 px at offset 0.5.
                        float translationY=gone*maxShift;
                        // This eased branch applies only when the images shrink below half size,
                        // which needs targetScale under 0.5. The progress (offset−0.8)/0.2 is
                        // capped at 1 but not floored, so below 0.8 it turns negative and lerp
                        // extrapolates: with targetScale 0.1 at offset 0.6, TY is −24, progress is
                        // −1 and the result is −13. At offset 0.9, TY is −9, progress is 0.5 and
                        // the result is −22; at offset 1 the result is −35.
                        if(scale<0.5){
                            // 滚动后段向 -35 过渡
                            float easedProgress=RangesKt.coerceAtMost((offset-0.8f)/0.19999999f, 1.0f);
                            float TY=-translationY;
                            translationY=MathUtils.lerp(TY, -35, easedProgress);
                        } else {
                            translationY=-translationY;
                        }
                        Log.d("translationY","initAppBar: offset:"+offset+" translationY "+translationY);
                         // The sign is flipped back after logging, so the views get positive
                         // values: 13, 22 or 35 px downward in the examples above, and 25 px at
                         // offset 0.5 on the other branch.
                         translationY=-translationY;
                        activity.getBinding().imgZd.setTranslationY(translationY);
                        activity.getBinding().imgKd.setTranslationY(translationY);
                        // The bottom padding grows linearly to 150 px and is truncated to int, so
                        // offset 0.5 gives 75.
                        int paddingbottom=(int) (150*offset);
                        // The score row takes the same vertical shift as the team images, so they
                        // move as one.
                        activity.getBinding().linMatchResult.setTranslationY(translationY);
                        activity.getBinding().vXqyP.setPadding(0,0,0,paddingbottom);

                        // ③ 准备左右水平位移（px）
                        float dx_px = 100 * offset;          // 需要的额外位移量

                        // ④ 分别给两个图标/容器
                        activity.getBinding().imgZd.setTranslationX( dx_px);     //右移
                        // The team images slide toward each other by up to 100 px: imgZd to the
                        // right and imgKd by the same amount to the left.
                        activity.getBinding().imgKd.setTranslationX(-dx_px);
                    }
                    return;
                }
                // This follows the same sequence as type 0 but is gated on appBarAnimEnabled. Here
                // the time text always starts at 20sp, since no match status is read.
                default: {
                    MatchDetailActivity activity = (MatchDetailActivity) this.activity;
                    int totalScrollRange = appBarLayout.getTotalScrollRange();
                    if (activity.appBarAnimEnabled) {
                        float offset = (float) Math.abs(verticalOffset) / totalScrollRange;
                        float gone=1-offset;

                        activity.getViewBinding().txtZdName.setAlpha(gone);
                        activity.getViewBinding().txtKdName.setAlpha(gone);
                        activity.getViewBinding().txtStatus.setAlpha(gone);
                        activity.getViewBinding().llLeague.setAlpha(gone);
                        activity.getViewBinding().ivXqy.setAlpha(gone);
                        if(offset>(0.8f)) activity.getViewBinding().txtStatus.setVisibility(View.GONE);  else activity.getViewBinding().txtStatus.setVisibility(View.VISIBLE);
                        activity.getViewBinding().imgAnimation.setAlpha(gone);
                        activity.getViewBinding().imgTitleShare.setAlpha(gone);
                        activity.getViewBinding().containerMatchMessages.setAlpha(gone);
                        float defaultTextSize=24f;
                        float textSize = defaultTextSize -6*offset; // 目标字号
                        float defaultTextSize2=20f;
                        float textSize2 = defaultTextSize2-4*offset; // 目标字号
                        int textUnit = TypedValue.COMPLEX_UNIT_SP;

                        activity.getViewBinding().txtZdScore.setTextSize(textUnit,textSize);
                        activity.getViewBinding().txtKdScore.setTextSize(textUnit,textSize);
                        activity.getViewBinding().tvMatchTime.setTextSize(textUnit,textSize2);
                        float targetScale=(float) (fromHeight/(float)toHeight);
                        //作用scale到对应的值
                        float scale=1+(targetScale-1)*offset;
                        if (Float.isNaN(scale)) {
                            // 当前高度无效时跳过本次布局更新
                        } else {
                            activity.getViewBinding().imgZd.setScaleX(scale);
                            activity.getViewBinding().imgZd.setScaleY(scale);

                            activity.getViewBinding().imgKd.setScaleX(scale);
                            activity.getViewBinding().imgKd.setScaleY(scale);
                        }
                        // ② 随滚动上移的距离（比例动画用）
                        float maxShift = 100 * offset         ;
                        float translationY=gone*maxShift;
                        if(scale<0.5){
                            // 滚动后段向 -35 过渡
                            float easedProgress=RangesKt.coerceAtMost((offset-0.8f)/0.19999999f, 1.0f);
                            float TY=-translationY;
                            translationY=MathUtils.lerp(TY, -35, easedProgress);
                        } else {
                            translationY=-translationY;
                        }
                        Log.d("translationY","initAppBar: offset:"+offset+" translationY "+translationY);
                         translationY=-translationY;
                        activity.getViewBinding().imgZd.setTranslationY(translationY);
                        activity.getViewBinding().imgKd.setTranslationY(translationY);
                        int paddingbottom=(int) (150*offset);
                        activity.getViewBinding().linMatchResult.setTranslationY(translationY);
                        activity.getViewBinding().vXqyP.setPadding(0,0,0,paddingbottom);

                        // ③ 准备左右水平位移（px）
                        float dx_px = 100 * offset;          // 需要的额外位移量

                        // ④ 分别给两个图标/容器
                        activity.getViewBinding().imgZd.setTranslationX( dx_px);     //右移
                        activity.getViewBinding().imgKd.setTranslationX(-dx_px);
                    }
                    return;
                }
            }
        }
    }
