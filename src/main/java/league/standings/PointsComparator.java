/*
 * A comparator with two modes chosen by kind. Kind 0 orders standings rows by points, looked up
 * through LeagueStandings.findPointDetail, with the larger value ranked first. Any other kind
 * orders SelectionProjections by how early in a given key list either of their normalised period
 * keys appears, and projections that match no listed key go last. The loosely typed context and
 * extra fields must hold what the chosen mode casts them to.
 */
package league.standings;

import parcel.ComparisonHelper;
import kotlin.collections.ArraysKt;

import app.nornevio.NorneVioMarketMapper;
import app.nornevio.SelectionProjection;
import com.tt.tosport.response.LeaguePointsResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Set;

public final class PointsComparator implements Comparator {
    public final int kind;
    public final Object context;
    public final Serializable extra;

    /**
     * For kind 0, context must be the LeagueStandings and extra the team name String. Otherwise
     * extra must be an ArrayList of keys and context is not read.
     */
    public PointsComparator(int kind, Serializable extra, Object context) {
        this.kind = kind;
        this.context = context;
        this.extra = extra;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0: {
                LeaguePointsResponse.Result resultA = (LeaguePointsResponse.Result)a;
                LeaguePointsResponse.Result resultB = (LeaguePointsResponse.Result)b;
                LeagueStandings leagueStandings = (LeagueStandings) context;
                // Points are read for b before a and passed first, reversing
                // ComparisonHelper.compare's order. A row with no detail counts as 0 points.
                LeaguePointsResponse.PointDetail detailB = LeagueStandings.findPointDetail(leagueStandings, (String) this.extra, resultB);
                Integer pointsB;
                if (detailB != null) {
                    pointsB = detailB.getPoints();
                } else {
                    pointsB = 0;
                }

                LeaguePointsResponse.PointDetail detailA = LeagueStandings.findPointDetail(leagueStandings, (String) this.extra, resultA);
                Integer pointsA;
                if (detailA != null) {
                    pointsA = detailA.getPoints();
                } else {
                    pointsA = 0;
                }

                return ComparisonHelper.compare(pointsB, pointsA);
            }
            default: {
                // Both the projection's own column key and its selection's column key are
                // normalised. The set lets either one match an entry in the list.
                String[] firstPeriods = new String[]{null, null};
                SelectionProjection first = (SelectionProjection) a;
                firstPeriods[0] = NorneVioMarketMapper.Companion.normalizePeriod(first.getColumnKey());
                firstPeriods[1] = NorneVioMarketMapper.Companion.normalizePeriod(first.getSelection().getColumnKey());
                Set firstKeys = ArraysKt.toSet(firstPeriods);
                ArrayList order = (ArrayList) this.extra;

                // position of the first ordered key found in the set, -1 when none matches
                int size = order.size();
                // The list is scanned in its own order, so the earliest list entry present in the
                // set decides. firstIndex counts misses before the break, so it equals the matched
                // position. For example, list [x, y, z] with keys {z, y} stops at y with
                // firstIndex 1.
                int firstIndex = 0;
                int position = 0;
                while (true) {
                    if (position >= size) {
                        firstIndex = -1;
                        break;
                    }
                    Object key = order.get(position);
                    position++;
                    if (firstKeys.contains((String) key)) {
                        break;
                    }
                    firstIndex++;
                }
                // No match becomes Integer.MAX_VALUE, so such projections sort after every matched
                // one and tie with each other.
                Integer firstRank = firstIndex >= 0 ? Integer.valueOf(firstIndex) : Integer.valueOf(Integer.MAX_VALUE);

                String[] secondPeriods = new String[]{null, null};
                SelectionProjection second = (SelectionProjection) b;
                secondPeriods[0] = NorneVioMarketMapper.Companion.normalizePeriod(second.getColumnKey());
                secondPeriods[1] = NorneVioMarketMapper.Companion.normalizePeriod(second.getSelection().getColumnKey());
                Set secondKeys = ArraysKt.toSet(secondPeriods);
                int secondSize = order.size();
                int secondIndex = -1;
                int count = 0;
                int secondPosition = 0;

                // This is the same search written with an explicit -1 default. Both loops must
                // stay equivalent, or a and b would be ranked by different rules.
                while (secondPosition < secondSize) {
                    Object key = order.get(secondPosition);
                    secondPosition++;
                    if (secondKeys.contains((String) key)) {
                        secondIndex = count;
                        break;
                    }

                    count++;
                }

                Integer secondRank = secondIndex >= 0 ? Integer.valueOf(secondIndex) : Integer.valueOf(Integer.MAX_VALUE);
                // a's rank goes first here, unlike the points branch, so smaller list positions
                // sort earlier; ranks 1 and MAX_VALUE put a first.
                return ComparisonHelper.compare(firstRank, secondRank);
            }
        }


    }
}
