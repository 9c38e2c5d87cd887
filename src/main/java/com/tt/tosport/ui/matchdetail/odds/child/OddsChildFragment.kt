/*
 * Odds tab page that supplies its view binding to BaseOddsChildFragment. It is built through
 * newInstance, which packs the match and odds parameters into its arguments.
 */
package com.tt.tosport.ui.matchdetail.odds.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.tt.tosport.databinding.FragmentOddsChildBinding

import kotlin.jvm.JvmStatic

class OddsChildFragment : BaseOddsChildFragment<FragmentOddsChildBinding>() {

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOddsChildBinding {
        return FragmentOddsChildBinding.inflate(inflater, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(matchId: String, nameZd: String, nameKd: String, matchStatus: String, oddsType: String) =
            OddsChildFragment().apply {
                arguments = Bundle().apply {
                    this.putString("matchId", matchId)
                    this.putString("nameZd", nameZd)
                    this.putString("nameKd", nameKd)
                    // matchStatus arrives as a String but is stored as an Int, so a non-numeric
                    // value throws NumberFormatException while the fragment is being created.
                    this.putInt("matchStatus", matchStatus.toInt())
                    this.putString("oddsType", oddsType)

                }
            }
    }
}
