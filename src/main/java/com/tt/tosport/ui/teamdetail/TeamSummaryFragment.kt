/*
 * A fragment that shows a team's summary: country, foundation time, home venue and head coach. The
 * team arrives as a JSON string argument, is parsed in onAttach, and fills the views in
 * onCreateView. Empty text fields show "-". The foundation-time row is made visible only when that
 * value is present.
 */
package com.tt.tosport.ui.teamdetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.tt.tosport.databinding.FragmentTeamSummaryBinding
import com.tt.tosport.response.TeamDetailByIdResponse
import com.tt.tosport.ui.BaseFragment

class TeamSummaryFragment : BaseFragment() {
    /**
     * Set in onCreateView before it is read, so it must not be used before the view is created.
     */
    lateinit var _binding: FragmentTeamSummaryBinding
    var item: TeamDetailByIdResponse.Result? = null

    companion object {
        @JvmStatic
        fun newInstance(item: String): TeamSummaryFragment {
            val fragment = TeamSummaryFragment()
            val args = Bundle().apply {
                putString("item", item)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // A missing argument yields a null item, and the views then keep their layout
            // defaults.
            item = Gson().fromJson(
                it.getString("item"),
                TeamDetailByIdResponse.Result::class.java
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTeamSummaryBinding.inflate(inflater, container, false)
        // Runs only for a non-null item. Country, venue and coach fall back to "-" when null or
        // empty.
        item?.let {
            _binding.tvCountry.text =
                if (it.countryName.isNullOrEmpty()) "-" else item!!.countryName.toString()
            // With no foundation time, the row keeps whatever visibility the layout gives it.
            if (!it.foundationTime.isNullOrEmpty() && it.foundationTime.length > 0) {
                _binding.tvCreateTime.text = item!!.foundationTime.toString()
                _binding.llCreateTime.visibility = View.VISIBLE
            }
            _binding.tvHomeStadium.text =
                if (it.venueName.isNullOrEmpty()) "-" else item!!.venueName.toString()
            _binding.tvHeadCoach.text =
                if (it.coachName.isNullOrEmpty()) "-" else item!!.coachName.toString()
        }
        return _binding.root
    }


}
