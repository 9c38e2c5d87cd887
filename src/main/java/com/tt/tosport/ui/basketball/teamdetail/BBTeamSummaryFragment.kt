/*
 * Shows a basketball team's summary (competition name, founding time, home venue and head coach)
 * from a team result passed as JSON in the "item" argument.
 */
package com.tt.tosport.ui.basketball.teamdetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.tt.tosport.databinding.FragmentBbTeamSummaryBinding
import com.tt.tosport.response.TeamDetailByIdResponse
import com.tt.tosport.ui.BaseFragment

class BBTeamSummaryFragment: BaseFragment() {

    private lateinit var binding: FragmentBbTeamSummaryBinding
    private var teamResult: TeamDetailByIdResponse.Result? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Parsed on every attach; a missing "item" makes Gson return null, so no field is filled.
        arguments?.let { intent ->
            val json: String? = intent.getString("item")
            teamResult  = Gson().fromJson(json, TeamDetailByIdResponse.Result::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBbTeamSummaryBinding.inflate(inflater, container, false)

        // Placeholder for the competition, venue and coach fields when their value is null or
        // empty.
        val noData = "-"

        teamResult?.let {

            // The view named for the country shows the competition name.
            binding.tvCountry.text = if (it.competitionName.isNullOrEmpty()) noData else it.competitionName

            val foundationTime: String? = it.foundationTime
            // The founding-time row is only made visible when there is a non-empty time; otherwise
            // it keeps its layout visibility.
            if (!foundationTime.isNullOrEmpty() && foundationTime.isNotEmpty()) {
                binding.tvCreateTime.text = it.foundationTime.toString()
                binding.llCreateTime.visibility = View.VISIBLE
            }

            binding.tvHomeStadium.text = if (it.venueName.isNullOrEmpty()) noData else it.venueName

            binding.tvHeadCoach.text = if (it.coachName.isNullOrEmpty()) noData else it.coachName

        }

        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(item: String) =
            BBTeamSummaryFragment().apply {
                arguments = Bundle().apply {
                    putString("item", item)
                }
            }
    }
}
