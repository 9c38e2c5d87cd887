/*
 * Shows one recommended set of matches in a list. newInstance stores the match as JSON in the
 * arguments, and onCreate parses it back, so the data survives recreation. Each view creation
 * makes a new binding and a RecommendAdapter fed with the match list and the odds listener.
 */
package com.tt.tosport.ui.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.tt.tosport.databinding.FragmentRecommendBinding
import com.tt.tosport.response.RecommendMatchResponse

import callback.HomeCallback

import app.collect.RecommendAdapter

import app.home.RecommendScrollListener

/**
 * The listener is passed through the constructor. A fragment the system recreates takes it from
 * its parent fragment or activity instead. Use newInstance.
 */
class RecommendFragment() : Fragment() {
    private lateinit var oddsListener: HomeCallback

    constructor(oddsListener: HomeCallback) : this() {
        this.oddsListener = oddsListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener given to the constructor is kept. Otherwise the parent fragment is tried
        // before the activity, and if neither implements HomeCallback the listener stays unset.
        if (!::oddsListener.isInitialized) {
            (parentFragment as? HomeCallback ?: context as? HomeCallback)?.let { oddsListener = it }
        }
    }

    private lateinit var _binding : FragmentRecommendBinding
    lateinit var  matchInfo: RecommendMatchResponse.Result

    companion object {
        fun newInstance(match: RecommendMatchResponse.Result,oddsListener: HomeCallback): RecommendFragment {
            val arg = Bundle()
            val frg = RecommendFragment(oddsListener)
            arg.putString("matchInfo", Gson().toJson(match));
            frg.arguments = arg

            return frg
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // matchInfo is set only when arguments exist, and onViewCreated reads it, so the fragment
        // has to be made through newInstance.
        arguments?.let {
            matchInfo = Gson().fromJson(it.getString("matchInfo", ""),
                RecommendMatchResponse.Result::class.java)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        _binding = FragmentRecommendBinding.inflate(inflater,container,false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        RecommendAdapter(requireContext(),
            matchInfo.matchVOList ?: ArrayList(),oddsListener)
        // A null match list shows as an empty list.
        _binding.rcMatches.adapter = RecommendAdapter(requireContext(),
            matchInfo.matchVOList ?: ArrayList(),oddsListener)
        _binding.rcMatches.addOnScrollListener(RecommendScrollListener(this))

    }

}
