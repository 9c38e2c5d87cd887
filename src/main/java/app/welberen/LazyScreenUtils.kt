/*
 * Lazy ViewModel delegates for the match, player, team and league screens, a lookup of the nearest
 * follow-plan host's state flow, a match animation URL, a Deferred-to-ListenableFuture bridge,
 * inline emoticon images and the date and competition parts of a plan leg. Every delegate goes
 * through the private createViewModelLazy, which casts the untyped store and extras producers to
 * ViewModelStore and CreationExtras. The helpers keep no shared state: each reads only its
 * arguments, the fragment tree or AppConfig.
 */
package app.welberen

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import com.google.common.util.concurrent.ListenableFuture
import com.tt.tosport.model.SportType
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.ui.welberen.ExpertProfileFragment
import com.tt.tosport.ui.welberen.WelbeRenMarketplaceFragment
import com.tt.tosport.ui.welberen.MatchFollowPlansFragment
import com.tt.tosport.ui.home.NewHomeFragment
import com.tt.tosport.ui.matchdetail.FaceData
import com.tt.tosport.viewmodel.SelvaNorViewModel
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import com.tt.tosport.viewmodel.PlayerViewModel
import com.tt.tosport.viewmodel.TeamDetailViewModel
import app.ui.click.DispatchLambda
import app.viewmodel.flow.FlowBranchSelector
import app.points.BaseFragmentStoreProvider
import app.points.FragmentStoreProvider
import app.points.SelvaNorView
import app.points.SelvaNorViewModelFactory
import app.points.MatchDetailsViewModelFactory
import app.points.PlayerViewModelFactory
import app.points.TeamDetailViewModelFactory
import app.network.AppConfig
import java.time.ZoneId
import java.util.regex.Pattern
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

/*
 * Helpers of app/welberen/LazyUtils.kt that need screens, ViewModels and app classes of the areas
 * (moved out of LazyUtils.kt so that the view finders the binding classes call can build first).
 */

/** [createViewModelLazy] with the store and extras producers of the areas, which hand them on untyped. */
private fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> Any,
    extrasProducer: () -> Any,
    factoryProducer: (() -> ViewModelProvider.Factory)?,
): Lazy<VM> = createViewModelLazy(
    viewModelClass,
    { storeProducer() as ViewModelStore },
    { extrasProducer() as CreationExtras },
    factoryProducer,
)

/**
 * The store and extras come from FragmentStoreProvider kinds 2 and 3. The ViewModel is created
 * only on the first read of the returned Lazy.
 */
fun Fragment.lazyMatchDetailsViewModel(): Lazy<MatchDetailsViewModel> {
    return createViewModelLazy(
        viewModelClass = MatchDetailsViewModel::class,
        storeProducer = FragmentStoreProvider(this, 2),
        extrasProducer = FragmentStoreProvider(this, 3),
        factoryProducer = MatchDetailsViewModelFactory(this)
    )
}

/**
 * Creates a lazy [PlayerViewModel] for this fragment.
 */
fun BaseFragment.lazyPlayerViewModel(): Lazy<PlayerViewModel> {
    // Same pattern, with BaseFragmentStoreProvider kinds 0 and 1.
    return createViewModelLazy(
        viewModelClass = PlayerViewModel::class,
        storeProducer = BaseFragmentStoreProvider(this, 0),
        extrasProducer = BaseFragmentStoreProvider(this, 1),
        factoryProducer = PlayerViewModelFactory(this)
    )
}

/**
 * Throws IllegalStateException when the host activity is not a SelvaNorView. requireActivity
 * already throws before the fragment is attached.
 */
val Fragment.requireSportType: SportType
    get() = (requireActivity() as? SelvaNorView)?.sportType
        ?: throw IllegalStateException("The host activity must implement SportTypeOwner")

/**
 * BaseFragmentStoreProvider kinds 2 and 3, the pair after the player delegate's.
 */
fun BaseFragment.lazyTeamDetailViewModel(): Lazy<TeamDetailViewModel> {
    return createViewModelLazy(
        viewModelClass = TeamDetailViewModel::class,
        storeProducer = BaseFragmentStoreProvider(this, 2),
        extrasProducer = BaseFragmentStoreProvider(this, 3),
        factoryProducer = TeamDetailViewModelFactory(this)
    )
}

/**
 * The query is appended to this base, and userId goes last only when it is non-empty. For example,
 * base B with match 42 and user "" gives B?matchId=42&lang=…&deviceType=1, with no userId.
 */
fun String.buildAnimationUrl(matchId: String, userId: String): String {
    if (userId.isEmpty()) {
        return "$this?matchId=$matchId&lang=${AppConfig.defaultLanguage}&appPac=com.livesportai.tosport&versionCode=2.0.7&deviceType=1"
    }
    return buildString {
        append(this@buildAnimationUrl)
        append("?matchId=$matchId&lang=${AppConfig.defaultLanguage}")
        append("&appPac=com.livesportai.tosport&versionCode=2.0.7&deviceType=1&userId=", userId)
    }
}

/**
 * The completer and this Deferred both go to the handler registered with invokeOnCompletion. The
 * returned string only labels the future in its toString.
 */
fun <T> Deferred<T>.toListenableFuture(): ListenableFuture<T> {
    return CallbackToFutureAdapter.getFuture { completer ->
        @Suppress("UNCHECKED_CAST")
        this.invokeOnCompletion(DispatchLambda(9, completer, this) as (Throwable?) -> Unit)
        "Deferred.asListenableFuture"
    }
}

/**
 * Walks up from the direct parent, so the nearest of the four known hosts wins. Returns null when
 * no ancestor is one of them.
 */
fun Fragment.findParentStateFlow(): Flow<*>? {
    var fragment = parentFragment
    while (fragment != null) {
        when (fragment) {
            is NewHomeFragment ->
                return FlowBranchSelector(fragment.welbeRenController.stateFlow, 1)
            is WelbeRenMarketplaceFragment ->
                return FlowBranchSelector(fragment.controller.stateFlow, 2)
            is MatchFollowPlansFragment ->
                return FlowBranchSelector(fragment.controller.stateFlow, 3)
            is ExpertProfileFragment ->
                return FlowBranchSelector(fragment.profileController.stateFlow, 4)
        }
        fragment = fragment.parentFragment
    }
    return null
}

/**
 * Each bracketed run of CJK ideographs or word characters that FACE_STATIC_MAP knows is replaced
 * by its image; unknown tokens stay as text. The spans are set on the given SpannableString in
 * place.
 */
fun applyFaceEmoticons(context: Context, tv: TextView, string: SpannableString) {
    val resources = context.resources
    val pattern = Pattern.compile("\\[([\u4e00-\u9fa5\\w])+\\]")
    val matcher = pattern.matcher(string)
    val value = FaceData.FACE_STATIC_MAP

    // 通过 while 循环将 SpannableString 中相关需要表情替换部分使用图片代替显示
    while (matcher.find()) {
        val g = matcher.group()
        val start = matcher.start()
        val resourceId = value[g]
        if (resourceId != null) {
            // 130% of the text size, in integer math: a text size of 40.5px is truncated to 40,
            // and 13 * 40 / 10 = 52px.
            val tvSize = (13 * tv.textSize.toInt()) / 10
            val bitmap = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(resources, resourceId),
                tvSize, tvSize, true
            )
            string.setSpan(ImageSpan(context, bitmap), start, start + g.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

/**
 * Gives the match time in the device zone, with hours and minutes, then the competition. A null
 * date or a blank name is dropped, so the list holds zero, one or two parts.
 */
fun buildDateTimeParts(leg: WelbeRenLeg): List<String> {
    val zone = ZoneId.systemDefault()
    val dateStr = DateFormats.formatMatchTime(leg.matchTime, true, zone)
    val competition = leg.competitionName?.takeIf { it.isNotBlank() }
    return listOfNotNull(dateStr, competition)
}

fun Fragment.lazySelvaNorViewModel(): Lazy<SelvaNorViewModel> {
    return createViewModelLazy(
        viewModelClass = SelvaNorViewModel::class,
        storeProducer = FragmentStoreProvider(this, 0),
        extrasProducer = FragmentStoreProvider(this, 1),
        factoryProducer = SelvaNorViewModelFactory(this)
    )
}
