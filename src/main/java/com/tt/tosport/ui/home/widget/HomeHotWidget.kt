/*
 * Inflates the hot-match layout into this ConstraintLayout from either constructor. It looks up
 * the match list, league label, picture, advert banner and recommend container. Only advBanner is
 * kept as a field, so callers can reach the banner after construction.
 */
package com.tt.tosport.ui.home.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.tt.tosport.R
import com.tt.tosport.view.AutoImageView

@SuppressLint("ClickableViewAccessibility")
class HomeHotWidget : ConstraintLayout {
    var advBanner: FrameLayout? = null

    constructor(context: Context) : super(context) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    fun initView(){
        // Inflating with attachToRoot true returns this view itself, so binding and this search
        // the same tree.
        val binding  =  LayoutInflater.from(context).inflate(R.layout.layout_hot_match_view, this,true)
         val rvMatches: RecyclerView = binding.findViewById(R.id.rvMatches)
         val tvLeague: TextView = binding.findViewById(R.id.tvLeague)
         val ivPeople: AutoImageView = binding.findViewById(R.id.ivPeople)
         // The !! calls below throw if the layout has no lyAdvBanner view.
         advBanner = findViewById(R.id.lyAdvBanner)
        val ivBanner: ShapeableImageView = advBanner!!.findViewById(R.id.imgAd)
         val ivBannerClose: ImageView = advBanner!!.findViewById(R.id.imgClose)
         val rcMatches: ConstraintLayout = binding.findViewById(R.id.clRecommendMatch)
    }

}
