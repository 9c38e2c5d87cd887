/*
 * Collects an emitted list of two JSON strings and fills the player screen from them. The first
 * string is decoded with Gson into a list of PlayerDetail.Result. Its first entry fills the name,
 * team, jersey and team logo views and is stored as the activity's result; if the list is null or
 * empty, the no-data view is shown instead. The second string is decoded as a PlayerDetail.Tab,
 * whose flags choose which fragments are appended to the activity's items list before the view
 * pager and tab layout are wired to them. The tab fragments read activity.result, so the header
 * part must run before the tab part.
 */
package app.player.flow;

import android.graphics.Color;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.tt.tosport.R;
import com.tt.tosport.response.PlayerDetail;
import com.tt.tosport.ui.player.PlayerActivity;
import com.tt.tosport.ui.player.PlayerActivityOnCreateTypeClosure3x3x1;
import com.tt.tosport.ui.player.PlayerContestFragment;
import com.tt.tosport.ui.player.PlayerStatisticsFragment;
import com.tt.tosport.ui.player.PlayerSummaryFragment;

import app.matchdetail2.ActionDispatcher;
import app.ui.click.FragmentTabAdapter;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PlayerDetailObserver implements FlowCollector {
    public final PlayerActivity activity;

    public PlayerDetailObserver(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        PlayerContestFragment playerContestFragment;
        // Index 0 holds the player result JSON and index 1 the tab JSON; both are read on every
        // emission, so the list needs at least two entries.
        List list = (List) obj;
        Object fromJson = new Gson().fromJson((String) list.get(0), new PlayerActivityOnCreateTypeClosure3x3x1().getType());
        PlayerActivity playerActivity2 = this.activity;
        if (fromJson == null || ((ArrayList) fromJson).isEmpty()) {
            int unused = PlayerActivity.DEFAULT_INDEX;
            playerActivity2.binding().noData.setVisibility(View.VISIBLE);
        } else {
            PlayerDetail.Result result = (PlayerDetail.Result) ((ArrayList) fromJson).get(0);
            int unused2 = PlayerActivity.DEFAULT_INDEX;
            playerActivity2.binding().tvPlayerName.setText(result.getPlayerName());
            result.getPlayerName();
            playerActivity2.binding().tvPlayerIntro.setText(result.getTeamName());
            PlayerDetail.Jersey jersey = result.getJersey();
            // Both avatar views load the same jersey logo, with the default player icon shown when
            // loading fails.
            if (jersey != null) {
                ((RequestBuilder) Glide.with(playerActivity2).load(jersey.getLogo()).error(playerActivity2.getDrawable(R.mipmap.icon_default_player))).into(playerActivity2.binding().ivAvatar);
                ((RequestBuilder) Glide.with(playerActivity2).load(jersey.getLogo()).error(playerActivity2.getDrawable(R.mipmap.icon_default_player))).into(playerActivity2.binding().ivAvatar2);
                String number = jersey.getNumber();
                // A null or empty number is written to the view as it is, and the text color is
                // not changed.
                if (number == null || number.length() == 0) {
                    playerActivity2.binding().txtPlayerNumber.setText(jersey.getNumber());
                } else {
                    // -1 is opaque white as an ARGB int and remains the color when numberColor
                    // does not parse; for example FF0000 becomes #FF0000 and parses, while a null
                    // value gives #null and is rejected.
                    int color = -1;
                    String numberColor = jersey.getNumberColor();
                    try {
                        color = Color.parseColor("#" + numberColor);
                    } catch (IllegalArgumentException ignored) {
                    }
                    // Numeric text is printed with no decimals, e.g. "7.0" becomes "7" and "7.5"
                    // becomes "8". Locale.US keeps ASCII digits. Other text is shown as it is.
                    try {
                        playerActivity2.binding().txtPlayerNumber.setText(String.format(Locale.US, "%.0f", Double.parseDouble(jersey.getNumber())));
                    } catch (NumberFormatException ignored) {
                        playerActivity2.binding().txtPlayerNumber.setText(number);
                    }
                    // The color is applied whether the number was formatted or shown as raw text.
                    playerActivity2.binding().txtPlayerNumber.setTextColor(color);
                }
            }
            ((RequestBuilder) Glide.with(playerActivity2).load(result.getTeamLogo()).error(playerActivity2.getDrawable(R.mipmap.icon_default_team))).into(playerActivity2.binding().ivCompetitionIcon);
            ((RequestBuilder) Glide.with(playerActivity2).load(result.getTeamLogo()).error(playerActivity2.getDrawable(R.mipmap.icon_default_team))).into(playerActivity2.binding().ivCompetitionIcon2);
            playerActivity2.binding().tvPlayerName2.setText(result.getPlayerName());
            playerActivity2.binding().tvPlayerIntro2.setText(result.getTeamName());
            // Stored last so that the tab section below, and the fragments it creates, can read
            // it; when no result arrived, the activity keeps whatever result it held before.
            playerActivity2.result = (PlayerDetail.Result) ((ArrayList) fromJson).get(0);
        }
        Object fromJson2 = new Gson().fromJson((String) list.get(1), PlayerDetail.Tab.class);
        if (fromJson2 != null) {
            PlayerDetail.Result result2 = playerActivity2.result;
            ArrayList arrayList = playerActivity2.items;
            // Fragments are appended to the existing items rather than replacing them; the summary
            // tab is added only when a result exists, and it also receives the transfer data from
            // the tab object.
            if (result2 != null) {
                arrayList.add(PlayerSummaryFragment.Companion.newInstance(result2, ((PlayerDetail.Tab) fromJson2).getTransfer()));
            }
            if (((PlayerDetail.Tab) fromJson2).getMatch()) {
                PlayerDetail.Result result3 = playerActivity2.result;
                if (result3 != null) {
                    PlayerContestFragment.Companion companion = PlayerContestFragment.Companion;
                    String playerId = result3.getPlayerId();
                    // A missing player id is passed as an empty string rather than null.
                    if (playerId == null) {
                        playerId = "";
                    }
                    playerContestFragment = companion.newInstance(playerId);
                } else {
                    playerContestFragment = null;
                }
                if (playerContestFragment != null) {
                    arrayList.add(playerContestFragment);
                }
            }
            if (((PlayerDetail.Tab) fromJson2).getStatistic()) {
                PlayerDetail.Result result4 = playerActivity2.result;
                PlayerStatisticsFragment playerStatisticsFragment = null;
                if (result4 != null) {
                    // The statistics fragment also receives the tab object and the activity's
                    // season and competition ids.
                    playerStatisticsFragment = PlayerStatisticsFragment.Companion.newInstance(result4, (PlayerDetail.Tab) fromJson2, playerActivity2.seasonId, playerActivity2.competitionId);
                }
                if (playerStatisticsFragment != null) {
                    arrayList.add(playerStatisticsFragment);
                }
            }
            FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(playerActivity2, arrayList);
            playerActivity2.binding().tabLayout.addOnTabSelectedListener(playerActivity2.callback);
            playerActivity2.binding().viewPager.setAdapter(fragmentTabAdapter);
            // Swiping is turned off, so pages change only through the tab layout.
            playerActivity2.binding().viewPager.setUserInputEnabled(false);
            // The third argument serves as the mediator's per-tab configuration strategy, and
            // attach links the tabs to the pager pages.
            new TabLayoutMediator(playerActivity2.binding().tabLayout, playerActivity2.binding().viewPager, new ActionDispatcher(playerActivity2, 7)).attach();
        }
        return Unit.INSTANCE;
    }
}
