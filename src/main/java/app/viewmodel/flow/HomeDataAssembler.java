/*
 * Suspend lambda that turns one home init response into four lists packed into a PreComputedLists:
 * hot matches whose position starts with "u", those starting with "d", and the match items
 * flattened out of every recommend entry and out of every hot entry. It runs without suspending,
 * and create gives each run its own instance holding the same response.
 */
package app.viewmodel.flow;

import com.tt.tosport.model.HomeInitAPI;
import com.tt.tosport.response.HotMatchResponse;
import com.tt.tosport.response.MatchResponse;
import com.tt.tosport.response.RecommendMatchResponse;

import java.util.ArrayList;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class HomeDataAssembler extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HomeInitAPI api;

    public HomeDataAssembler(HomeInitAPI homeInitAPI, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.api = homeInitAPI;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new HomeDataAssembler(this.api, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((HomeDataAssembler) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        HomeInitAPI homeInitAPI = this.api;
        ArrayList<HotMatchResponse.Result> hots = homeInitAPI.getHots();
        // compareBy with this array orders by the first selector and uses the second only to break
        // ties.
        kotlin.jvm.functions.Function1[] selectors = {HotMatchUnderOrder.INSTANCE, HotMatchPositionIndex.INSTANCE};
        // Hot matches sorted by both selectors, then split by the "u" and "d" position prefixes
        Iterable sortedHots = (Iterable) CollectionsKt.sortedWith(hots, ComparisonsKt.compareBy(selectors));
        // The prefix test is case-sensitive and keeps the sorted order; for positions "d2", "u1",
        // "x", upMatches holds "u1", downMatches holds "d2", and "x" lands in neither list.
        ArrayList upMatches = new ArrayList<>();
        for (Object hot : sortedHots) {
            if (kotlin.text.StringsKt.startsWith(((HotMatchResponse.Result) hot).getPosition(), "u", false)) {
                upMatches.add(hot);
            }
        }
        ArrayList downMatches = new ArrayList<>();
        for (Object hot : sortedHots) {
            if (kotlin.text.StringsKt.startsWith(((HotMatchResponse.Result) hot).getPosition(), "d", false)) {
                downMatches.add(hot);
            }
        }
        ArrayList<RecommendMatchResponse.Result> recommends = homeInitAPI.getRecommends();
        // Match items from each recommend entry are appended in entry order; an entry with a null
        // list adds nothing, so lists [a, b], null, [c] give [a, b, c].
        ArrayList arrayList = new ArrayList();
        int recommendCount = recommends.size();
        for (int index = 0; index < recommendCount; index++) {
            ArrayList<MatchResponse.MatchVo> matchVOList4 = recommends.get(index).getMatchVOList();
            CollectionsKt.addAll(arrayList, matchVOList4 != null ? matchVOList4 : (Iterable) EmptyList.INSTANCE);
        }
        // This pass reads the hot entries again in the order getHots returns them, not in the
        // sorted order used above.
        ArrayList<HotMatchResponse.Result> hots4 = homeInitAPI.getHots();
        ArrayList arrayList2 = new ArrayList();
        int hotCount = hots4.size();
        for (int index = 0; index < hotCount; index++) {
            ArrayList<MatchResponse.MatchVo> matchVOList5 = hots4.get(index).getMatchVOList();
            CollectionsKt.addAll(arrayList2, matchVOList5 != null ? matchVOList5 : (Iterable) EmptyList.INSTANCE);
        }
        // Argument order fixes which list is which in PreComputedLists.
        return new PreComputedLists(upMatches, downMatches, arrayList, arrayList2);
    }
}
