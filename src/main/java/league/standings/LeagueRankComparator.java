/*
 * A comparator for standings rows that is chained onto a previous comparator. It returns the
 * previous result unless that is 0, and only then compares one more statistic. That statistic
 * comes from each row's point detail, found through LeagueStandings.findPointDetail with the
 * stored owner and teamName. Kind 0 wraps a PointsComparator and breaks ties on goal difference,
 * kind 1 on goals scored, and any other kind on total. Nesting instances builds a multi-key order
 * in which each key is consulted only when all earlier ones tie.
 */
package league.standings;

import parcel.ComparisonHelper;

import com.tt.tosport.response.LeaguePointsResponse;

import java.util.Comparator;

public final class LeagueRankComparator implements Comparator {
    public final LeagueStandings owner;
    public final Comparator previous;
    public final int kind;
    public final String teamName;

    public LeagueRankComparator(Comparator previous, LeagueStandings owner, String teamName, int kind) {
        this.kind = kind;
        this.previous = previous;
        this.owner = owner;
        this.teamName = teamName;
    }

    @Override
    public final int compare(Object a, Object b) {
        // How previous is cast depends on kind: kind 0 needs a PointsComparator and every other
        // kind a LeagueRankComparator. A mismatched pairing throws ClassCastException at the first
        // compare.
        switch (kind) {
            case 0:
                int result = ((PointsComparator) previous).compare(a, b);
                if (result == 0) {
                    LeaguePointsResponse.Result resB = (LeaguePointsResponse.Result) b;
                    LeaguePointsResponse.PointDetail detailB = LeagueStandings.findPointDetail(owner, teamName, resB);
                    // A row without a detail counts 0 for both goals and goals against, so it ties
                    // on difference with a team at 3 for and 3 against.
                    Integer diffB = (detailB != null ? detailB.getGoals() : 0) - (detailB != null ? detailB.getGoalsAgainst() : 0);

                    LeaguePointsResponse.Result resA = (LeaguePointsResponse.Result) a;
                    LeaguePointsResponse.PointDetail detailA = LeagueStandings.findPointDetail(owner, teamName, resA);
                    Integer diffA = (detailA != null ? detailA.getGoals() : 0) - (detailA != null ? detailA.getGoalsAgainst() : 0);

                    // b's value is passed first, reversing ComparisonHelper.compare's order. For
                    // example, a with difference 6 and b with difference 3 calls compare(3, 6),
                    // ranking a ahead if that helper uses natural order.
                    return ComparisonHelper.compare(diffB, diffA);
                }
                return result;
            case 1:
                result = ((LeagueRankComparator) previous).compare(a, b);
                if (result == 0) {
                    LeaguePointsResponse.Result resB = (LeaguePointsResponse.Result) b;
                    LeaguePointsResponse.PointDetail detailB = LeagueStandings.findPointDetail(this.owner, this.teamName, resB);
                    // Goals scored only; a missing detail counts as 0 goals.
                    Integer goalsB = detailB != null ? Integer.valueOf(detailB.getGoals()) : Integer.valueOf(0);

                    LeaguePointsResponse.Result resA = (LeaguePointsResponse.Result) a;
                    LeaguePointsResponse.PointDetail detailA = LeagueStandings.findPointDetail(this.owner, this.teamName, resA);
                    Integer goalsA = detailA != null ? Integer.valueOf(detailA.getGoals()) : Integer.valueOf(0);

                    // Arguments again go b before a, matching the direction of the goal-difference
                    // step.
                    result = ComparisonHelper.compare(goalsB, goalsA);
                }
                return result;
            // Every kind except 0 and 1 lands here and breaks ties on getTotal, with a missing
            // detail counting as 0.
            default: {
                result = ((LeagueRankComparator) previous).compare(a, b);
                if (result == 0) {
                    LeaguePointsResponse.Result resB = (LeaguePointsResponse.Result) b;
                    LeaguePointsResponse.PointDetail detailB = LeagueStandings.findPointDetail(this.owner, this.teamName, resB);
                    Integer totalB = detailB != null ? Integer.valueOf(detailB.getTotal()) : Integer.valueOf(0);

                    LeaguePointsResponse.Result resA = (LeaguePointsResponse.Result) a;
                    LeaguePointsResponse.PointDetail detailA = LeagueStandings.findPointDetail(this.owner, this.teamName, resA);
                    Integer totalA = detailA != null ? Integer.valueOf(detailA.getTotal()) : Integer.valueOf(0);

                    result = ComparisonHelper.compare(totalB, totalA);
                }
                return result;
            }
    }
    }
}
