/*
 * Fills a small player view from either of the two line-up row types. Both share a shirt number
 * and name, so both bindData overloads go through one bind.
 */
package com.tt.tosport.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tt.tosport.databinding.ViewLineUpPlayerBinding
import com.tt.tosport.response.LineUp

/** One player on the line-up pitch: the shirt number and the name. */
class LineUpPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * Inflated with attach true, so the layout's views become children of this FrameLayout.
     */
    private val binding = ViewLineUpPlayerBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(player: LineUp.ZdLineUps) = bind(player.shirtNumber, player.name)

    fun bindData(player: LineUp.KdLineUps) = bind(player.shirtNumber, player.name)

    private fun bind(number: String, name: String) {
        binding.txtPlayerNumber.text = number
        binding.tvName.text = name
    }
}
