/*
 * Turns a Gson JSON tree into one favourite-match page, and checks positive integer fields in a
 * JSON object. parseMatchList deserialises with the shared Gson and the list type, then derives
 * the totals and match ids. requirePositiveInt reads one key and rejects any value that is missing
 * or not above zero. Both methods are static and keep no state beyond the shared constants.
 */
package com.tt.tosport.ui.home.favorite;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tt.tosport.response.MatchResponse;
import app.util2.JsonRequestHelper;
import kotlin.text.StringsKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class HomeFavoriteMatchParser {
    public static final Gson gson = new Gson();
    /**
     * Generic list type taken from a type-token subclass and passed to Gson, so the parsed
     * elements are the typed match objects read in parseMatchList.
     */
    public static final Type matchListType = new HomeFavoriteMatchParserMatchListTypeClosure().getType();
    public static final Set successCodes = ArraysKt.toSet(new Integer[]{0, 200});

    /** Parses a plain match list into a single page holding every match. */
    public static HomeFavoriteMatchPage parseMatchList(JsonElement jsonElement) {
        // A null result from Gson is replaced by an empty list on the next line.
        List parsed = (List) gson.fromJson(jsonElement, matchListType);
        List matches = parsed == null ? CollectionsKt.emptyList() : parsed;
        int total = matches.size();
        int size = matches.size();
        // Page size is the match count but never below 1: an empty list gives total 0 and pageSize
        // 1, while three matches give 3 and 3.
        int pageSize = size < 1 ? 1 : size;
        ArrayList ids = new ArrayList<>();
        for (MatchResponse.MatchVo vo : (Iterable<MatchResponse.MatchVo>) matches) {
            String matchId = vo.getMatchId();
            if (matchId != null) {
                ids.add(matchId);
            }
        }
        // Ids are kept only when non-null and not blank. They stay in list order, and duplicates
        // are not removed.
        ArrayList nonBlankIds = new ArrayList<>();
        for (Object id : ids) {
            if (!StringsKt.isBlank((String) id)) {
                nonBlankIds.add(id);
            }
        }
        List matchIds = CollectionsKt.toList(nonBlankIds);
        // Always reports page 1 and passes true as the last argument, whatever the list size.
        return new HomeFavoriteMatchPage(matches, total, 1, pageSize, matchIds, true);
    }

    public static int requirePositiveInt(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        Integer value = null;
        if (element != null) {
            // A JSON null, object or array value counts as missing. A primitive that is not
            // numeric makes getAsInt throw instead.
            if (!element.isJsonPrimitive()) {
                element = null;
            }
            if (element != null) {
                value = element.getAsInt();
            }
        }
        // Missing values, zero and negatives all fail. For example, 0 under key page throws
        // IllegalArgumentException with a message built from that key.
        if (value == null || value.intValue() <= 0) {
            String message = JsonRequestHelper.appendThree("myAllMatch ", key, " must be positive");
            throw new IllegalArgumentException(message.toString());
        }
        return value;
    }
}
