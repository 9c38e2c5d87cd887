/*
 * Applies one choice from a stepped picker (league at step 1, season or stage at step 2, stage at
 * step 3) to one of six screens, chosen by kind: 0, 1, 2, 3, 4, or any other value. For most
 * screens the handler records the picked position in the fragment's selectedIndexes map under
 * "index1", "index2" or "index3". It then writes the label into the matching header TextView and
 * copies step into currentStep. Next it looks up the competition, season or stage by matching
 * names in the fragment's competitions map, and stores the ids it finds before asking the fragment
 * to refresh. Steps 2 and 3 find the competition through state left by step 1: the text in
 * tvLeagueName, or for kind 2 the stored competitionId. So step 1 must run first for that
 * competition.
 */
package app.ui.selection

import app.welberen.sportTypeOf
import app.network.OddsViewHelper
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerStatisticsFragment
import com.tt.tosport.ui.basketball.teamdetail.BBTeamPointsFragment
import com.tt.tosport.ui.basketball.teamdetail.BBTeamStatisticsFragment
import com.tt.tosport.ui.selvanor.ScoreScheduleFragment
import com.tt.tosport.ui.teamdetail.TeamPlayerFragment
import com.tt.tosport.ui.teamdetail.TeamPointsFragment

/**
 * The class implements Function2 and can be passed wherever a (String, Int) -> Unit callback is
 * expected. step says which picker level this instance serves and kind says which fragment class
 * to cast to. A kind that does not match the real fragment class throws ClassCastException when
 * the handler is invoked.
 */
class LeagueSelectHandler(val step : Int, val fragment: BaseFragment, val kind : Int) :
    Function2<String, Int, Unit> {
        /**
         * leagueString is the label of the chosen row and index is its position. When a name
         * lookup fails, the method returns early, after the index and header text are already
         * written but before any refresh.
         */
        override fun invoke(leagueString: String, index: Int) {
            when (kind) {
                0 -> {
                    // This is an unchecked cast that runs each time the handler is invoked, not at
                    // construction.
                    var bbPlayerStatisticsFragment = fragment as BBPlayerStatisticsFragment
                    // The index and label are written before the lookup below. If the lookup
                    // fails, the UI still shows the picked label even though nothing is reloaded.
                    // A step other than 1 or 2 skips this block and both branches below, and only
                    // sets currentStep.
                    if (step == 1) {
                        bbPlayerStatisticsFragment.selectedIndexes.put("index1", index)
                        bbPlayerStatisticsFragment._binding.tvLeagueName.text = leagueString
                    }else if (step == 2){
                        bbPlayerStatisticsFragment.selectedIndexes.put("index2", index)
                        bbPlayerStatisticsFragment._binding.tvSeason.text = leagueString
                    }
                    // The when below reads currentStep straight back, so the branch taken always
                    // equals step.
                    bbPlayerStatisticsFragment.currentStep = step
                    when (bbPlayerStatisticsFragment.currentStep) {
                        1 -> {
                            bbPlayerStatisticsFragment.selectedIndexes.put("index1", index)
                            // This is a linear scan over the map's values for the first
                            // competition whose name equals the label. If two competitions share a
                            // name, the first one in the map's iteration order wins. If there is
                            // no match, the method returns with no refresh.
                            val competition =
                                bbPlayerStatisticsFragment.competitions.values.firstOrNull { it.competitionName == leagueString } ?: return
                            bbPlayerStatisticsFragment.competitionId = competition.competitionId
                            // Picking a league resets the season to the first stage. With an empty
                            // stageVoList, phase becomes "" and the season text is blanked.
                            val stage = competition.stageVoList.firstOrNull()
                            bbPlayerStatisticsFragment.phase =
                                stage?.phase ?: ""
                            bbPlayerStatisticsFragment._binding.tvLeagueName.text = leagueString
                            bbPlayerStatisticsFragment._binding.tvSeason.text =  stage?.name ?: ""

                            // Glide loads the competition logo into ivLeagueLogo and shows
                            // icon_default_team if loading fails. requireContext throws if the
                            // fragment is not attached.
                            Glide.with(bbPlayerStatisticsFragment.requireContext())
                                .load(competition.competitionLogo)
                                .error(R.mipmap.icon_default_team)
                                .into(bbPlayerStatisticsFragment._binding.ivLeagueLogo)
                            // This refresh takes no arguments, so the fragment must read the
                            // competitionId and phase set just above.
                            bbPlayerStatisticsFragment.refresh()
                        }
                        2 -> {
                            bbPlayerStatisticsFragment.selectedIndexes.put("index2", index)
                            // The competition is found again from the league name shown on screen,
                            // not from a stored id. For example, step 1 wrote "X" into
                            // tvLeagueName, and step 2 then searches competitions for name "X".
                            val competitionName = bbPlayerStatisticsFragment._binding.tvLeagueName.text.toString()
                            val competition =
                                bbPlayerStatisticsFragment.competitions.values.firstOrNull { it.competitionName == competitionName } ?: return

                            // If no stage has this name, phase becomes "" and tvSeason is cleared,
                            // which overwrites the label written a few lines earlier.
                            val stage = competition.stageVoList.firstOrNull { it.name == leagueString }
                            bbPlayerStatisticsFragment.phase =
                                stage?.phase ?: ""
                            bbPlayerStatisticsFragment._binding.tvSeason.text =  stage?.name ?: ""
                            bbPlayerStatisticsFragment.refresh()
                        }
                    }
                }
                1 -> {
                    var bbTeamPointsFragment = fragment as BBTeamPointsFragment
                    if (step == 1) {
                        bbTeamPointsFragment.selectedIndexes.put("index1", index)
                        bbTeamPointsFragment._binding.tvLeagueName.text = leagueString
                    }else if (step == 2){
                        bbTeamPointsFragment.selectedIndexes.put("index2", index)
                        bbTeamPointsFragment._binding.tvSeason.text = leagueString
                    }
                    bbTeamPointsFragment.currentStep = step
                    when (bbTeamPointsFragment.currentStep) {
                        1 -> {
                            bbTeamPointsFragment.selectedIndexes.put("index1", index)
                            val competition =
                                bbTeamPointsFragment.competitions.values.firstOrNull { it.competitionName == leagueString } ?: return
                            // Kind 1 works with seasons (seasonId and label) where kind 0 works
                            // with stages and phase.
                            val season = competition.seasons.firstOrNull()
                            bbTeamPointsFragment.seasonId =
                                season?.seasonId ?:""
                            bbTeamPointsFragment._binding.tvLeagueName.text = leagueString
                            bbTeamPointsFragment._binding.tvSeason.text =  season?.label ?: ""

                            Glide.with(bbTeamPointsFragment.requireContext())
                                .load(competition.competitionLogo)
                                .error(R.mipmap.icon_default_team)
                                .into(bbTeamPointsFragment._binding.ivLeagueLogo)
                            // Type and id are passed straight to refresh. Kind 1 does not store
                            // competitionId on the fragment.
                            bbTeamPointsFragment.refresh(
                                competition.type,
                                competition.competitionId
                            )
                        }
                        2 -> {
                            bbTeamPointsFragment.selectedIndexes.put("index2", index)
                            val competitionName = bbTeamPointsFragment._binding.tvLeagueName.text.toString()
                            val competition =
                                bbTeamPointsFragment.competitions.values.firstOrNull { it.competitionName == competitionName } ?: return

                            // The season is matched by label. If nothing matches, seasonId becomes
                            // "" and the season text is cleared, but refresh still runs.
                            val season = competition.seasons.firstOrNull { it.label == leagueString }
                            bbTeamPointsFragment.seasonId =
                                season?.seasonId ?: ""
                            bbTeamPointsFragment._binding.tvSeason.text =  season?.label ?: ""
                            bbTeamPointsFragment.refresh(
                                competition.type,
                                competition.competitionId
                            )
                        }
                    }
                }
                2 -> {
                    var bbTeamStatisticsFragment = fragment as BBTeamStatisticsFragment
                    if (step == 1) {
                        bbTeamStatisticsFragment.selectedIndexes.put("index1", index)
                        bbTeamStatisticsFragment._binding.tvLeagueName.text = leagueString
                    }else if (step == 2){
                        bbTeamStatisticsFragment.selectedIndexes.put("index2", index)
                        bbTeamStatisticsFragment._binding.tvSeason.text = leagueString
                    }
                    else if (step == 3){
                        bbTeamStatisticsFragment.selectedIndexes.put("index3", index)
                        bbTeamStatisticsFragment._binding.tvParse.text = leagueString
                    }
                    bbTeamStatisticsFragment.currentStep = step
                    when (bbTeamStatisticsFragment.currentStep) {
                        1 -> {
                            bbTeamStatisticsFragment.selectedIndexes.put("index1", index)
                            val competition =
                                bbTeamStatisticsFragment.competitions.values.firstOrNull { it.competitionName == leagueString } ?: return
                            val season = competition.seasons.firstOrNull()
                            bbTeamStatisticsFragment.seasonId =
                                season?.seasonId ?:""
                            // competitionId is stored here because step 3 looks the competition up
                            // by this key rather than by the displayed name.
                            bbTeamStatisticsFragment.competitionId = competition.competitionId
                            bbTeamStatisticsFragment._binding.tvLeagueName.text = leagueString
                            bbTeamStatisticsFragment._binding.tvSeason.text =  season?.label ?: ""
                            // The first stage of the first season becomes the default. stageVoList
                            // may be null here, and then phase is "" and tvParse is blank.
                            val stage = season?.stageVoList?.firstOrNull()
                            bbTeamStatisticsFragment.phase =
                                stage?.phase ?: ""
                            bbTeamStatisticsFragment._binding.tvParse.text = stage?.name ?: ""
                            bbTeamStatisticsFragment.refresh()
                        }
                        2 -> {
                            bbTeamStatisticsFragment.selectedIndexes.put("index2", index)
                            val competitionName = bbTeamStatisticsFragment._binding.tvLeagueName.text.toString()
                            val competition =
                                bbTeamStatisticsFragment.competitions.values.firstOrNull { it.competitionName == competitionName } ?: return

                            val season = competition.seasons.firstOrNull { it.label == leagueString }
                            // Unlike the other kinds, a season label with no match returns here,
                            // leaving seasonId, phase and the stage text unchanged.
                            season ?: return
                            // Choosing a season resets the stage to that season's first stage.
                            val stage = season.stageVoList?.firstOrNull()
                            bbTeamStatisticsFragment.seasonId = season.seasonId
                            bbTeamStatisticsFragment.phase =
                                stage?.phase ?: ""
                            // Writing leagueString is the same as writing season.label, since the
                            // season was matched on that label.
                            bbTeamStatisticsFragment._binding.tvSeason.text =  leagueString
                            bbTeamStatisticsFragment._binding.tvParse.text = stage?.name ?: ""
                            bbTeamStatisticsFragment.refresh()
                        }
                        3 -> {
                            bbTeamStatisticsFragment.selectedIndexes.put("index3", index)
                            val season =
                                bbTeamStatisticsFragment.competitions[bbTeamStatisticsFragment.competitionId]?.seasons?.firstOrNull { it.seasonId == bbTeamStatisticsFragment.seasonId }
                            season ?: return

                            // If no stage matches the name, phase becomes "" and tvParse is
                            // cleared before refresh.
                            val stage = season.stageVoList?.firstOrNull { it.name ==  leagueString}
                            bbTeamStatisticsFragment.phase =
                                stage?.phase ?: ""
                            bbTeamStatisticsFragment._binding.tvParse.text = stage?.name ?: ""
                            bbTeamStatisticsFragment.refresh()
                        }
                    }
                }
                3 -> {
                    // This local variable shadows the constructor property of the same name inside
                    // this branch.
                    var fragment = fragment as ScoreScheduleFragment
                    // Any step other than 1 or 2, including 0 or negative values, falls to else
                    // and writes "index3" and tvRound.
                    when (step) {
                        1 -> {
                            fragment.selectedIndexes.put("index1", index)
                            fragment._binding.tvHome.text = leagueString
                        }
                        2 -> {
                            fragment.selectedIndexes.put("index2", index)
                            fragment._binding.tvAway.text = leagueString
                        }
                        else -> {
                            fragment.selectedIndexes.put("index3", index)
                            fragment._binding.tvRound.text = leagueString
                        }
                    }
                    // currentStep is set before onSelected so the fragment can tell which level
                    // the choice came from. This kind does no lookup here and leaves everything
                    // else to onSelected.
                    fragment.currentStep = step
                    fragment.onSelected(index, leagueString)
                }

                4 -> {
                    // Kind 4 follows the season flow of kind 1, but its refresh takes only the
                    // competition id and its fallback logo depends on sport type.
                    var teamPlayerFragment = fragment as TeamPlayerFragment
                    if (step == 1) {
                        teamPlayerFragment.selectedIndexes.put("index1", index)
                        teamPlayerFragment._binding.tvLeagueName.text = leagueString
                    } else if (step == 2) {
                        teamPlayerFragment.selectedIndexes.put("index2", index)
                        teamPlayerFragment._binding.tvSeason.text = leagueString
                    }
                    teamPlayerFragment.currentStep = step
                    when (teamPlayerFragment.currentStep) {
                        1 -> {
                            teamPlayerFragment.selectedIndexes.put("index1", index)
                            val competition =
                                teamPlayerFragment.competitions.values.firstOrNull { it.competitionName == leagueString } ?: return
                            val season = competition.seasons.firstOrNull()
                            teamPlayerFragment.seasonId =
                                season?.seasonId ?: ""
                            teamPlayerFragment._binding.tvLeagueName.text = leagueString
                            teamPlayerFragment._binding.tvSeason.text =  season?.label ?: ""

                            // The error image comes from OddsViewHelper.defaultLeagueIcon for the
                            // sport type returned by sportTypeOf on this fragment, instead of the
                            // fixed team icon.
                            Glide.with(teamPlayerFragment.requireContext())
                                .load(competition.competitionLogo)
                                .error(OddsViewHelper.defaultLeagueIcon(teamPlayerFragment.sportTypeOf()))
                                .into(teamPlayerFragment._binding.ivLeagueLogo)
                            // The refresh gets the id directly, and seasonId is read from the
                            // fragment field set above.
                            teamPlayerFragment.refresh(competition.competitionId)
                        }
                        2 -> {
                            teamPlayerFragment.selectedIndexes.put("index2", index)
                            // As in the other kinds, the current competition comes from the league
                            // name left in tvLeagueName by step 1.
                            val competitionName = teamPlayerFragment._binding.tvLeagueName.text.toString()
                            val competition =
                                teamPlayerFragment.competitions.values.firstOrNull { it.competitionName == competitionName } ?: return

                            // A label with no match leaves seasonId as "" and blanks the season
                            // text, and refresh still runs.
                            val season = competition.seasons.firstOrNull { it.label == leagueString }
                            teamPlayerFragment.seasonId =
                                season?.seasonId ?: ""
                            teamPlayerFragment._binding.tvSeason.text =  season?.label ?: ""
                            teamPlayerFragment.refresh(competition.competitionId)
                        }
                    }
                }
                else -> {
                    // This branch catches every kind outside 0 to 4. A fragment that is not a
                    // TeamPointsFragment throws here.
                    var teamPointsFragment = fragment as TeamPointsFragment
                    if (step == 1) {
                        teamPointsFragment.selectedIndexes.put("index1", index)
                        teamPointsFragment._binding.tvLeagueName.text = leagueString
                    }else if (step == 2){
                        teamPointsFragment.selectedIndexes.put("index2", index)
                        teamPointsFragment._binding.tvSeason.text = leagueString
                    }
                    // Only steps 1 and 2 have branches below. Any other step just updates
                    // currentStep after the index and text writes are skipped.
                    teamPointsFragment.currentStep = step
                    when (teamPointsFragment.currentStep) {
                        1 -> {
                            teamPointsFragment.selectedIndexes.put("index1", index)
                            val competition =
                                teamPointsFragment.competitions.values.firstOrNull { it.competitionName == leagueString } ?: return
                            // A new league defaults to its first season. With no seasons, seasonId
                            // is "" and the season text is blank.
                            val season = competition.seasons.firstOrNull()
                            teamPointsFragment.seasonId =
                                season?.seasonId ?: ""
                            teamPointsFragment._binding.tvLeagueName.text = leagueString
                            teamPointsFragment._binding.tvSeason.text =  season?.label ?: ""

                            // The logo load has the same attached-fragment requirement as the
                            // other kinds, because requireContext throws if the fragment is
                            // detached.
                            Glide.with(teamPointsFragment.requireContext())
                                .load(competition.competitionLogo)
                                .error(R.mipmap.icon_default_team)
                                .into(teamPointsFragment._binding.ivLeagueLogo)
                            // The competition type and id go to refresh as arguments, and the
                            // season travels through the seasonId field.
                            teamPointsFragment.refresh(competition.type, competition.competitionId)
                        }
                        2 -> {
                            teamPointsFragment.selectedIndexes.put("index2", index)
                            // This depends on tvLeagueName still holding the name of a key in
                            // competitions. Otherwise the lookup fails and nothing refreshes.
                            val competitionName = teamPointsFragment._binding.tvLeagueName.text.toString()
                            val competition =
                                teamPointsFragment.competitions.values.firstOrNull { it.competitionName == competitionName } ?: return

                            // The season is matched by its displayed label.
                            val season = competition.seasons.firstOrNull { it.label == leagueString }
                            teamPointsFragment.seasonId =
                                season?.seasonId ?: ""
                            teamPointsFragment._binding.tvSeason.text =  season?.label ?: ""
                            // refresh runs even when no season matched, with seasonId left as "".
                            teamPointsFragment.refresh(competition.type, competition.competitionId)
                        }
                    }

                }
            }


        }
    }
