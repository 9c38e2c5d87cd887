/*
 * Inflates the advert banner layout into this ConstraintLayout when it is built from XML, and
 * keeps the layout's background view in vBg for callers to style.
 */
package com.tt.tosport.ui.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tt.tosport.R

class HomeAdvertWidget : ConstraintLayout{
    constructor(context: Context,attr: AttributeSet) : super(context,attr) {
        initView()
    }

    /**
     * initView sets this inside the constructor, so it is ready once construction returns, and any
     * read before that throws.
     */
    lateinit var vBg: View
    private fun initView(){
        val view  =  LayoutInflater.from(context).inflate(R.layout.item_home_advert_banner, this)
        vBg =  view.findViewById(R.id.vBg)
        val ivAd: ImageView =  view.findViewById(R.id.ivAd)
    }

}
