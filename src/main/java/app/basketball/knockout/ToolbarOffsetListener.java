/*
 * Fades header views in and out as a collapsing app bar scrolls, for six screen types, and
 * forwards the scroll distance to each screen's offset observers. Each branch casts activity to
 * its own screen class, so kind must match the activity passed in or a ClassCastException follows.
 * The league branches (0, 3) and team branches (2, default) animate only once firstLoad is true,
 * but they forward abs(i) on every call. The player branches (1, 4) only fade their views.
 */
package app.basketball.knockout;

import kotlin.ranges.RangesKt;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.tt.tosport.R;
import com.tt.tosport.ui.BaseActivity;
import com.tt.tosport.ui.basketball.selvanor.BBSelvaNorActivity;
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerActivity;
import com.tt.tosport.ui.basketball.teamdetail.BBTeamDetailActivity;
import com.tt.tosport.ui.selvanor.SelvaNorActivity;
import com.tt.tosport.ui.player.PlayerActivity;
import com.tt.tosport.ui.teamdetail.TeamDetailActivity;

import java.util.ArrayList;

// kind selects which screen's collapsing header this listener animates
public final class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
	/**
	 * 0 means BBSelvaNorActivity, 1 BBPlayerActivity, 2 BBTeamDetailActivity, 3 SelvaNorActivity
	 * and 4 PlayerActivity. Any other value is treated as TeamDetailActivity.
	 */
	public final int kind;
	public final BaseActivity activity;
	public ToolbarOffsetListener(BaseActivity activity, int listenerKind) {
		kind = listenerKind;
		this.activity = activity;
	}

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
		int index = 0;
		switch (kind) {
			case 0:
				BBSelvaNorActivity.Companion leagueCompanion = BBSelvaNorActivity.Companion;
				BBSelvaNorActivity league = (BBSelvaNorActivity) this.activity;
				if (league.firstLoad) {
					float percentage = (float) Math.abs(i) / (float) appBarLayout.getTotalScrollRange();
					// Dividing by 0.5 makes the fade finish at half collapse. With a range of 200
					// and i = -50, percentage is 0.25, threshold 0.5 and opacity 0.5. From i =
					// -100 on, the threshold is capped at 1 and the expanded views are fully
					// transparent.
					float threshold = percentage / 0.5f;
					if (threshold > 1.0f) {
						threshold = 1.0f;
					}
					float opacity = 1f - threshold;
					league.getBinding().txtToolBarTitle.setAlpha(opacity);
					league.getBinding().imgLeague.setAlpha(opacity);
					league.getBinding().tvLeagueName.setAlpha(opacity);
					// The compact top-bar views get the complement of opacity, so the two sets
					// cross-fade.
					league.getBinding().tvLeftSeason.setAlpha(1f - opacity);
					league.getBinding().imgTopLeague.setAlpha(1f - opacity);
					league.getBinding().tvTopLeagueName.setAlpha(1f - opacity);
					// Past 20% collapse, the large league name is hidden and the header background
					// is removed. At or below 20% both come back. For example, i = -50 of 200
					// (25%) hides them.
					if (percentage > 0.2f) {
						league.getBinding().tvLeagueName.setVisibility(View.INVISIBLE);
						league.getBinding().containerHeader.setBackground(null);
					} else {
						league.getBinding().tvLeagueName.setVisibility(View.VISIBLE);
						league.getBinding().containerHeader.setBackgroundResource(R.mipmap.bg_league_top);
					}
				}
				ArrayList leagueListeners = league.offsetListeners;
				int leagueCount = leagueListeners.size();
				// Observers are updated even before firstLoad, so they always receive the current
				// collapsed distance.
				while (index < leagueCount) {
					((AppBarOffsetObserver) leagueListeners.get(index++)).updateRefreshEnabled(Math.abs(i));
				}
				return;
			case 1:
				int playerIndex = BBPlayerActivity.DEFAULT_ZERO;
				BBPlayerActivity player = (BBPlayerActivity) this.activity;
				float playerRange = appBarLayout.getTotalScrollRange();
				// The small info fades in over the whole range, while the big info fades out 1.5
				// times faster. At half collapse the small info is at 0.5 and the big info at 1 -
				// 0.75 = 0.25. From two-thirds collapse on, the big info is at 0.
				float opacity = RangesKt.coerceAtMost(Math.abs(i) / playerRange, 1.0f);
				player.binding().conSmallInfo.setAlpha(opacity);
				player.binding().conBigInfo.setAlpha(1.0f - RangesKt.coerceAtMost(opacity * 1.5f, 1.0f));
				return;
			case 2:
				int teamIndex = BBTeamDetailActivity.DEFAULT_VALUE;
				BBTeamDetailActivity team = (BBTeamDetailActivity) this.activity;
				if (team.firstLoad) {
					float teamRange = appBarLayout.getTotalScrollRange();
					float teamProgress = RangesKt.coerceAtMost(Math.abs(i) / teamRange, 1.0f);
					team.getBinding().linTitleCenter.setAlpha(teamProgress);
					// The same 1.5x rule applies here. The centre title fades in over the full
					// range, while the last-games title, the list, the team image and the team
					// name are gone by two-thirds collapse.
					float fadeOut = teamProgress * 1.5f;
					team.getBinding().tvLastTitle.setAlpha(1f - RangesKt.coerceAtMost(fadeOut, 1.0f));
					team.getBinding().rvLastGames.setAlpha(1f - RangesKt.coerceAtMost(fadeOut, 1.0f));
					team.getBinding().imgTeam.setAlpha(1f - RangesKt.coerceAtMost(fadeOut, 1.0f));
					team.getBinding().tvTeamName.setAlpha(1f - RangesKt.coerceAtMost(fadeOut, 1.0f));
				}
				ArrayList teamListeners = team.offsetListeners;
				int teamCount = teamListeners.size();
				while (index < teamCount) {
					((AppBarOffsetObserver) teamListeners.get(index++)).updateRefreshEnabled(Math.abs(i));
				}
				return;
			case 3:
				SelvaNorActivity.Companion detailCompanion = SelvaNorActivity.Companion;
				SelvaNorActivity selvaNor = (SelvaNorActivity) this.activity;
				// Uses the same arithmetic as case 0, read through getFirstLoad and getBinding on
				// SelvaNorActivity.
				if (selvaNor.getFirstLoad()) {
					float alphaLevel = (float) Math.abs(i) / (float) appBarLayout.getTotalScrollRange();
					float factor = alphaLevel / 0.5f;
					if (factor > 1.0f) {
						factor = 1.0f;
					}
					float remaining = 1f - factor;
					selvaNor.getBinding().txtToolBarTitle.setAlpha(remaining);
					selvaNor.getBinding().imgLeague.setAlpha(remaining);
					selvaNor.getBinding().tvLeagueName.setAlpha(remaining);
					selvaNor.getBinding().tvLeftSeason.setAlpha(1f - remaining);
					selvaNor.getBinding().imgTopLeague.setAlpha(1f - remaining);
					selvaNor.getBinding().tvTopLeagueName.setAlpha(1f - remaining);
					if (alphaLevel > 0.2f) {
						selvaNor.getBinding().tvLeagueName.setVisibility(View.INVISIBLE);
						selvaNor.getBinding().containerHeader.setBackground(null);
					} else {
						selvaNor.getBinding().tvLeagueName.setVisibility(View.VISIBLE);
						selvaNor.getBinding().containerHeader.setBackgroundResource(R.mipmap.bg_league_top);
					}
				}
				// Here the observers are the screen's tab fragments, each cast to
				// AppBarOffsetObserver.
				ArrayList detailFragments = selvaNor.getTabFragments();
				int detailCount = detailFragments.size();
				while (index < detailCount) {
					((AppBarOffsetObserver) detailFragments.get(index++)).updateRefreshEnabled(Math.abs(i));
				}
				return;
			case 4:
				int playerIndex2 = PlayerActivity.DEFAULT_INDEX;
				PlayerActivity player2 = (PlayerActivity) this.activity;
				float playerRange2 = appBarLayout.getTotalScrollRange();
				float alphaLevel2 = RangesKt.coerceAtMost(Math.abs(i) / playerRange2, 1.0f);
				player2.binding().conSmallInfo.setAlpha(alphaLevel2);
				player2.binding().conBigInfo.setAlpha(1.0f - RangesKt.coerceAtMost(alphaLevel2 * 1.5f, 1.0f));
				return;
			default:
				// Catches every kind outside 0 to 4 and repeats the case 2 logic for
				// TeamDetailActivity.
				int teamIndex2 = TeamDetailActivity.DEFAULT_INDEX;
				TeamDetailActivity team2 = (TeamDetailActivity) this.activity;
				if (team2.firstLoad) {
					float teamRange2 = appBarLayout.getTotalScrollRange();
					float progress2 = RangesKt.coerceAtMost(Math.abs(i) / teamRange2, 1.0f);
					team2.getBinding().linTitleCenter.setAlpha(progress2);
					float opacity2 = progress2 * 1.5f;
					team2.getBinding().tvLastTitle.setAlpha(1f - RangesKt.coerceAtMost(opacity2, 1.0f));
					team2.getBinding().rvLastGames.setAlpha(1f - RangesKt.coerceAtMost(opacity2, 1.0f));
					team2.getBinding().imgTeam.setAlpha(1f - RangesKt.coerceAtMost(opacity2, 1.0f));
					team2.getBinding().tvTeamName.setAlpha(1f - RangesKt.coerceAtMost(opacity2, 1.0f));
				}
				ArrayList teamListeners2 = team2.offsetListeners;
				int teamCount2 = teamListeners2.size();
				while (index < teamCount2) {
					((AppBarOffsetObserver) teamListeners2.get(index++)).updateRefreshEnabled(Math.abs(i));
				}
		}
	}
}
