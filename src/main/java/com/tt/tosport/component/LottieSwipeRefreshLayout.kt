/*
 * Uses a Lottie animation as the refresh indicator of a SimpleSwipeRefreshLayout. During init the
 * raw animation resource is read from the lottie_rawRes XML attribute. A lazily built
 * LottieAnimationView then loads that resource and is added as a child. Listeners registered on
 * the inherited pull and refresh lists re-tint the animation on each pull and start it on each
 * refresh. onResume and onPause resume and pause the animation after the parent's own handling.
 */
package com.tt.tosport.component

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.annotation.RawRes
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.tt.tosport.R

/**
 * @description: [http://airbnb.io/lottie/#/android](http://airbnb.io/lottie/#/android)
 */
class LottieSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SimpleSwipeRefreshLayout(context, attrs, defStyle) {

    /**
     * Stays -1 when the XML attribute is absent. The view reads this value only when it is first
     * built, and that happens in init, so setting it later does not change the loaded animation.
     */
    @RawRes
    var rawResId = -1

    /**
     * This must not be forced before rawResId is read from the attributes, or the view would load
     * -1 instead of the XML resource.
     */
    private val lottieViewLazy = lazy {
        LottieAnimationView(context).apply {
            setAnimation(rawResId)
        }
    }
    private val lottieAnimationView: LottieAnimationView
        get() = lottieViewLazy.value

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.LottieSwipeRefreshLayout,
                defStyle,
                0
            )

        rawResId = typedArray.getResourceId(
            R.styleable.LottieSwipeRefreshLayout_lottie_rawRes,
            -1)

        // This first access builds the view with the rawResId that was just read.
        addView(lottieAnimationView)

        // The TypedArray goes back to the pool once the one attribute has been read, and it must
        // not be used after this.
        typedArray.recycle()


        // Each pull resolves the colour resource to an ARGB colour and passes it to this class's
        // setColorSchemeResources.
        pullListeners.add {
            setColorSchemeResources(ContextCompat.getColor(context, R.color.colorMain))
            setProgressBackgroundColorSchemeResource(R.color.white_4)
        }

        refreshListeners.add {
            // Playback starts on every refresh callback and is not stopped anywhere in this class.
            lottieAnimationView.playAnimation()
        }
    }

    override fun onResume() {
        super.onResume()

        lottieAnimationView.resumeAnimation()
    }

    override fun onPause() {
        super.onPause()

        lottieAnimationView.pauseAnimation()

    }

    /**
     * 设置颜色，以满足各种颜色需求
     * [http://airbnb.io/lottie/#/android?id=dynamic-properties](http://airbnb.io/lottie/#/android?id=dynamic-properties)
     *
     * @param color
     */
    fun setColorSchemeResources(@ColorInt color: Int) {
        // SRC_ATOP keeps each shape's alpha but replaces its colour, so the whole animation
        // becomes a flat tint of color.
        val porterDuffColorFilter =
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        val simpleColorFilter =
            LottieValueCallback<ColorFilter>(porterDuffColorFilter)
        // KeyPath("**") matches every content node at any depth, so the filter applies to all
        // layers of the composition.
        lottieAnimationView.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER,
            simpleColorFilter
        )
    }
}
