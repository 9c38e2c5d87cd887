package app.viewmodel.flow;

import com.tt.tosport.model.HomeInitAPI;
import com.tt.tosport.response.HotMatchResponse;
import com.tt.tosport.response.MatchResponse;
import com.tt.tosport.response.RecommendMatchResponse;

import java.util.ArrayList;

import collections.CollectionUtilsKt;
import kotlin.collections.EmptyList;
import collections.MutableCollectionUtils;
import comparisons.SelectorComparator;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Splits and flattens the home payload into the four lists carried by PreComputedLists.
 */
public final class HomeDataAssembler extends SuspendLambda implements functions.Function2 {
    public final HomeInitAPI api;

    public HomeDataAssembler(HomeInitAPI homeInitAPI, continuations.Continuation continuation) {
        super(2, continuation);
        this.api = homeInitAPI;
    }

    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        return new HomeDataAssembler(this.api, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((HomeDataAssembler) create(obj, (continuations.Continuation) continuation)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        app.coroutines.CoroutineSingletons coroutineSingletons = app.coroutines.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultKt.throwOnFailure(obj);
        HomeInitAPI homeInitAPI = this.api;
        ArrayList<HotMatchResponse.Result> hots = homeInitAPI.getHots();
        functions.Function1[] selectors = {HotMatchUnderOrder.INSTANCE, HotMatchPositionIndex.INSTANCE};
        // Hot matches sorted by both selectors, then split by the "u" and "d" position prefixes
        Iterable sortedHots = (Iterable) CollectionUtilsKt.sortedWith(new SelectorComparator(0, selectors), hots);
        ArrayList upMatches = new ArrayList<>();
        // Positions starting with neither prefix appear in no list, and matching is
        // case-sensitive.
        for (Object hot : sortedHots) {
            if (text.StringUtils.startsWith(((HotMatchResponse.Result) hot).getPosition(), "u", false)) {
                upMatches.add(hot);
            }
        }
        ArrayList downMatches = new ArrayList<>();
        for (Object hot : sortedHots) {
            if (text.StringUtils.startsWith(((HotMatchResponse.Result) hot).getPosition(), "d", false)) {
                downMatches.add(hot);
            }
        }
        ArrayList<RecommendMatchResponse.Result> recommends = homeInitAPI.getRecommends();
        ArrayList arrayList = new ArrayList();
        int recommendCount = recommends.size();
        for (int index = 0; index < recommendCount; index++) {
            ArrayList<MatchResponse.MatchVo> matchVOList4 = recommends.get(index).getMatchVOList();
            // A null match list counts as empty, so one recommendation without matches does not
            // abort the rest.
            MutableCollectionUtils.addAll(arrayList, matchVOList4 != null ? matchVOList4 : (Iterable) EmptyList.INSTANCE);
        }
        // Reads the hot list again unsorted, so these flattened matches keep the API order rather
        // than the sorted order.
        ArrayList<HotMatchResponse.Result> hots4 = homeInitAPI.getHots();
        ArrayList arrayList2 = new ArrayList();
        int hotCount = hots4.size();
        for (int index = 0; index < hotCount; index++) {
            ArrayList<MatchResponse.MatchVo> matchVOList5 = hots4.get(index).getMatchVOList();
            MutableCollectionUtils.addAll(arrayList2, matchVOList5 != null ? matchVOList5 : (Iterable) EmptyList.INSTANCE);
        }
        // Argument order matters: up, down, recommended matches, then hot matches.
        return new PreComputedLists(upMatches, downMatches, arrayList, arrayList2);
    }
}
