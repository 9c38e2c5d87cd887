package com.tt.tosport.ui.matchdetail

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.tt.tosport.model.SportType
import com.tt.tosport.ui.selvanor.SelvaNorActivity

/**
 * Opened from the league row of the match header: it leads to the page of the match's
 * competition. It shows no window of its own, so it opens the league page and is done.
 */
class LeagueDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No dialog window is created. The fragment only opens the league page.
        showsDialog = false
        // This runs only on first creation, so a recreated fragment does not open the page again.
        if (savedInstanceState == null) {
            val competitionId = arguments?.getString(ARG_COMPETITION_ID)
            // Without a competition id nothing opens, but the fragment still closes.
            if (!competitionId.isNullOrEmpty()) {
                SelvaNorActivity.launch(requireContext(), null, competitionId, sportType = SportType.FOOTBALL)
            }
        }
        // State loss is allowed, so closing from onCreate works even after the state was saved.
        dismissAllowingStateLoss()
    }

    companion object {
        private const val ARG_MATCH_ID = "match_id"
        private const val ARG_COMPETITION_ID = "competition_id"

        fun newInstance(matchId: String, competitionId: String?): LeagueDialogFragment =
            LeagueDialogFragment().apply {
                arguments = bundleOf(ARG_MATCH_ID to matchId, ARG_COMPETITION_ID to competitionId)
            }
    }
}
