/*
 * Page-change listener for the banner widget's ViewPager2 that logs a Firebase Analytics event
 * when the user starts dragging the carousel by hand.
 */
package app.home3;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tt.tosport.ui.home.widget.HomeBannerMatchWidget;

public final class BannerLoader extends ViewPager2.OnPageChangeCallback {

    public final HomeBannerMatchWidget widget;

    public final Context context;

    public BannerLoader(HomeBannerMatchWidget widget, Context context) {
        this.widget = widget;
        this.context = context;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        widget.getClass();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        String eventName;
        // ViewPager2 scroll states are 0 idle, 1 dragging and 2 settling. Only dragging logs
        // swipe_carousel_manual, so page changes without a drag are not counted.
        if (state != 0) {
            if (state != 1) {
                return;
            }

            eventName = "swipe_carousel_manual";
            widget.getClass();
            FirebaseAnalytics.getInstance(context).logEvent(eventName, null);
        } else {
            widget.getClass();
        }
    }
}
