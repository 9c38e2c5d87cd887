/*
 * Shows, as a dialog, a vertical list built from AppConfig.legendItems, with each entry drawn by
 * LegendAdapter.
 */
package com.tt.tosport.ui.basketball.matchdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.AppConfig
import com.tt.tosport.databinding.DialogBallDataTipsBinding
import com.tt.tosport.ui.basketball.adapter.LegendAdapter

/**
 * What each column of a basketball statistics table means: every legend key with its label.
 */
class BallDataTipDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached to container here; the fragment machinery adds the returned
        // root itself.
        val binding = DialogBallDataTipsBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The legend items are read once, when the view is created, so later changes to
        // AppConfig.legendItems show only when the view is created again.
        binding.recyclerView.adapter = LegendAdapter(AppConfig.legendItems)
        return binding.root
    }
}
