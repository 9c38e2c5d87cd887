/*
 * Converts a favourite-list response into picker data: league options, team options and a match
 * count. Leagues and teams each pass through a filter that drops entries lacking an id or a
 * display name. They then go through a de-duplication by option id that keeps the first
 * occurrence. The match count uses the server figure when present, otherwise the sum of matches
 * across days and leagues, clamped at zero. firstNonBlank supplies the name and subtitle
 * fallbacks.
 */
package com.tt.tosport.ui.home.favorite;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public abstract class HomeFavoritePickerBuilder {
    public static final HomeFavoritePickerData buildPickerData(HomeFavoriteListResponse response) {
        List<HomeFavoriteListResponse.Competition> league = response.getCompetitionList();
        List empty = CollectionsKt.emptyList();
        // A null list from the response is read as empty, here and for the team and match-day
        // lists below.
        Iterable leagueSource = (Iterable) (league == null ? empty : league);
        ArrayList leagueOptions = new ArrayList<>();
        for (HomeFavoriteListResponse.Competition competition : (Iterable<HomeFavoriteListResponse.Competition>) leagueSource) {
            HomeFavoritePickerOption option = null;
            String id = competition.getCompetitionId();
            // An entry is skipped when its id is null or blank, or when it has neither a name nor
            // an English name.
            if (id != null && !StringsKt.isBlank(id)) {
                String name = firstNonBlank(competition.getCompetitionName(), competition.getCompetitionNameEn());
                if (name != null) {
                    // Subtitle falls back from country to category to region. If all three are
                    // blank, it stays null.
                    String subtitle = firstNonBlank(competition.getCountryName(), competition.getCategoryName());
                    if (subtitle == null) {
                        subtitle = competition.getRegionName();
                        if (subtitle == null || StringsKt.isBlank(subtitle)) {
                            subtitle = null;
                        }
                    }
                    int count = competition.getMatchCount2();
                    // A negative match count is shown as 0.
                    option = new HomeFavoritePickerOption(id, name, subtitle, competition.getCompetitionLogo(), count < 0 ? 0 : count, PickerItemKind.LEAGUE);
                }
            }
            if (option != null) {
                leagueOptions.add(option);
            }
        }
        // HashSet.add returns false for an id already seen, so only the first option per id
        // survives, in input order.
        HashSet seen = new HashSet<>();
        ArrayList leagueResponse = new ArrayList<>();
        for (Object option : leagueOptions) {
            if (seen.add(((HomeFavoritePickerOption) option).optionId)) {
                leagueResponse.add(option);
            }
        }

        List<HomeFavoriteListResponse.Team> team = response.getTeamList();
        Iterable teamSource = (Iterable) (team == null ? empty : team);
        ArrayList teamOptions = new ArrayList<>();
        for (HomeFavoriteListResponse.Team teamItem : (Iterable<HomeFavoriteListResponse.Team>) teamSource) {
            HomeFavoritePickerOption option = null;
            String id = teamItem.getTeamId();
            if (id != null && !StringsKt.isBlank(id)) {
                String name = firstNonBlank(teamItem.getName(), teamItem.getNameEn());
                if (name != null) {
                    int count = teamItem.getMatchCount3();
                    // Team options never carry a subtitle.
                    option = new HomeFavoritePickerOption(id, name, null, teamItem.getTeamLogo(), count < 0 ? 0 : count, PickerItemKind.TEAM);
                }
            }
            if (option != null) {
                teamOptions.add(option);
            }
        }
        HashSet seen2 = new HashSet<>();
        ArrayList teamResponse = new ArrayList<>();
        for (Object option : teamOptions) {
            if (seen2.add(((HomeFavoritePickerOption) option).optionId)) {
                teamResponse.add(option);
            }
        }

        List<HomeFavoriteListResponse.MatchDay> matchList = response.getMatchList();
        int total = 0;
        // Sums the matches of every league on every day, counting a null league or match list as
        // zero. For example, day one with leagues of 3 and 2 matches plus day two with 4 gives 9.
        for (Iterator iterator = ((Iterable) (matchList == null ? empty : matchList)).iterator(); iterator.hasNext();) {
            HomeFavoriteListResponse.MatchDay day = (HomeFavoriteListResponse.MatchDay) iterator.next();
            List leagues = day.getLeagues();
            if (leagues == null) {
                leagues = empty;
            }
            int dayTotal = 0;
            for (HomeFavoriteListResponse.MatchLeague matchLeague : (List<HomeFavoriteListResponse.MatchLeague>) leagues) {
                List matches = matchLeague.getMatches();
                if (matches == null) {
                    matches = empty;
                }
                dayTotal += matches.size();
            }
            total += dayTotal;
        }
        // The server count wins over the locally summed one.
        Integer commonMatchNum = response.getMatchCount();
        // A negative value from either source is clamped to 0. For example, a server count of -1
        // yields 0 even when the local sum is 9.
        int matchCount = commonMatchNum == null ? total : commonMatchNum;
        if (matchCount < 0) {
            matchCount = 0;
        }
        return new HomeFavoritePickerData(matchCount, leagueResponse, teamResponse);
    }

    /**
     * Returns a if it has non-whitespace text, else b under the same test, else null. For example,
     * (" ", "Team A") gives "Team A".
     */
    public static final String firstNonBlank(String a, String b) {
        if (a != null && !StringsKt.isBlank(a)) {
            return a;
        }
        if (b != null && !StringsKt.isBlank(b)) {
            return b;
        }
        return null;
    }
}
