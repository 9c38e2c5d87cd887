/*
 * Handles taps in an AI prediction fragment, choosing its action from the kind value fixed at
 * construction. Points-screen taps either open that screen or send the user to login through the
 * fragment's launcher. Bet taps by a logged-in user read the shared odds result and map the tapped
 * row to a side code and name. They then publish these, with the first odds entry's company id, as
 * a Bundle on the bet view model's targetTab.
 */
package app.matchdetail2

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.network.AppConfig
import com.tt.tosport.ui.MyPointsActivity
import com.tt.tosport.ui.matchdetail.AiPredictionFragment
import com.tt.tosport.ui.user.MultipleLoginActivity

// kind 0 opens the points screen, 1 opens it after login, any other value selects a bet option
class AiPredictionClickListener(val fragment: AiPredictionFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment) {
            when (kind){
                0->{
                    startActivity(Intent(requireActivity(), MyPointsActivity::class.java))
                }
                1->{
                    // Logged-in users go straight to the points screen; others are sent to the
                    // login screen through the fragment's result launcher instead.
                    if (AppConfig.loggedIn) {
                        startActivity(Intent(requireActivity(), MyPointsActivity::class.java))
                    } else {
                        Intent(requireActivity(), MultipleLoginActivity::class.java).let {
                            loginLauncher.launch(it)
                        }
                    }
                }
                else->{
                    if (!AppConfig.loggedIn) {
                        Intent(requireActivity(), MultipleLoginActivity::class.java).let {
                            loginLauncher.launch(it)
                        }
                    } else {
                        // Stops without any effect when no odds result is loaded or it holds no
                        // odds entries; only the first entry is used below.
                        val betOddsTypes = globalBetViewModel.oddsResult.value ?: return
                        if(betOddsTypes.odds?.odds.isNullOrEmpty())return
                        val oddsData = betOddsTypes.odds?.odds?.let { it.firstOrNull() }
                        // Row ids map to side codes 3, 4 and 5 with names home, draw and away; any
                        // other view id falls back to 3 and home.
                        val betSide = when (view?.id) {
                            _binding.linItem1.id -> 3 to "home"
                            _binding.linItem2.id -> 4 to "draw"
                            _binding.linItem3.id -> 5 to "away"
                            else -> 3 to "home"
                        }
                        // The clicked view must be a ViewGroup whose second child is a TextView,
                        // otherwise these casts throw.
                        val group = view as ViewGroup
                        // Reads the option's label and odds value without using them
                        (group.getChildAt(1) as TextView).text.toString()
                        when (group.id) {
                            _binding.linItem1.id -> betOddsTypes.odds?.odds?.let { it.first() }?.homeWinMap?.eu
                            _binding.linItem2.id -> betOddsTypes.odds?.odds?.let { it.first() }?.drawMap?.eu
                            else -> betOddsTypes.odds?.odds?.let { it.first() }?.awayWinMap?.eu
                        }
                        // Example: tapping linItem2 when the first entry has company id 7 stores
                        // companyId 7, betTeamSide 4 and newTeamBetSide draw; a missing company id
                        // becomes 0.
                        globalBetViewModel.targetTab.value = Bundle().apply {
                            putInt("companyId", oddsData?.companyId ?: 0)
                            putInt("betTeamSide", betSide.first)
                            putString("newTeamBetSide", betSide.second)
                        }
                    }
                }
            }
        }
    }

}
