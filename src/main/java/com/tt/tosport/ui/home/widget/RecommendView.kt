/*
 * A LinearLayout that inflates the recommend fragment layout through view binding and attaches it
 * to itself during init. @JvmOverloads produces the one-, two- and three-argument constructors
 * used from code and XML.
 */
package com.tt.tosport.ui.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.collect.RecommendAdapter
import com.tt.tosport.databinding.FragmentRecommendBinding

class RecommendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: FragmentRecommendBinding
    /**
     * Nothing here assigns it, so it stays null until a caller sets it.
     */
    var adapter: RecommendAdapter? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = FragmentRecommendBinding.inflate(inflater, this, true)

    }

}
